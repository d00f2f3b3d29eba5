/*
 * Answers the native layer's vendor callback requests by forwarding each one to the matching
 * static CdeApi call and returning its short status. Every method logs the request, returns 0
 * without calling CdeApi when an argument is null, and logs the value CdeApi returns. Three of the
 * four methods also catch exceptions from CdeApi, print them and return 0.
 */
package unnamed;

import com.kn.jni.CdeApi;
import com.kn.jni.VendorCallback;
import com.kn.jni.kn_plt_audio_device_interface;
import com.kn.jni.kn_plt_kap_bt_interface;
import com.kn.jni.kn_plt_platform_interface;
import com.kn.jni.kn_plt_vendor_hook_funcs;
import com.kn.jni.kn_vendor_alarm_interface;
import com.fenmezo.cde.CdeLifecycleManager;
import com.bravera.ttalk.util.Logger;

public final class CdeVendorCallback extends VendorCallback
{
  final CdeLifecycleManager cdeManager;
  
  private CdeVendorCallback(CdeLifecycleManager paramCdeLifecycleManager)
  {
    this.cdeManager = paramCdeLifecycleManager;
  }
  
  /**
   * The byte argument is ignored; this constructor only passes the lifecycle manager on to the
   * private one.
   */
  public CdeVendorCallback(CdeLifecycleManager paramCdeLifecycleManager, byte paramByte)
  {
    this(paramCdeLifecycleManager);
  }
  
  @Override
  public final short kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface paramkn_plt_platform_interface, kn_plt_audio_device_interface paramkn_plt_audio_device_interface)
  {
    Logger.d(CdeLifecycleManager.getTag(), "---------kn_plt_vendor_getFactoryImpls ----- ");
    // The result stays 0 unless both interfaces are non-null and the native call returns normally.
    short s = 0;
    if ((paramkn_plt_platform_interface != null) && (paramkn_plt_audio_device_interface != null)) {
      try
      {
        s = CdeApi.kn_plt_vendor_getFactoryImpls(paramkn_plt_platform_interface, paramkn_plt_audio_device_interface);
        Logger.d(CdeLifecycleManager.getTag(), "---------CdeApi.kn_plt_vendor_getFactoryImpls return value  ----- " + s);
      }
      catch (Exception localException)
      {
        // A thrown exception leaves the result at 0, so the caller cannot tell it apart from a
        // zero status.
        localException.printStackTrace();
      }
    }
    return s;
  }
  
  @Override
  public final short kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface paramkn_vendor_alarm_interface)
  {
    Logger.d(CdeLifecycleManager.getTag(), "---------kn_plt_vendor_alarm_funcs ----- ");
    // The result stays 0 when the alarm interface is null.
    short s = 0;
    if (paramkn_vendor_alarm_interface != null)
    {
      // No try block surrounds this call, so anything it throws goes on to the caller.
      s = CdeApi.kn_plt_vendor_alarm_funcs(paramkn_vendor_alarm_interface);
      Logger.d(CdeLifecycleManager.getTag(), "---------CdeApi.kn_plt_vendor_alarm_funcs return value  ----- " + s);
    }
    return s;
  }
  
  @Override
  public final short kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs paramkn_plt_vendor_hook_funcs)
  {
    Logger.d(CdeLifecycleManager.getTag(), "---------kn_plt_vendor_getHookImpls ----- ");
    // The result stays 0 for a null hook table or when the native call throws.
    short s = 0;
    if (paramkn_plt_vendor_hook_funcs != null) {
      try
      {
        s = CdeApi.kn_plt_vendor_getHookImpls(paramkn_plt_vendor_hook_funcs);
        Logger.d(CdeLifecycleManager.getTag(), "---------CdeApi.kn_plt_vendor_getHookImpls return value  ----- " + s);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return s;
  }
  
  @Override
  public final short kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface paramkn_plt_kap_bt_interface)
  {
    Logger.d(CdeLifecycleManager.getTag(), "---------kn_plt_vendor_getKapBtImpls ----- ");
    // The result stays 0 for a null interface or when the native call throws.
    short s = 0;
    if (paramkn_plt_kap_bt_interface != null) {
      try
      {
        s = CdeApi.kn_plt_vendor_getKapBtImpls(paramkn_plt_kap_bt_interface);
        Logger.d(CdeLifecycleManager.getTag(), "---------CdeApi.kn_plt_vendor_getKapBtImpls return value  ----- " + s);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return s;
  }
}
