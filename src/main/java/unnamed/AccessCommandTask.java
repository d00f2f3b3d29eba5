/*
 * Takes the pending mobile API intent string and sends it to the web layer, through a JavaScript
 * callback, as a JSON object under "kAccessCommand". When the string carries "UR=" but not "CT=1",
 * its phone-number list is first rewritten into formatted numbers. After a successful hand-off,
 * the shared received flag is cleared and the stored string is emptied, so the same command is not
 * delivered twice.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.cde.CdeLifecycleManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.POCMisc;

import org.json.JSONObject;

public final class AccessCommandTask implements Runnable {
  final UIController uiController;

  public AccessCommandTask(final UIController controller) {
    uiController = controller;
  }

  @Override
  public final void run() {
    try {
      JSONObject commandData = new JSONObject();
      String command = POCMisc.getInstance().getMobileAPIIntentString();
      // Example: "X;UR=123,456;" yields the list "123,456". Each entry is formatted and stripped
      // of "tel:", then the entries are rejoined as "a,b;" after the "UR=" prefix, so all text
      // past "UR=" is replaced.
      if (!command.contains("CT=1") && command.contains("UR=")) {
        // Replace the number list after "UR=" with formatted phone numbers
        StringBuilder numbersBuilder = new StringBuilder();
        int start = command.indexOf("UR=") + 3;
        int end = command.length();
        String numbers = command.substring(start, end);
        numbers = new StringBuffer(numbers.trim().replaceAll(";", "")).toString();
        String[] numberList = numbers.split(",");
        for (int k = 0; k < numberList.length; k++) {
          String number = numberList[k];
          CdeLifecycleManager lifecycleManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
          number = lifecycleManager.getFormattedPhoneNumber(number);
          number = number.replace("tel:", "");
          if (k == 0) {
            numbersBuilder.append(number);
          } else {
            numbersBuilder.append(",").append(number);
          }
        }
        StringBuilder formattedNumbers = numbersBuilder.append(";");
        command = command.substring(0, start) + formattedNumbers;
      }
      String key = "kAccessCommand";
      commandData.put(key, command);
      // The script has the form PlatformSpec.kAccessCommandCB({"kAccessCommand": command}), with
      // the JSON object's string form as the argument.
      String script = "javascript:PlatformSpec.kAccessCommandCB" + '(';
      script = script + commandData + ")";
      JavascriptInterface jsInterface = JavascriptInterface.getInstance();
      jsInterface.callJSFunction(script);
      // These resets sit inside the try, so if anything above throws, the flag and the string keep
      // their old values.
      POCMisc.getInstance().setMobileAPIIntentReceived(false);
      POCMisc.getInstance().setMobileAPIIntentString("");
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
