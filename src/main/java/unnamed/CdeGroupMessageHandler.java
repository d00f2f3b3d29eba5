/*
 * Processes group changes from the CDE on the Looper it is given. A message with code 101 carries
 * a group identifier string. The group is fetched through the app-wide GroupsManager, turned into
 * a JSON array, and passed to the lifecycle manager's engine observer. Messages with any other
 * code are only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.groups.GroupsManager;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;

public final class CdeGroupMessageHandler
  extends Handler
{
  final CdeLifecycleManager cdeManager;
  
  public CdeGroupMessageHandler(CdeLifecycleManager paramCdeLifecycleManager, Looper paramLooper)
  {
    super(paramLooper);
    this.cdeManager = paramCdeLifecycleManager;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    Logger.d(CdeLifecycleManager.getTag(), " --- mHandler --- msg.what :-" + paramMessage.what);
    switch (paramMessage.what)
    {
    default: 
      break;
    case 101: 
      if (paramMessage != null)
      {
        // For code 101, obj must hold a String; any other type fails this cast.
        String str = (String)paramMessage.obj;
        Logger.d(CdeLifecycleManager.getTag(), "-----KN_OnGroupMgmtInfoChangeCB() grpFetchthread Start-----" + str);
        JSONArray localJSONArray = JSONObjectData.getGroupOpJsonArray(((GroupsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE)).getGroupFromCDE(str));
        // The observer receives the same code 101 together with the group data, and this runs on
        // the handler's Looper thread.
        CdeLifecycleManager.getEngineObserver(this.cdeManager).OnGroupDbUpdate(101, localJSONArray);
        Logger.d(CdeLifecycleManager.getTag(), "----- KN_OnGroupMgmtInfoChangeCB() grpFetchthread  End-----");
      }
      break;
    }
  }
}
