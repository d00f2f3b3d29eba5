/*
 * Deletes the file behind a stored Uri when its dialog is cancelled. It prints the path to
 * standard output only when the file existed and was removed.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.bravera.ttalk.StartupActivity;

import java.io.File;

public final class FileDeleteCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final StartupActivity activity;
    final Uri uri;

    public FileDeleteCancelListener(StartupActivity startupactivity, Uri uri1)
    {
        super();
        this.activity = startupactivity;
        this.uri = uri1;
    }

    /**
     * Deleting the file.
     */
    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        // The Uri's path part is taken as a local file path. If no file exists there, cancelling
        // does nothing.
        File file = new File(uri.getPath());
        if (file.exists() && file.delete())
        {
            System.out.println((new StringBuilder("file Deleted :")).append(file).toString());
            return;
        } else
        {
            return;
        }
    }
}
