/*
 * Shows toast messages from any thread by posting them to a Handler created along with the
 * controller singleton. displayToast resolves a string resource or takes text directly. It then
 * posts a task that stores the text in the shared message field and runs a ToastRunnable built
 * with this controller, which can read the context and message back through the static accessors.
 * setContext has to be called first for resource IDs to resolve.
 */
package com.bravera.ttalk.controller;

import android.content.Context;
import android.os.Handler;

import com.bravera.ttalk.util.Logger;

import unnamed.ToastRunnable;

/**
 * This class displays toast messages by posting them through a handler
 *
 */
public class DialogController
{
    private static DialogController      instance      = null;
    private        Context                context = null;
    private        Handler                handler = null;
    private        String                 message = null;
    private        Runnable               toastRunnable = new ToastRunnable(this);
    
    // Accessors used by ToastRunnable
    public static Context getContext(DialogController controller)
    {
        return controller.context;
    }
    
    public static String getMessage(DialogController controller)
    {
        return controller.message;
    }
    
    private DialogController()
    {
        try
        {
            // The no-argument Handler binds to the looper of the thread that makes the first
            // getSingletonObject call, so every posted toast runs on that thread; if that thread
            // has no looper, the exception is logged and handler stays null.
            this.handler = new Handler();
        }
        catch (Exception e)
        {
            Logger.e("com.bravera.ttalk.controller.DialogController", "Error while creating handler", e);
        }
    }
    
    public static DialogController getSingletonObject()
    {
        if(DialogController.instance == null)
        {
            DialogController.instance = new DialogController();
        }
        return DialogController.instance;
    }
    
    public void setContext(Context context)
    {
        this.context = context;
    }
    
    public synchronized void displayToast(int messageID)
    {
        try
        {
            if(this.context != null)
            {
                // Does nothing while no context is set; an unknown resource ID throws and is only
                // printed.
                displayToast(this.context.getString(messageID));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public synchronized void displayToast(String message)
    {
        if(message != null)
        {
            try
            {
                final String toastMessage = message;
                this.handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        synchronized (DialogController.this)
                        {
                            DialogController.this.message = toastMessage;
                            DialogController.this.toastRunnable.run();
                        }
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
