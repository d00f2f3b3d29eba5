/*
 * Deferred page load: run() logs the stored URL, then asks the web view that
 * JavascriptInterface.getCordovaWebView returns for the stored interface to load it.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;

public final class JavascriptLoadUrlRunnable implements Runnable {

    final JavascriptInterface javascriptInterface;
    final String url;

    public JavascriptLoadUrlRunnable(JavascriptInterface javascriptInterface, String url) {
        this.javascriptInterface = javascriptInterface;
        this.url = url;
    }

    @Override public final void run() {
        JavascriptInterface.logJsFunctionCall(url);
        JavascriptInterface.getCordovaWebView(javascriptInterface).loadUrl(url);
    }

}
