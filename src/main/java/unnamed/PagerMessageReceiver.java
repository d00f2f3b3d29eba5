package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.Logger;

public final class PagerMessageReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public PagerMessageReceiver(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    /**
     *
     * @param context
     * @param intent
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        Logger.d("com.bravera.ttalk.StartupActivity", "------ mPocPagerMsgListener->onReceive() -------");
        long l = 0L;
        String s = intent.getAction();
        // The action and extras are read outside every try block, so no catch here covers these
        // reads.
        Bundle bundle = intent.getExtras();
        // The sender id serves as the SMS address and as the thread-lookup recipient. The value
        // under the message-id key becomes the SMS body.
        String s1 = bundle.getString("com.bravera.ttalk.extra.poc_pager_sender_id");
        String s2 = bundle.getString("com.bravera.ttalk.extra.poc_pager_msg_id");
        boolean flag = s.equals("com.bravera.ttalk.action.poc_pager_message_received");
        try
        {
            if (flag)
            {
                try
                {
                    AppNotificationMgr.showSmsNotification(StartupActivity.getAppContext(activity), s1, s2);
                }
                catch (Exception exception)
                {
                    Logger.e("com.bravera.ttalk.StartupActivity", "Error showing notification in mPocPagerMsgListener->onReceive(): " + exception);
                }
                // Looks up the SMS thread for the sender. If the cursor is null or empty, or the
                // lookup fails, thread_id stays 0.
                try
                {
                // Uri.encode escapes the sender for the query string; for example, +15551234
                // becomes %2B15551234.
                Uri uri = Uri.parse((new StringBuilder("content://mms-sms/threadID?recipient=")).append(Uri.encode(s1)).toString());
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null)
                    try
                    {
                        if (cursor.moveToFirst())
                        {
                            // Column 0 of the first row is taken as the thread id.
                            l = cursor.getLong(0);
                        }
                    }
                    finally
                    {
                        // The finally block closes the cursor even if moveToFirst or getLong
                        // throws.
                        cursor.close();
                    }
                }
                catch (Exception exception)
                {
                    Logger.e("com.bravera.ttalk.StartupActivity", "Error looking up thread in mPocPagerMsgListener->onReceive(): " + exception);
                }
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("date", Long.valueOf(System.currentTimeMillis()));
                contentvalues.put("address", s1);
                contentvalues.put("body", s2);
                contentvalues.put("thread_id", Long.valueOf(l));
                activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), contentvalues);
            }
        }
        catch (Exception exception)
        {
            // Any failure in the insert ends here and is logged with the exception.
            Logger.e("com.bravera.ttalk.StartupActivity", "Error in mPocPagerMsgListener->onReceive(): " + exception);
        }
    }
}
