/*
 * Runnable that stores an email and a password as the auto_log_publish_email_id and
 * auto_log_publish_email_passwd entries of one custom XML file through CustomFileXMLHandler,
 * writing the email first.
 */
package unnamed;

import com.fenmezo.jsplugin.SecretOptionPlugin;
import com.bravera.ttalk.util.CustomFileXMLHandler;

public final class WriteAutoLogCredentialsTask implements Runnable{
    public WriteAutoLogCredentialsTask(SecretOptionPlugin plugin, String email, String password) {
        this.plugin=plugin;
        this.email=email;
        this.password=password;
    }
    final SecretOptionPlugin plugin;
    final String email;  final String password;
    @Override public final void run()
    {
        CustomFileXMLHandler.writeToXmlFile("kn_up_custom_fenmezo.xml", "auto_log_publish_email_id", email);
        CustomFileXMLHandler.writeToXmlFile("kn_up_custom_fenmezo.xml", "auto_log_publish_email_passwd", password);
    }
}
