/*
 * On any broadcast, cancels the service's sync task if there is one, then asks the service for
 * fresh NTP time. Setting the task to null afterwards keeps a later broadcast from cancelling the
 * same task a second time.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvanex.androidtoken.service.DynamicService;

/**
 * 
 *定时器停止更新定时任务的接收器
 *@ClassName: TimerStopReceiver 
 *@Description: 处理定时器停止更新定时任务的接收器
 */
public class TimerStopReceiver extends BroadcastReceiver {
	final DynamicService service;

	public TimerStopReceiver(DynamicService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DynamicService.getSyncTask(service) != null) {
			DynamicService.getSyncTask(service).cancel();
			DynamicService.setSyncTask(service, null);
		}
		service.requestNtpTime();
	}
}
