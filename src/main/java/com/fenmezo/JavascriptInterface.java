/*
 * Keeps one shared holder for a CordovaWebView and lets Java code run JavaScript in it from any
 * thread. setCordovaInstance must be called before callJSFunction, otherwise calls are logged and
 * dropped; setInstanceToNull turns them off again. Each call is wrapped in a
 * JavascriptLoadUrlRunnable and posted to the StartupActivity's UI thread.
 */
package com.fenmezo;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

import org.apache.cordova.CordovaWebView;

import unnamed.JavascriptLoadUrlRunnable;

public class JavascriptInterface
{
  private static JavascriptInterface obj=null;
  private CordovaWebView cordovaObj = null;
  public static final String TAG = "com.fenmezo.JavascriptInterface";
  
  public static CordovaWebView getCordovaWebView(JavascriptInterface jsInterface) {
	  return jsInterface.cordovaObj;
  }
  
  public static void logJsFunctionCall(String jsFunction) {
	  //remove any function parameters
	  String[] array = jsFunction.split("\\(");
	  String funcName = array[0];
	  Logger.d(TAG, "Calling JS Func = " + funcName);
  }

  /* private c'tor prevents any other class from instantiating */
  private JavascriptInterface() {

  }

  /** Static 'instance' method **/
  public static JavascriptInterface getInstance(){
      if(obj == null){
          obj = new JavascriptInterface();
      }
      return obj;
  }

  synchronized   public void callJSFunction(final String jsFunction){
	  if(cordovaObj == null ){	  		 
		  Logger.d(TAG, "----- In callJSFunction cordovaObj null so return-------");
		  return;
	  }
	  
	  ((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).runOnUiThread(new JavascriptLoadUrlRunnable(this, jsFunction));  
  }
  
  public void setCordovaInstance(CordovaWebView obj){
	  cordovaObj = obj;
  }
  
  public void setInstanceToNull(){
	  cordovaObj = null;
	  
  }
}
