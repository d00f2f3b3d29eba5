/*
 * Tells the lifecycle manager's engine observer that the transport operation is in progress, with
 * a success status. It keeps only the CdeObserver holder and reads that holder's lifecycle manager
 * when run, so the report happens on whichever thread executes it.
 */
package unnamed;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.cde.CdeLifecycleManager;
import com.bravera.ttalk.util.Logger;

final class TransportStatusRunnable
  implements Runnable
{
  final CdeObserver holder;
  
  TransportStatusRunnable(CdeObserver paramCdeObserver)
  {
    this.holder = paramCdeObserver;
  }
  
  @Override
  public final void run()
  {
    Logger.d(CdeLifecycleManager.getTag(), "------Thread Spwan---Rls the CDE thread??");
    CdeLifecycleManager.getEngineObserver(this.holder.cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_TRANSPORT_INPROGRESS, EnumErrorType.ENUM_SUCCESS);
  }
}
