/*
 * Robolectric test of AppListActivity paging with the data service bound. It waits for page one of
 * ten apps and checks the first row's size, download count and rounded icon. It then triggers a
 * load-more while offline and again while online, and expects page 2 in the adapter. Finally, it
 * pulls down with the API host pointing at a closed port, which keeps the list, then pulls again
 * to reload page 1.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.renvanex.androidtoken.domain.AppInfo;
import com.renvanex.androidtoken.ui.activity.AppListActivity;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedListAct;
import com.renvanex.androidtoken.ui.pullrefresh.PullToRefreshListView;
import com.shfengqu.aq.mobilecenter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;

import standin.AppHost;

public class AppListTest extends AppTestBase {
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static boolean firstApp(ListView list, String name) {
		// True only when a row has been laid out, the adapter holds ten items, and the first row's
		// name matches.
		return list.getChildCount() > 0 && list.getAdapter().getCount() == 10
				&& text(list.getChildAt(0), R.id.appname_textview).equals(name);
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
	}

	@Test
	public void pageOneThenLoadMoreThenPullBack() throws Exception {
		// Without this binding the activity could not reach the database service.
		registerDataService();
		AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
		PullToRefreshListView pull = AbstractLoadedListAct.getPullRefreshListView(activity);
		ListView list = pull.getRefreshableView();
		assertTrue(AppHost.loopUntil(() -> firstApp(list, "邮箱"), 8000));
		View row = list.getChildAt(0);
		assertEquals("5.59MB", text(row, R.id.applist_appsize));
		assertEquals("51850", text(row, R.id.applist_download_people_number));
		ImageView icon = (ImageView) row.findViewById(R.id.appicon_imageview);
		// The icon becomes a RoundedDrawable only after the image loader has fetched and displayed
		// it.
		assertTrue(AppHost.loopUntil(() -> icon.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable, 8000));

		// scrolled to the end: offline it ends at once, online the page-2 answer replaces the list
		list.setSelection(9);
		// The result is not asserted; this only gives the list up to 2 seconds to scroll.
		AppHost.loopUntil(() -> list.getLastVisiblePosition() == 9, 2000);
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = manager.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(manager);
		// With no active network, the scroll-idle event at the end of the list cannot start a
		// load.
		network.setActiveNetworkInfo(null);
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The saved network info is restored, so the second idle event does load page 2.
		network.setActiveNetworkInfo(online);
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The first adapter item having id 11 shows that page 2 replaced page 1 instead of being
		// appended to it.
		assertTrue(AppHost.loopUntil(() -> ((AppInfo) list.getAdapter().getItem(0)).id == 11, 8000));
		list.setSelection(0);
		// After scrolling back to the top, the first row shows page 2's first app and the adapter
		// still holds ten items.
		assertTrue(AppHost.loopUntil(() -> firstApp(list, "网盘同步"), 2000));
		// Looping until false simply runs the main looper for the full second.
		AppHost.loopUntil(() -> false, 1000); // the list's own end of the load (500 ms later)

		// a pull while the server is down ends the refresh and keeps the list; the next pull reloads page 1
		String host = System.getProperty("api.host");
		// Port 1 on localhost is expected to refuse the connection, making the refresh fail.
		System.setProperty("api.host", "http://localhost:1");
		try {
			pullDown(pull);
			AppHost.loopUntil(() -> false, 1500);
		} finally {
			// Restored in finally so that later requests and tests use the real host again.
			System.setProperty("api.host", host);
		}
		// The failed refresh left page 2 in place.
		assertTrue(firstApp(list, "网盘同步"));
		pullDown(pull);
		assertTrue(AppHost.loopUntil(() -> firstApp(list, "邮箱"), 8000));
	}

	/**
	 * The pointer goes down at y = 10 and moves through 40 to 200, a 190 px drag, before it is
	 * released.
	 */
	private static void pullDown(View pull) {
		touch(pull, MotionEvent.ACTION_DOWN, 10);
		touch(pull, MotionEvent.ACTION_MOVE, 40);
		touch(pull, MotionEvent.ACTION_MOVE, 200);
		touch(pull, MotionEvent.ACTION_UP, 200);
	}
}
