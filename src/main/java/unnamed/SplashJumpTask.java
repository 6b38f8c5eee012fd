/*
 * Runnable that starts MainActivity with the splash activity as the intent's context and then
 * closes the splash, so the main screen is launched before the splash goes away.
 */
package unnamed;

import android.content.Intent;

import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.ui.activity.SplashActivity;

/**
 * Opens the main screen and closes the splash.
 */
public class SplashJumpTask implements Runnable {
	final SplashActivity activity;
	public SplashJumpTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.closeActivity();
	}
}
