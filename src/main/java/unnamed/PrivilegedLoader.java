/*
 * Static helpers that run class loader, resource and URL lookups inside
 * AccessController.doPrivileged, each by wrapping the work in a small action object. For actions
 * that can throw, the checked failure is unwrapped from PrivilegedActionException and rethrown as
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;

public final class PrivilegedLoader {

    public static ClassLoader contextClassLoader()
    {
        return ((ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction()));
    }

    public static InputStream getResourceStream(Class c, String name)
        throws IOException
    {
    try 
    {
      return ((InputStream) AccessController.doPrivileged(new ResourceStreamAction(c, name)));
    }
    catch(PrivilegedActionException e)
    {
      throw (IOException)e.getException();
    }
  }

    public static URL[] getResourceUrls(ClassLoader loader, String name)
    {
        return ((URL[]) AccessController.doPrivileged(new ResourceUrlsAction(loader, name)));
    }

    public static URL[] getClasspathUrls(String name){
        return ((URL[]) AccessController.doPrivileged(new ClasspathUrlsAction(name)));
    }

    public static InputStream openUrlStream(URL url)
        throws IOException
    {
        try
        {
      return ((InputStream) AccessController.doPrivileged(new UrlStreamAction(url)));
    }
        catch(PrivilegedActionException e)
    {
      // UrlStreamAction.run declares only IOException, so the unwrapped cause has that type.
      throw (IOException)e.getException();
    }
  }
}
