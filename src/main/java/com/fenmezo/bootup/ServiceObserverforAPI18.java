/*
 * Declares a single no-argument onReceive callback for implementers.
 */
package com.fenmezo.bootup;

public interface ServiceObserverforAPI18 {
	public void onReceive();
}
