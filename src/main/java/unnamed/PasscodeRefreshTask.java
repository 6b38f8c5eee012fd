/*
 * Timer task that computes the selected account's passcode and remaining time. It posts them to
 * the default EventBus as a TimeSyncEvent, together with the synced time, real name and
 * organization, for the UI.
 */
package unnamed;

import com.renvanex.androidtoken.service.DynamicService;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

/**
 * 更新动态验证码的定时任务<br>
 * 通过EventBus向UI界面更新动态验证码
 * 
 * @ClassName: PasscodeRefreshTask
 */
public class PasscodeRefreshTask extends TimerTask {
	final DynamicService service;

	private PasscodeRefreshTask(DynamicService service) {
		this.service = service;
	}

	public PasscodeRefreshTask(DynamicService service, TimerStopReceiver stopReceiver) {
		this(service);
	}

	@Override
	public void run() {
		try {
			long timeCounter = 0;
			// Integer division by 60000 gives the counter: a synced time of 179999 gives 2, and
			// 180000 gives 3.
			timeCounter = service.getSyncedTime() / 60000;
			if (DynamicService.getTokenProvider(service) != null) {
				String passcode = null;
				int remTime = 0;
				// With account id -1, the event carries a null passcode and a remaining time of 0.
				if (DynamicService.getAccountId() != -1) {
					passcode = DynamicService.getTokenProvider(service).getPasscode(DynamicService.getAccountId(), timeCounter);
					remTime = service.computeTokenCounter(1000, timeCounter);
				}

				AppLogger.debug(this.getClass(), "进来了哦哦哦哦哦哦哦");
				EventBus.getDefault().post(new TimeSyncEvent(passcode, remTime, service.getSyncedTime(), DynamicService.getRealName(service), DynamicService.getOrganization(service)));
			}
		} catch (Exception e) {
			// Caught so no exception escapes run, which would end the Timer's thread.
			AppLogger.debug(this.getClass(), "Have Some exception!!");
		}
	}
}
