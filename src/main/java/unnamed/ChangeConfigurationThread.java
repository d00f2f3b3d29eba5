/*
 * Thread that, when started, passes one section, key and value triple to the shared
 * AppEngOptionMgr instance through chageConfiguration, so the change runs off the caller's thread.
 */
package unnamed;

import com.fenmezo.jsplugin.SecretOptionPlugin;
import com.bravera.ttalk.util.AppEngOptionMgr;

public final class ChangeConfigurationThread extends Thread {
	public ChangeConfigurationThread(SecretOptionPlugin plugin, String section, String key, String value)
	{
	    this.plugin=plugin;
	    this.section=section;
	    this.key= key;
	    this.value= value;
	}

    final SecretOptionPlugin plugin;
    final String section;   final String key;   final String value;

	@Override public final void run()
    {
    	AppEngOptionMgr.getInstance().chageConfiguration(section,key,value);
    }
}
