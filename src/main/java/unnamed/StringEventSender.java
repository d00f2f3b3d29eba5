/*
 * Runnable that passes its stored message to the native layer as event code 12, with an empty
 * second string.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.APIAgent;

public final class StringEventSender
  implements Runnable
{
  final APIAgent agent;
  final String message;

  public StringEventSender(APIAgent paramAPIAgent, String paramString)
  {
    this.agent = paramAPIAgent;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    JNIBridge.receivedEventString(12, this.message, "");
  }
}
