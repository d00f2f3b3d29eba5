/*
 * Defines integer codes for engine and app states, covering startup, login, activation, force
 * sync, network, subscription and configuration changes. The values run from 1 to 49 with no gaps
 * or repeats, so each code stands for exactly one state. As interface fields they are implicitly
 * public, static and final, and the interface declares no methods.
 */
package com.bravera.ttalk.receivers;

public interface IEngineState {	
		
	/**
	 * Codes 1 to 9 cover initialization, activation and login outcomes.
	 */
	static final int ENUM_STATE_APP_UNINITIALIZED = 1;
	static final int ENUM_STATE_APP_INITIALIZED = 2;
	static final int ENUM_STATE_APP_LOGGED_IN = 3;
	static final int ENUM_STATE_ACTIVATION_PROMPT = 4;
	static final int ENUM_STATE_APP_LOGGED_OUT = 5;
	static final int ENUM_STATE_ACTIVATION_SMS_FAILED = 6;
	static final int ENUM_STATE_INVALID_PTT_SUBSCRIBER = 7;		
	static final int ENUM_STATE_ACTIVATION_FAILED = 8;	
	static final int ENUM_STATE_LOGIN_FAILED = 9;
	
	/**
	 * Force sync reports its beginning, failure and end as three separate codes.
	 */
	static final int ENUM_STATE_FORCE_SYNC_BEGUN = 10;
	static final int ENUM_STATE_FORCE_SYNC_FAILED = 11;
	static final int ENUM_STATE_FORCE_SYNC_ENDED = 12;
	
	static final int ENUM_STATE_SERVER_FORCED_LOGOUT = 13;
	static final int ENUM_STATE_MANUAL_LOGIN_REQUIRED = 14;
	
	/**
	 * Codes 15 to 21 describe steps in progress and shutdown rather than final results.
	 */
	static final int ENUM_STATE_APP_INIT_PROGRESS = 15;
	static final int ENUM_STATE_APP_START_PROGRESS = 16;
	static final int ENUM_STATE_ACTIVATION_IN_PROGRESS = 17;
	static final int ENUM_STATE_APP_LOGIN_IN_PROGRESS = 18;
	static final int ENUM_STATE_APP_LOGIN_OUT_PROGRESS = 19;
	static final int ENUM_STATE_APP_SHUTDOWN = 20;
	static final int ENUM_STATE_APP_STOPPED = 21;
	static final int ENUM_ACTIVATION_SUCCESS = 22;
	static final int ENUM_STATE_DEACTIVATED = 23;
	static final int ENUM_STATE_DEPROVISIONED = 24;
	static final int ENUM_STATE_ROAMING_DISABLED = 25;
	static final int ENUM_STATE_ROAMING_ENABLED = 26;
	
	static final int ENUM_CELLULAR_NETWORK_DISABLED = 27;
	static final int ENUM_NETWORK_DOWN = 28;
	static final int ENUM_LOGIN_RETRY_PROGRESS = 29;
	static final int ENUM_STATE_APP_INIT_FAILED = 30;	
	static final int ENUM_STATE_DATA_RESET = 31;
	
	/**
	 * ENUM_UNKNOWN sits in the middle of the range at 32, so the highest or lowest value cannot be
	 * treated as the unknown marker.
	 */
	static final int ENUM_UNKNOWN = 32;
	static final int ENUM_STATE_FALLBACK_TO_CONTACTING_SERVER = 33;
	
	static final int ENUM_ALL_REG_SUCCESS = 34;
	static final int ENUM_STATE_SERVER_INITIATED_FEATURE_SET = 35;
	
	static final int ENUM_STATE_DEVICE_NOT_SUPPORTED = 36;
	
	/**
	 * Codes 37 to 42 form six subscription transitions, one per ordered pair of C, P and CP. Code
	 * 42 follows a blank line but belongs to the same set.
	 */
	static final int ENUM_STATE_C_TO_P_SUBSCRIPTION_TRANSITION = 37;
	static final int ENUM_STATE_CP_TO_P_SUBSCRIPTION_TRANSITION = 38;
	static final int ENUM_STATE_CP_TO_C_SUBSCRIPTION_TRANSITION = 39;
	static final int ENUM_STATE_P_TO_C_SUBSCRIPTION_TRANSITION = 40;
	static final int ENUM_STATE_P_TO_CP_SUBSCRIPTION_TRANSITION = 41;
	
	static final int ENUM_STATE_C_TO_CP_SUBSCRIPTION_TRANSITION = 42;
	
	//PTT Client configuration change
	static final int ENUM_STATE_CONFIG_CHANGE = 43;
	static final int ENUM_STATE_CLIENT_TYPE_TRANSITION = 44;
	
	static final int ENUM_STATE_CREDENTIALS_TRANSITION = 45;
	static final int ENUM_STATE_MSISDN_TRANSITION = 46;
	
	static final int ENUM_STATE_CONTACT_UPDATED = 47;
	static final int ENUM_STATE_GROUP_UPDATED = 48;
	
	/**
	 * At 49, ENUM_STATE_CALL_INIT is the highest code.
	 */
	static final int ENUM_STATE_CALL_INIT = 49;

}
