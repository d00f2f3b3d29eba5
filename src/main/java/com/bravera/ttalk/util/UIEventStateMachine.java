/*
 * Holds the app-wide UI lifecycle state as one shared instance, together with flags for a launch
 * request, general initialization, CDE initialization and whether all registrations succeeded.
 * Callers record the current state with setState and ask ignoreEvent whether a network event
 * should be acted on in that state. isStateTransient marks which states count as passing phases.
 * States are plain ints, and setState accepts any value without checking it.
 */
package com.bravera.ttalk.util;

public class UIEventStateMachine
{
	/**
	 * State codes are not contiguous: 10 to 15 are unused, and activation progress and exiting are
	 * 16 and 17.
	 */
	public static final int			 STATE_UNINITIALIZED    		   = -1;
	public static final int			 STATE_LOGIN_PROGRESS 			   = 1;
	public static final int			 STATE_LOGGED_IN         		   = 2;	
	public static final int			 STATE_NETWORK_DOWN         	   = 3;
	public static final int			 STATE_NETWORK_UP         		   = 4;
	public static final int			 STATE_FORCE_SYNC_PROGRESS         = 5;
	public static final int			 STATE_FORCE_SYNC_FAILED           = 6;
	public static final int			 STATE_LOGIN_FAILED                = 7;
	public static final int			 STATE_ACTIVATION_FAILED           = 8;
	public static final int			 STATE_LOGOUT_PROGRESS             = 9;
	public static final int			 STATE_ACTIVATION_PROGRESS         = 16;
	public static final int			 STATE_EXITING       		   		  = 17;
	
	/**
	 * Event codes reuse the numbers 1 to 4 that state codes also use, so an int means an event
	 * only when it is passed to ignoreEvent.
	 */
	public static int   EVENT_NETWORK_DOWN          					   = 1;
	public static int   EVENT_NETWORK_UP            					   = 2;
	public static int   EVENT_IP_CHANGE            					       = 3;	
	public static int   EVENT_NW_UP_NO_IP_CHANGE                           = 4;

	private static UIEventStateMachine instance = null;

	private int       state = STATE_UNINITIALIZED;
	private boolean    launchRequest = false;
	private boolean		initDone = false;
	private boolean		cdeInitDone = false;
	private boolean     allRegSuccess = false;
	
	private UIEventStateMachine()
	{
	}
	
	/**
	 * The method is synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized UIEventStateMachine getSingletonInstance()
	{
		if(null == instance)
		{
			instance = new UIEventStateMachine();
		}
		
		return instance;
	}
	
	public void setState(int inState)
	{
		Logger.d("com.bravera.ttalk.util.UIEventStateMachine", "-------- Current State = " + state + " Changing to = " + inState );
		state = inState;
	}
	
	public int getState()
	{
		Logger.d("com.bravera.ttalk.util.UIEventStateMachine", "-------- UI  getState ----------" + state );
		return state;
	}
	
	public void setLaunchRequest(boolean request)
	{
		Logger.d("com.bravera.ttalk.util.UIEventStateMachine", "--------setLaunchRequest ----" + request );
		launchRequest =request;
	}
	
	public boolean getLaunchRequest()
	{
		Logger.d("com.bravera.ttalk.util.UIEventStateMachine", "--------getLaunchRequest ----" + launchRequest );
		return launchRequest;
	}
	
	/**
	 * Only login progress and force-sync progress count as transient; logout and activation
	 * progress return false.
	 */
	public boolean isStateTransient(int inState)
	{	
		if ( (STATE_FORCE_SYNC_PROGRESS == inState) || (STATE_LOGIN_PROGRESS == inState) )
			return true;
		
		return false;
	}
	
	/**
	 * The parameter is an event code and is checked against the stored state. It returns false
	 * when the event should be handled and true when it should be dropped; for example, in
	 * LOGGED_IN, NETWORK_UP (2) matches neither down nor IP change, so it returns true.
	 */
	public boolean ignoreEvent (int inState)
	{	
		boolean ret_val = true;
		
		switch (state)
		{
			case STATE_LOGIN_PROGRESS:
			case STATE_FORCE_SYNC_PROGRESS:
			case STATE_LOGOUT_PROGRESS:
				// In these in-progress states every event is handled except network up with no IP
				// change.
				if (inState != EVENT_NW_UP_NO_IP_CHANGE)
				{
					ret_val = false;
				}
				break;
				
			// In activation, the failed states and exiting, all events are dropped.
			case STATE_ACTIVATION_PROGRESS:
			case STATE_FORCE_SYNC_FAILED:
			case STATE_LOGIN_FAILED:
			case STATE_ACTIVATION_FAILED:
			case STATE_EXITING:
				break;
				
			case STATE_LOGGED_IN:
				if ((inState == EVENT_NETWORK_DOWN) || (inState == EVENT_IP_CHANGE))
				{
					ret_val = false;
				}
				break;

			case STATE_NETWORK_DOWN:
				if ((inState == EVENT_NETWORK_UP) || (inState == EVENT_NW_UP_NO_IP_CHANGE))
				{
					ret_val = false;
				}
				break;

			case STATE_NETWORK_UP:
				if ((inState == EVENT_IP_CHANGE) || (inState == EVENT_NW_UP_NO_IP_CHANGE))
				{
					ret_val = false;
				}
				
				break;

			// Uninitialized and any unlisted state keep the default, so every event is dropped.
			case STATE_UNINITIALIZED:

				break;
				
			default:
		}
				
		return (ret_val);
	}
	
	public boolean isInitDone()
	{
		return initDone;
	}

	public void setInitDone(boolean initDone)
	{
		this.initDone = initDone;
	}

	public boolean isCDEInitDone()
	{
		return cdeInitDone;
	}

	public void setCDEInitDone(boolean cdeInitDone)
	{
		this.cdeInitDone = cdeInitDone;
	}

	public boolean hasAllRegSuccessCame() 
	{
		Logger.d("com.bravera.ttalk.util.UIEventStateMachine", "----------hasAllRegSuccessCame value -- " + allRegSuccess);
		return allRegSuccess;
	}

	public void setAllRegSuccessState(boolean allRegSuccess)
	{
		Logger.d("com.bravera.ttalk.util.UIEventStateMachine", "----------setAllRegSuccessState value -- " + allRegSuccess);
		this.allRegSuccess = allRegSuccess;
	}
}
