/*
 * Exercises the update check against the test HTTP server, whose offered version code each test
 * sets first. A higher code makes CheckUpdateActivity describe the release in a dialog, download
 * the package and then hand it to the package installer. An equal code gives the up-to-date toast,
 * and an unreachable host gives the timeout toast. Each path also checks that the loading dialog
 * has been dismissed.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.shfengqu.aq.mobilecenter.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;

public class CheckUpdateTest extends AppTestBase {
	/**
	 * Reads a TextView inside the update dialog. The dialog has its own window, so AppHost.text on
	 * the activity would not find these ids.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void newerVersionIsShownDownloadedAndInstalled() throws Exception {
		// Version code 2 is above the code the installed app reports, so an update is offered.
		server.setUpdateVersionCode(2);
		MainActivity main = AppHost.launch();
		main.findViewById(R.id.checkupdate_meitem).performClick();
		CheckUpdateActivity activity = AppHost.follow(main, CheckUpdateActivity.class);
		// the check on resume names the offered version
		assertTrue(AppHost.loopUntil(() -> AppHost.text(activity, R.id.current_version).equals("发现新版本：1.1"), 5000));

		press(activity, R.id.normal_buttonitem_checkupdate);
		Dialog dialog = CheckUpdateActivity.getUpdateDialog(activity);
		assertTrue(AppHost.loopUntil(dialog::isShowing, 5000));
		assertFalse(activity.loadingDialog.isShowing());
		assertEquals("最新版本：1.1", text(dialog, R.id.checkupdate_dialog_lastversion));
		// The expected size is the package file in MB, rounded to two decimals by Math.rint(x *
		// 100) / 100. For example, 1572864 bytes gives 1.5.
		long size = new File("stubs/data/security-1.1.apk").length();
		assertEquals("安装包大小：" + Math.rint(size / 1048576.0 * 100) / 100 + "MB",
				text(dialog, R.id.checkupdate_dialog_lastversion_size));
		assertEquals("更新内容：1. 时间同步更准确\n2. 修复已知问题", text(dialog, R.id.checkupdate_dialog_lastversion_content));

		// The first "download now" fetches the file; once the dialog closes, the progress bar must
		// read 100.
		dialog.findViewById(R.id.checkupdate_dialog_lastversion_download_now).performClick();
		assertTrue(AppHost.loopUntil(() -> !dialog.isShowing(), 5000));
		assertEquals(100, CheckUpdateActivity.getDownloadProgress(activity).getProgress());

		// the file is there now: the next "download now" installs it
		press(activity, R.id.normal_buttonitem_checkupdate);
		assertTrue(AppHost.loopUntil(dialog::isShowing, 5000));
		dialog.findViewById(R.id.checkupdate_dialog_lastversion_download_now).performClick();
		// This time nothing is downloaded. The click starts an ACTION_VIEW intent with the APK
		// MIME type whose path points at the downloaded file, and that file must match the source
		// package in length.
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File file = new File(install.getData().getPath());
		assertEquals(size, file.length());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noNewerVersionTellsSo() throws Exception {
		// Code 1 is the installed version, so the check finds nothing newer.
		server.setUpdateVersionCode(1);
		CheckUpdateActivity activity = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
		assertTrue(AppHost.loopUntil(() -> AppHost.text(activity, R.id.current_version).equals("当前版本：1.0"), 5000));
		press(activity, R.id.normal_buttonitem_checkupdate);
		assertTrue(AppHost.loopUntil(() -> "当前已是最新版本".equals(latestToast()), 5000));
		assertFalse(activity.loadingDialog.isShowing());
		assertFalse(CheckUpdateActivity.getUpdateDialog(activity).isShowing());
	}

	@Test
	public void unreachableServerIsATimeout() throws Exception {
		// The old umeng.host is saved so the finally block can restore it for later tests. No
		// server is expected on port 1, so the requests time out.
		String host = System.getProperty("umeng.host");
		System.setProperty("umeng.host", "http://localhost:1");
		try {
			CheckUpdateActivity activity = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
			// the check on resume, then the button's
			assertTrue(AppHost.loopUntil(() -> "检查更新超时".equals(latestToast()), 8000));
			// Clearing toasts makes the second wait see only the toast raised by the button press,
			// not the leftover from the check on resume.
			ShadowToast.reset();
			press(activity, R.id.normal_buttonitem_checkupdate);
			assertTrue(AppHost.loopUntil(() -> "检查更新超时".equals(latestToast()), 8000));
			assertFalse(activity.loadingDialog.isShowing());
		} finally {
			System.setProperty("umeng.host", host);
		}
	}
}
