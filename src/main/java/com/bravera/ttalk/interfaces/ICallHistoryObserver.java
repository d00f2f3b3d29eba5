package com.bravera.ttalk.interfaces;

/**
 * The callback carries no data, so implementations must re-read call history themselves.
 */
public interface ICallHistoryObserver {
	
	/** 
	 *  This will be invoked to notify completion of Call history update.
 	 **/
	void onCallHistoryUpdated();
}
