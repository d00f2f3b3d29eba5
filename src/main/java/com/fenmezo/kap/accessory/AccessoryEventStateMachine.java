/*
 * Process-wide holder of one integer accessory state, reached through a lazily created singleton.
 * The state starts at -1, which is outside the STATE_ constants. setState accepts any int without
 * checking it and logs the old and new values.
 */
package com.fenmezo.kap.accessory;

import com.bravera.ttalk.util.Logger;

public class AccessoryEventStateMachine {
	private int state = -1;
	/* MACROS - States of Accessory to trigger strict Sequence of Events */
	public static final int STATE_IN_CALL_ESTABLISHED = 1;
	public static final int STATE_IN_CALL_FLOOR_ACQUIRED = 2;
	public static final int STATE_IN_CALL_FLOOR_RELEASED = 3;
	public static final int STATE_IN_CALL_FLOOR_IDLE = 4;
	public static final int STATE_CALL_ENDED = 5;
	
	
	private AccessoryEventStateMachine() {
		
	}
	
	private static AccessoryEventStateMachine instance=null;
	  
	/**
	 * Synchronized so that concurrent first calls create a single instance; getState and setState
	 * themselves are not synchronized.
	 */
	public static synchronized AccessoryEventStateMachine getSingletonInstance()
    {
        if(instance == null) 
        {
            instance = new AccessoryEventStateMachine();
        }
        return instance;
    }

	public void setState(int state) {
		Logger.d(AccessoryEventStateMachine.class.getName(), "-------- Current State = "+this.state+" Changing to = "+state);
		this.state = state;
	}

	public int getState() {
		return this.state;
	}
}
