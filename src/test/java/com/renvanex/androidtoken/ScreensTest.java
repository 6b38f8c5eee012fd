/*
 * Smoke-tests every screen. Each activity in the table is set up with its intent, and every listed
 * view id must be found in it. Then MoreFragment is hosted in a bare FragmentActivity. Finally, a
 * tap on the first account row of AccountActivity must bring up an action sheet with the rename
 * and unbind buttons.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.renvanex.androidtoken.domain.BasicAuth;
import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.renvanex.androidtoken.ui.activity.AccountLoginActivity;
import com.renvanex.androidtoken.ui.activity.AnimatorTestActivity;
import com.renvanex.androidtoken.ui.activity.AppListActivity;
import com.renvanex.androidtoken.ui.activity.CalibrationTimeActivity;
import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.renvanex.androidtoken.ui.activity.FeedBackActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.ui.activity.MessageCheckActivity;
import com.renvanex.androidtoken.ui.activity.SplashActivity;
import com.renvanex.androidtoken.ui.activity.SuccessBindActivity;
import com.renvanex.androidtoken.ui.fragment.MoreFragment;
import com.renvanex.androidtoken.zxing.activity.CaptureActivity;
import com.shfengqu.aq.mobilecenter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest and every fragment inflates, through its own onCreate, the views its code finds. */
public class ScreensTest extends AppTestBase {
	@Test
	public void eachScreenInflatesItsLayout() {
		// The data service and a logged-in alice come first, so screens that list accounts have a
		// row to show; the account tap at the end needs that row.
		registerDataService();
		storeUser("alice", "orgA", true, 1);
		// MessageCheckActivity is given a BasicAuth and a user name as extras.
		Intent check = new Intent().putExtra("basic_auth", new BasicAuth()).putExtra("user_name", "alice");
		// Each row holds the activity class, its intent or null, and the view ids its code looks
		// up.
		Object[][] screens = {
				{ SplashActivity.class, null, new int[] { R.id.splash_bainfeng_copyright } },
				{ MainActivity.class, null, new int[] { R.id.low_indicator, R.id.dynamic_password_view,
						R.id.main_token_bind_quitly, R.id.feedback_meitem } },
				{ AccountActivity.class, null, new int[] { R.id.account_listview, R.id.account_titleView } },
				{ AccountLoginActivity.class, null, new int[] { R.id.login_normalbutton, R.id.account_manage_name_edittext } },
				{ MessageCheckActivity.class, check, new int[] { R.id.account_manage_message_edittext } },
				{ SuccessBindActivity.class, null, new int[] { R.id.normal_buttonitem_successbind } },
				{ CalibrationTimeActivity.class, new Intent().putExtra("currentMillis", 0L),
						new int[] { R.id.calibration_item_time_textview, R.id.normal_buttonitem_checkupdate } },
				{ CheckUpdateActivity.class, null, new int[] { R.id.current_version, R.id.about_titleView } },
				{ FeedBackActivity.class, null, new int[] { R.id.feedback_edittext, R.id.normal_buttonitem_feedback } },
				{ AppListActivity.class, null, new int[] { R.id.pull_refresh_listview } },
				{ AnimatorTestActivity.class, null, new int[] { R.id.splash_bainfeng_copyright } },
				{ CaptureActivity.class, null, new int[] { R.id.capture_preview_view, R.id.capture_account_login_button } },
		};
		for (Object[] screen : screens) {
			// setup() takes each activity through create, start and resume, so its onCreate
			// inflates the layout before the ids are checked.
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0], (Intent) screen[1])
					.setup().get();
			for (int id : (int[]) screen[2]) {
				// The message names the class and id, so a failure points at the screen.
				assertNotNull(screen[0] + " view " + id, activity.findViewById(id));
			}
		}

		// MoreFragment in a host; the action sheet from a row of AccountActivity
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commit();
		// Idling runs the pending fragment commit so the grid gets attached.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(host.findViewById(R.id.main_more_gridview));
		AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
		ListView list = (ListView) accounts.findViewById(R.id.account_listview);
		// The first child is alice's row. The click opens the action sheet, whose buttons are then
		// looked up through the activity.
		list.performItemClick(list.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(accounts.findViewById(R.id.account_change_name));
		assertNotNull(accounts.findViewById(R.id.unbind_account_button));
	}
}
