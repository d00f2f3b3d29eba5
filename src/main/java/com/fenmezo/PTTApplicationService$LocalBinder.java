package com.fenmezo;

import android.os.Binder;

 /**
  * Returned from onBind. Clients in the same process call getService to reach the service
  * directly.
  */
 public class PTTApplicationService$LocalBinder extends Binder
{		
		final PTTApplicationService service;
		
				public PTTApplicationService$LocalBinder(PTTApplicationService service){
					this.service= service;
				}
				public PTTApplicationService getService() 
				{									
					return service;
				}
	}
