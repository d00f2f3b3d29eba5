/*
 * Turns the onReceive callback of ServiceObserverforAPI18 into a call to startServiceforAPI18 on
 * the stored PTTApplicationService.
 */
package unnamed;

import com.fenmezo.PTTApplicationService;
import com.fenmezo.bootup.ServiceObserverforAPI18;

public final class ServiceStartObserver implements ServiceObserverforAPI18 {

    final PTTApplicationService service;

    public ServiceStartObserver(PTTApplicationService service) {
        this.service = service;
    }

    @Override public final void onReceive() {
        service.startServiceforAPI18();
    }

}
