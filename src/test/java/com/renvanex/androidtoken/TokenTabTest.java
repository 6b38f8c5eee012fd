/*
 * Tests the token tab and time calibration against the test SNTP and HTTP servers. showsPasscode
 * recomputes the expected TOTP code from SECRET and local time plus a shift, also accepting the
 * following minute; showsAccount waits for the formatted account name. The tests cover the
 * passcode, progress bar and bind prompt, a time moved forward by an event, switching accounts,
 * copying to the clipboard, SNTP sync success and failure, and setting the date and time by hand
 * in CalibrationTimeActivity.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.hotp;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ProgressBar;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.ui.activity.CalibrationTimeActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.shfengqu.aq.mobilecenter.R;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import unnamed.DateFormatUtils;
import unnamed.StringPair;
import unnamed.TimedFlag;

public class TokenTabTest extends AppTestBase {
	/**
	 * Set by each test so the helpers can read its views.
	 */
	private MainActivity main;

	/** Waits until the token tab shows the secret's passcode for the minute of local time + shift (or the next minute). */
	private boolean showsPasscode(long shift) throws Exception {
		// shift is in ms. 60000 expects the next minute's code, which is used after the synced
		// time has been moved forward.
		long minute = (System.currentTimeMillis() + shift) / 60000;
		String now = "passcode: " + hotp(SECRET, minute), next = "passcode: " + hotp(SECRET, minute + 1);
		return AppHost.loopUntil(() -> AppHost.tokenTab(main).startsWith(now) || AppHost.tokenTab(main).startsWith(next), 3000);
	}

	private boolean showsAccount(String name) throws Exception {
		String text = main.getString(R.string.account_name, name);
		return AppHost.loopUntil(() -> AppHost.text(main, R.id.userName_text_me).equals(text), 3000);
	}

	@Test
	public void tokenTabShowsThePasscodeOfTheLoggedInAccountAtTheSyncedMinute() throws Exception {
		storeUser("alice", "Acme", true, System.currentTimeMillis());
		main = AppHost.launch();
		assertTrue(showsPasscode(0));
		assertTrue(showsAccount("alice"));
		for (int id : new int[] { R.id.dynamic_password_view, R.id.userName_text_me, R.id.token_currenttime }) {
			assertOnScreen(main.findViewById(id));
		}
		// progress through the minute, 0-1000
		int lag = (int) (System.currentTimeMillis() % 60000 / 60) - ((ProgressBar) main.findViewById(R.id.progressbar)).getProgress();
		assertTrue(lag >= 0 && lag < 30 || lag < -970);
		// With a logged-in account the bind prompt is hidden.
		assertEquals(View.GONE, main.findViewById(R.id.main_token_bind_message).getVisibility());
		// A TimedFlag one minute ahead moves the synced time, so the next minute's code must
		// appear.
		EventBus.getDefault().post(new TimedFlag(System.currentTimeMillis() + 60000, true));
		assertTrue(showsPasscode(60000));
		// started again, the service keeps the time set by hand
		AppHost.service.startCommand(0, 2);
		// loopUntil with a condition that is never true just runs the looper for 1 s.
		AppHost.loopUntil(() -> false, 1000);
		assertTrue(showsPasscode(60000));
		// updateLoginedUser runs on the current login before bob is stored as logged in. The empty
		// StringPair posted next must make the tab show bob.
		new UserAuthBusiness(main).updateLoginedUser();
		storeUser("bob", "Beta", true, System.currentTimeMillis());
		EventBus.getDefault().post(new StringPair());
		assertTrue(showsAccount("bob"));
		MainScreenTest.meTab(main);
		assertOnScreen(main.findViewById(R.id.me_fragment).findViewById(R.id.account_meitem));
	}

	/** The view is laid out whole inside the shown window, where it can be seen and tapped. */
	private static void assertOnScreen(View view) {
		Rect visible = new Rect();
		// A zero height fails outright. The visible rect must then equal the view's size, so no
		// part of the view is clipped.
		assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(visible));
		assertEquals(view.getWidth() + "x" + view.getHeight(), visible.width() + "x" + visible.height());
	}

	@Test
	public void aTapCopiesThePasscodeButNotTheZeroCodeShownWithoutAccount() throws Exception {
		main = AppHost.launch();
		// With no account, the bind prompt and quick-bind views are shown and the passcode is the
		// zero code, which a tap refuses to copy.
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_token_bind_message).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_token_bind_quitly).getVisibility());
		View passcode = main.findViewById(R.id.dynamic_password_view);
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		passcode.performClick();
		assertTrue(ShadowToast.showedToast(main.getString(R.string.release_token_clip_null)));
		assertFalse(clipboard.hasPrimaryClip());
		storeUser("alice", "Acme", true, System.currentTimeMillis());
		EventBus.getDefault().post(new StringPair());
		assertTrue(showsPasscode(0));
		passcode.performClick();
		assertTrue(ShadowToast.showedToast(main.getString(R.string.release_token_clip_success)));
		// The copied clip must be the passcode now shown on the tab.
		assertTrue(AppHost.tokenTab(main).startsWith("passcode: " + clipboard.getPrimaryClip().getItemAt(0).getText()));
	}

	@Test
	public void aTapOnTheTimeSyncsBySntpAndFailsWithTheServerDown() throws Exception {
		main = AppHost.launch();
		String success = main.getString(R.string.release_time_refresh_success);
		// the tab's own sync when it opens
		assertTrue(AppHost.loopUntil(() -> ShadowToast.showedToast(success), 5000));
		View timeRow = main.findViewById(R.id.token_currenttime_layout);
		// stopServers stops both the HTTP and SNTP servers, so the tap's sync fails. The finally
		// block restarts them on any free HTTP port so the following tap, and later tests, can
		// sync again.
		AppHost.stopServers();
		try {
			ShadowToast.reset();
			timeRow.performClick();
			String failed = main.getString(R.string.release_time_refresh_failed);
			assertTrue(AppHost.loopUntil(() -> ShadowToast.showedToast(failed), 6000));
		} finally {
			AppHost.servers(0);
		}
		ShadowToast.reset();
		timeRow.performClick();
		assertTrue(AppHost.loopUntil(() -> ShadowToast.showedToast(success), 3000));
	}

	@Test
	public void aDateAndTimePickedByHandMoveTheSyncedTime() throws Exception {
		// before any synced time arrives, the date picker opens at the time the screen was given
		long given = new GregorianCalendar(2021, 2, 4, 10, 0).getTimeInMillis();
		CalibrationTimeActivity first = Robolectric.buildActivity(CalibrationTimeActivity.class,
				new Intent().putExtra("currentMillis", given)).setup().get();
		first.findViewById(R.id.calibration_item_yearmonth_layout).performClick();
		shownDialog(first, "datepicker").getView().findViewById(R.id.done).performClick();
		assertEquals("2021年03月04日", AppHost.text(first, R.id.calibration_item_yearmonth_textview));

		main = AppHost.launch();
		main.findViewById(R.id.calibration_time_meitem).performClick();
		// peek leaves the intent queued for follow. Its currentMillis extra carries the synced
		// time, which must be within 5 s of the clock.
		long opened = shadowOf(main).peekNextStartedActivity().getLongExtra("currentMillis", -1);
		assertTrue(Math.abs(opened - System.currentTimeMillis()) < 5000);
		CalibrationTimeActivity calibration = AppHost.follow(main, CalibrationTimeActivity.class);

		calibration.findViewById(R.id.calibration_item_yearmonth_layout).performClick();
		DatePickerDialog date = (DatePickerDialog) shownDialog(calibration, "datepicker");
		// The month is 0-based here too, so 4 appears as 05 in the label.
		date.onDayOfMonthSelected(2020, 4, 17);
		date.getView().findViewById(R.id.done).performClick();
		// Runs the looper for 1 s so the choice reaches the activity and the token tab.
		AppHost.loopUntil(() -> false, 1000);
		assertEquals("2020年05月17日", AppHost.text(calibration, R.id.calibration_item_yearmonth_textview));

		calibration.findViewById(R.id.calibration_item_time_layout).performClick();
		TimePickerDialog time = (TimePickerDialog) shownDialog(calibration, "timepicker");
		((RadialPickerLayout) time.getView().findViewById(R.id.time_picker)).setTime(8, 30);
		time.getView().findViewById(R.id.done_button).performClick();
		AppHost.loopUntil(() -> false, 1000);
		assertEquals("08:30", AppHost.text(calibration, R.id.calibration_item_time_textview));
		// The time set by hand also moves the main tab's synced time.
		assertTrue(AppHost.text(main, R.id.token_currenttime).startsWith("2020-05-17 08:30"));

		// the button syncs by SNTP again, which brings back the present
		ShadowToast.reset();
		press(calibration, R.id.normal_buttonitem_checkupdate);
		String success = main.getString(R.string.release_time_refresh_success);
		assertTrue(AppHost.loopUntil(() -> ShadowToast.showedToast(success), 6000));
		// The first 11 characters of the formatted present are the date and a space. After the
		// SNTP answer, the synced label must start with them again.
		String today = DateFormatUtils.formatDateTime(System.currentTimeMillis()).substring(0, 11);
		assertTrue(AppHost.loopUntil(() -> AppHost.text(main, R.id.token_currenttime).startsWith(today), 2000));
	}

	private static DialogFragment shownDialog(CalibrationTimeActivity activity, String tag) throws Exception {
		// The wait's result is ignored, so a fragment that never appears comes back as null and
		// fails at the caller.
		AppHost.loopUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 2000);
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}
}
