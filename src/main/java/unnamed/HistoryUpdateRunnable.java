/*
 * Handles one call-history change reported by the engine. For a record add or a thread update, it
 * refreshes that record through CallsManager and then tells the lifecycle manager's engine
 * observer that the history changed.
 */
package unnamed;

import com.kn.jni.KN_CH_Operation;
import com.fenmezo.api.EnumHistoryOperationType;
import com.fenmezo.calls.CallsManager;
import com.fenmezo.cde.CdeLifecycleManager;

final class HistoryUpdateRunnable
  implements Runnable
{
  final CdeObserver holder;
  final KN_CH_Operation operation;
  final int recordId;
  final String historyKey;
  
  HistoryUpdateRunnable(CdeObserver paramCdeObserver, KN_CH_Operation paramKN_CH_Operation, int paramInt, String paramString)
  {
    this.holder = paramCdeObserver;
    this.operation = paramKN_CH_Operation;
    this.recordId = paramInt;
    this.historyKey = paramString;
  }
  
  @Override
  public final void run()
  {
    switch (this.operation)
    {
    // Both operation types reach the observer as Enum_CH_REC_ADD; any other operation does
    // nothing.
    case KN_CH_THREAD_UPDATE: 
    case KN_CH_REC_ADD: 
      // Record details are refreshed before the observer is notified.
      CallsManager.getSingletonObject().getUpdatedRecordDetails(this.recordId);
      CdeLifecycleManager.getEngineObserver(this.holder.cdeLifecycleManager).onHistoryUpadted(this.historyKey, this.recordId, EnumHistoryOperationType.Enum_CH_REC_ADD);
      break;
    default: 
      break;
    }
  }
}
