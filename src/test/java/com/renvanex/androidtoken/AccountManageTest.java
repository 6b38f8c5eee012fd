/*
 * Robolectric tests of the account list screen. Each test stores three users, with activation
 * times 1000, 3000 and 2000 and only the second logged in. It then opens AccountActivity from the
 * main screen's account row and waits for the list. The checks compare the database order and
 * login marks from stored() with the account shown on the token tab.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.shfengqu.aq.mobilecenter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;

/** Three stored accounts managed from MeFragment's account row: switch, unbind the current one, swipe-delete. */
public class AccountManageTest extends AppTestBase {
	private MainActivity main;
	private AccountActivity screen;
	private ListView list;

	private void openAccounts() throws Exception {
		storeUser("a@163.com", "甲公司", false, 1000);
		storeUser("b@qq.com", "乙公司", true, 3000);
		storeUser("c@126.com", "丙公司", false, 2000);
		main = AppHost.launch();
		main.findViewById(R.id.account_meitem).performClick();
		screen = AppHost.follow(main, AccountActivity.class);
		list = (ListView) screen.findViewById(R.id.account_listview);
		// Four children: the three account rows plus one further child of the list.
		assertTrue(AppHost.loopUntil(() -> list.getChildCount() == 4, 3000));
	}

	private void tapRow(int position) throws Exception {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		// A row counts as opened once the unbind button can be found on the screen.
		assertTrue(AppHost.loopUntil(() -> screen.findViewById(R.id.unbind_account_button) != null, 3000));
	}

	/**
	 * Down time and event time are both the current uptime, as for a single fresh touch.
	 */
	private static MotionEvent touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	private static List<String> stored() {
		List<String> names = new ArrayList<>();
		for (Object user : new UserAuthBusiness(RuntimeEnvironment.getApplication()).queryAll()) {
			names.add(((User) user).userName + (((User) user).isLogin ? "*" : ""));
		}
		return names;
	}

	private void tokenTabShows(String name) throws Exception {
		// Polls for up to 3 seconds, because the token tab updates asynchronously after an account
		// change.
		assertTrue(AppHost.loopUntil(() -> AppHost.tokenTab(main).contains("account: 账号：" + name + "\n"), 3000));
	}

	@Test
	public void switchingMakesTheTappedAccountCurrent() throws Exception {
		openAccounts();
		tokenTabShows("b@qq.com");
		tapRow(0);
		// This presses the unbund_account_button id, which is a different button from
		// unbind_account_button; the app acts on ACTION_DOWN alone.
		screen.findViewById(R.id.unbund_account_button).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
		assertTrue(screen.isFinishing());
		// Only the tapped account is now marked, and the previous current account loses its mark.
		assertEquals(List.of("a@163.com*", "b@qq.com", "c@126.com"), stored());
		tokenTabShows("a@163.com");
	}

	@Test
	public void unbindingTheCurrentOneActivatesTheLatestOfTheRest() throws Exception {
		openAccounts();
		tapRow(1);
		// For the current account, the switch button is hidden and only unbind is offered.
		assertEquals(View.GONE, screen.findViewById(R.id.unbund_account_button).getVisibility());
		screen.findViewById(R.id.unbind_account_button).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
		assertTrue(screen.isFinishing());
		// The current account is deleted, and c (activation 2000) wins over a (activation 1000) as
		// the latest of the remaining two.
		assertEquals(List.of("a@163.com", "c@126.com*"), stored());
		tokenTabShows("c@126.com");
	}

	@Test
	public void swipeAndDeleteRemovesTheRow() throws Exception {
		openAccounts();
		View row = list.getChildAt(0);
		float y = row.getTop() + row.getHeight() / 2f;
		// A leftward swipe across the first row, from 10 px short of the right edge to x = 10,
		// opens its menu.
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, list.getWidth() - 10, y));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, y));
		// The row's second child is its swipe menu.
		View menu = ((ViewGroup) row).getChildAt(1);
		assertEquals(View.VISIBLE, menu.getVisibility());
		((ViewGroup) menu).getChildAt(0).performClick();
		// Deleting a non-current account keeps the current login as it was.
		assertEquals(List.of("b@qq.com*", "c@126.com"), stored());
		assertTrue(AppHost.loopUntil(() -> list.getChildCount() == 3, 3000));
		assertEquals("b@qq.com", AppHost.text(screen, R.id.me_item_title_textview));
		// Unlike switching or unbinding, deleting from the swipe menu keeps the screen open.
		assertFalse(screen.isFinishing());
	}
}
