/*
 * Holds the outcome counts for one broadcast group call: successes, four kinds of failure
 * (offline, reject, missed, unavailable), the total member count, and a flag saying whether these
 * stats were filled in. It starts with every count at zero and the flag false. Each setter
 * overwrites its value and never adds to it.
 */
package com.fenmezo.calls;

public class PocBgcDR {
   private int failureOffline;
   private int failureReject;
   private int failureMissed;
   private int failureUnavailable;
   private int successCount;
   private int totalMemCount;
   /**
    * False until a caller sets it, so all-zero counts can mean either no stats or a call with
    * truly zero outcomes.
    */
   private boolean bgcStatsAvailable;
   

   public PocBgcDR()
   {
       failureOffline     = 0;
       failureReject      = 0;
       failureMissed      = 0;
       failureUnavailable = 0;
       successCount       = 0;
       totalMemCount      = 0;
       bgcStatsAvailable = false;
   }
   
   public boolean getIsBGCStatsAvailable()
   {
   	return bgcStatsAvailable;
   }
   
   public void setIsBGCStatsAvailable(boolean available)
   {
   	bgcStatsAvailable = available;
   }
   public int getTotalMemCount()
   {
   	return totalMemCount;
   }
   
   public void setTotalMemCount(int count)
   {
   	totalMemCount = count;
   }

   public int getSuccessCount()
   {
      return successCount;
   }

   /**
    * Any int is stored as given, including negative values; there is no range check.
    */
   public void setSuccessCount(int nSucessCount)
   {
      successCount = nSucessCount;
   }

   public int getFailureOffline()
   {
      return failureOffline;
   }



   public void   setFailureOffline(int nOffline)
   {
      failureOffline = nOffline;
   }

   public int    getFailureReject()
   {
      return failureReject;
   }
   
   public void   setFailureReject(int nReject)
   {
      failureReject = nReject;
   }

   public int    getFailureMissed()
   {
      return failureMissed;
   }
   
   public void setFailureMissed(int nMissed)
   {
      failureMissed = nMissed;
   }
   public int    getFailureUnavailable()
   {
      return failureUnavailable;
   }
   public void   setFailureUnavailable(int nUnavailable)
   {
      failureUnavailable = nUnavailable;
   }
}
