/*
 * Places a cellular call to the stored phone number on a separate thread, so whoever starts the
 * thread does not wait on CellularCallUtil.
 */
package unnamed;

import com.fenmezo.jsplugin.CallHandlerPlugin;
import com.bravera.ttalk.util.CellularCallUtil;

public final class CellularCallThread
  extends Thread
{
  final CallHandlerPlugin plugin;
  final String phoneNumber;
  
  public CellularCallThread(CallHandlerPlugin paramCallHandlerPlugin, String paramString)
  {
    this.plugin = paramCallHandlerPlugin;
    this.phoneNumber = paramString;
  }
  
  @Override
  public final void run()
  {
    CellularCallUtil.makeCellularCall(this.phoneNumber);
  }
}
