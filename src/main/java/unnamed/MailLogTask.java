/*
 * Emails a log file from the configured account to that same account, then deletes the file from
 * the app's PTT_LOGS directory. The address and password come from GlobalSettingsAgent. The task
 * aborts with a log line if either is null or empty, or if no attachment name was given. The file
 * is deleted whether or not sending succeeded, and errors from either step are logged, not thrown.
 */
package unnamed;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;
import com.bravera.ttalk.util.logger.Mail;

import java.io.File;

public final class MailLogTask implements Runnable {


    final AutoLogPublisherIntentService service;
    final String subject;
    final String body;
    final String attachmentName;

    public MailLogTask(AutoLogPublisherIntentService service, String subject, String body, String attachmentName) {
        this.service = service;
        this.subject = subject;
        this.body = body;
        this.attachmentName = attachmentName;
    }

    @Override
    public final void run() {
        // Locals are needed because the fields are final and may be replaced with placeholder text
        // below.
        String localSubject = this.subject;
        String localBody = this.body;

        String EMAIL_ID = GlobalSettingsAgent.getSingletonObject().getEMAIL_ID();
        String EMAIL_PASSWD = GlobalSettingsAgent.getSingletonObject().getEMAIL_PASSWD();

        // The checks run in order: address, then password, then attachment name. The first one
        // that fails picks the abort message.
        if ((EMAIL_ID != null && !EMAIL_ID.equals(""))) {

            if (EMAIL_PASSWD != null && !EMAIL_PASSWD.equals("")) {

                if (attachmentName != null && !attachmentName.equals("")) {
                    // A null or empty subject or body is replaced, so the mail never goes out with
                    // a blank subject or body.
                    if (localSubject == null || localSubject.equals("")) {
                        localSubject = "No Subject";
                    }
                    if (localBody == null || localBody.equals("")) {
                        localBody = "No Message Body";
                    }
                    try {
                        Mail m = new Mail(
                                EMAIL_ID, EMAIL_PASSWD);
                        // The configured address is both the sender and the only recipient.
                        String[] toArr = {EMAIL_ID};
                        m.setTo(toArr);
                        m.setFrom(EMAIL_ID);
                        m.setSubject(localSubject);
                        m.setBody(localBody);
                        // A false result from send is only logged; the deletion below still runs.
                        if (m.send(attachmentName)) {
                            Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Email sent successfully ------");

                        } else {
                            Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Email not sent -----");

                        }
                    } catch (Exception e) {
                        // A send failure is logged here and does not stop the cleanup step that
                        // follows.
                        e.printStackTrace();
                        Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Error! " + e.getMessage());
                    }

                    File logName;
                    try {
                        // The file is looked up by name under the service's files directory, for
                        // example filesDir/PTT_LOGS/log1.txt for the name log1.txt.
                        logName = new File(this.service.getFilesDir().getAbsolutePath() + "/PTT_LOGS/", this.attachmentName);
                        if (logName.exists()) {
                            // A failed delete is only logged, so the file can remain for a later
                            // attempt.
                            if (logName.delete()) {
                                Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> " + this.attachmentName + " deleted -----");

                            } else {
                                Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> " + this.attachmentName + " could not delete!----");
                            }
                        } else {
                            Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> " + this.attachmentName + " does not exist -----");
                        }
                    } catch (Exception e) {
                        Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Error! --" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Attachement is not available; Aborting! -----");
                }
            } else {
                Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Sender's password is null; Aborting! -----");
            }
        } else {
            Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService", "----- sendEmail() >> Sender's email Id is null; Aborting! -----");
        }

    }
}
