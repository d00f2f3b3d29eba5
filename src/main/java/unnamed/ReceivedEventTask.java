/*
 * Runnable that sends event code 28 with two empty strings to the native layer through
 * JNIBridge.receivedEventString.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;

final class ReceivedEventTask
  implements Runnable
{
  final DroidEventDispatcher dispatcher;

  ReceivedEventTask(DroidEventDispatcher paramDroidEventDispatcher)
  {
    this.dispatcher = paramDroidEventDispatcher;
  }

  @Override
  public final void run()
  {
    JNIBridge.receivedEventString(28, "", "");
  }
}
