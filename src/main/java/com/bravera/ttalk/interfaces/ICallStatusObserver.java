package com.bravera.ttalk.interfaces;

import com.fenmezo.api.EnumCallDisconnectReason;
import com.fenmezo.api.EnumCallStatus;
import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.api.EnumUserType;

/**
 * The last argument, isCallType, carries an EnumUserType despite its name. In onTalkerChanged the
 * id comes before the name, the reverse of the Javadoc order.
 */
public interface ICallStatusObserver {
	
	/** 
	 *  This will be invoked to notify a change of call status.
	 *  
	 *  @param callId Contains call id.
	 *  @param callStatus Contains call status.
	 *  @param floorStatus Contains floor status.
	 *  @param disconnectReason Contains disconnect reason type.
	 *  @param isCallType Contains user type.
 	 **/
	void onCallStatusChange(long callId, EnumCallStatus callStatus, EnumFloorStatus floorStatus,
			EnumCallDisconnectReason disconnectReason, EnumUserType isCallType);
	
	/** 
	 *  This will be invoked on a valid talker change.
	 *  @param talkerName Contains name of talker.
	 *  @param talkerId Contains Id of talker.
	 **/
	void onTalkerChanged(long talkerId, String talkerName);
	
	/** 
	 *  This will be invoked on getting PTT call.
 	 **/
	void onReceivePTTCall();
}
