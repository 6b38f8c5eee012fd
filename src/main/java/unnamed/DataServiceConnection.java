package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renvanex.androidtoken.ui.activity.base.BaseActivity;

/**
 * Hands the bound DataBaseGetIntentServiceHandler the activity as its callback and queues the
 * query intent the service was bound with.
 */
public class DataServiceConnection implements ServiceConnection {
	final BaseActivity activity;
	public DataServiceConnection(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.dataService = ((ServiceBinder) service).getHandler();
		activity.dataService.setResultCallback(activity);
		activity.dataService.enqueueIntent(activity.dataService.getIntent());
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
