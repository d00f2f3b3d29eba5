/*
 * Picks the highest-ranked PTT key feature from the utility's supported set and reports its
 * integer code to the page's JavaScript through PlatformSpec.pttKeySupportType.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PttKeyFeatureUtils;

import java.util.Collections;

public final class PttKeySupportTask implements Runnable {

    final PttKeyFeatureUtils utils;

    public PttKeySupportTask(PttKeyFeatureUtils utils) {
        this.utils = utils;
    }

    @Override
    public final void run() {
        Logger.d(PttKeyFeatureUtils.class.getName(), "PTT key support Types :" + PttKeyFeatureUtils.getPttKeySupportTypes(this.utils).toString());
        // Collections.max uses the elements' natural ordering; an empty collection throws
        // NoSuchElementException and no command is sent.
        EnumPTTKeyFeatureEvent mostPriorityEvent = Collections.max(PttKeyFeatureUtils.getPttKeySupportTypes(this.utils));
        Logger.d(PttKeyFeatureUtils.class.getName(), "High priority in Available PTT keys  " + mostPriorityEvent);
        // send highest priority event to JavaScript
        String command = "javascript:  PlatformSpec.pttKeySupportType(" + mostPriorityEvent.getInt() + ")";
        JavascriptInterface.getInstance().callJSFunction(command);
    }
}
