/*
 * Covers MainActivity's two tabs, the Me rows, the logo animations, MoreFragment and the database
 * services. The tokenTab and meTab helpers idle the main looper and assert that exactly one of the
 * token and me fragments is shown, so every tab check also proves the two never show together.
 * QueryActivity is a minimal AbstractLoadedAct whose request entity and result type come from its
 * intent. With query and save, the last test writes users through DataBaseSaveIntentServiceHandler
 * and reads them back through the loaded-activity callbacks.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.hotp;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.dispatch.HttpRequestEntity;
import com.renvanex.androidtoken.domain.BasicAuth;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.enums.ResultType;
import com.renvanex.androidtoken.service.DataBaseSaveIntentServiceHandler;
import com.renvanex.androidtoken.service.DynamicService;
import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.renvanex.androidtoken.ui.activity.AnimatorTestActivity;
import com.renvanex.androidtoken.ui.activity.CalibrationTimeActivity;
import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.renvanex.androidtoken.ui.activity.FeedBackActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.fragment.MoreFragment;
import com.renvanex.androidtoken.ui.widget.DynamicLayoutView;
import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import standin.AppHost;
import unnamed.FlagHolder;

public class MainScreenTest extends AppTestBase {
	/**
	 * Idles first so posted visibility changes apply. The != assertion fails if both fragments, or
	 * neither, are shown.
	 */
	private static boolean tokenTab(MainActivity main) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.token_fragment).isShown() != main.findViewById(R.id.me_fragment).isShown());
		return main.findViewById(R.id.token_fragment).isShown();
	}

	/**
	 * Package-private so TokenTabTest can reuse it. It taps the second child of the bottom
	 * indicator, which must leave the Me tab shown.
	 */
	static void meTab(MainActivity main) {
		((ViewGroup) main.findViewById(R.id.low_indicator)).getChildAt(1).performClick();
		assertFalse(tokenTab(main));
	}

	@Test
	public void tabsKeysBackTwiceAndFlagOnResume() throws Exception {
		MainActivity main = AppHost.launch();
		assertTrue(tokenTab(main));
		meTab(main);
		// Volume up on the Me tab switches back to the token tab.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(tokenTab(main));

		meTab(main);
		// A FlagHolder of true on the bus, followed by pause and resume, must bring the token tab
		// back on resume.
		EventBus.getDefault().post(new FlagHolder(true));
		new Instrumentation().callActivityOnPause(main);
		new Instrumentation().callActivityOnResume(main);
		assertTrue(tokenTab(main));

		// The first back press only shows the quit toast. The second finishes the activity and
		// stops DynamicService.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.quit_app), latestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		assertEquals(DynamicService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void meRowsOpenTheirScreens() throws Exception {
		MainActivity main = AppHost.launch();
		meTab(main);
		// Each row pairs a Me item id with the activity its click must start.
		// getNextStartedActivity consumes the intent, so each row's check sees only its own start.
		Object[][] rows = { { R.id.account_meitem, AccountActivity.class },
				{ R.id.calibration_time_meitem, CalibrationTimeActivity.class },
				{ R.id.checkupdate_meitem, CheckUpdateActivity.class }, { R.id.feedback_meitem, FeedBackActivity.class } };
		for (Object[] row : rows) {
			main.findViewById((Integer) row[0]).performClick();
			assertEquals(((Class<?>) row[1]).getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * A logo counts as drawing while its animation thread exists and is alive.
	 */
	private static boolean drawing(RenvaNexAnimatorView view) {
		Thread thread = RenvaNexAnimatorView.getAnimThread(view);
		return thread != null && thread.isAlive();
	}

	@Test
	public void logoAnimationsLoopAndRestartOnATap() throws Exception {
		MainActivity main = AppHost.launch();
		RenvaNexAnimatorView token = (RenvaNexAnimatorView) main.findViewById(R.id.bianfenganimator_token);
		RenvaNexAnimatorView me = (RenvaNexAnimatorView) main.findViewById(R.id.bianfenganimator_me);
		assertFalse(drawing(token) || drawing(me));
		// A touch on the token logo must start both tab logos. Their thread then ends, and a
		// later, different thread proves the animation loops.
		token.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(AppHost.loopUntil(() -> drawing(token) && drawing(me), 5000));
		Thread first = RenvaNexAnimatorView.getAnimThread(token);
		assertTrue(AppHost.loopUntil(() -> !drawing(token), 5000));
		assertTrue(AppHost.loopUntil(() -> RenvaNexAnimatorView.getAnimThread(token) != first, 15000));

		// the splash logo (frames at the looper's clock): fade in, slide and hide the light, again after 10 s;
		// a tap restarts the tab logos
		ShadowChoreographer.setPaused(true);
		AnimatorTestActivity splash = Robolectric.buildActivity(AnimatorTestActivity.class).setup().get();
		assertNotNull(splash.findViewById(R.id.splash_bainfeng_copyright));
		View light = splash.findViewById(R.id.renvanex_logo_light);
		assertTrue(AppHost.loopUntil(() -> light.getVisibility() == View.GONE, 8000));
		assertTrue(AppHost.loopUntil(() -> light.getVisibility() == View.VISIBLE, 15000));
		// While the me logo is idle, message 1 is pending on its handler. A tap on the splash
		// layout must remove that message and have drawing resume within 2.5 s.
		assertTrue(AppHost.loopUntil(() -> me.handler.hasMessages(1) && !drawing(me), 5000));
		splash.findViewById(R.id.animator_layout).performClick();
		assertFalse(me.handler.hasMessages(1));
		assertTrue(AppHost.loopUntil(() -> drawing(me), 2500));
	}

	@Test
	public void moreTabShowsTheTokenAndItsGrid() throws Exception {
		// alice is stored as the logged-in account, so the fragment has a secret to compute the
		// code from.
		storeUser("alice", "orgA", true, 1);
		// The launch runs the splash and starts DynamicService before MoreFragment is hosted alone
		// in a plain FragmentActivity.
		AppHost.launch();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commit();
		shadowOf(Looper.getMainLooper()).idle();
		DynamicLayoutView digits = (DynamicLayoutView) host.findViewById(R.id.dynamic_password_view);
		long minute = System.currentTimeMillis() / 60000;
		List<String> codes = Arrays.asList(hotp(SECRET, minute), hotp(SECRET, minute + 1));
		assertTrue(AppHost.loopUntil(() -> codes.contains(digits.getNumberResource()), 3000));
		assertTrue(AppHost.text(host, R.id.userName_text_me).contains("alice"));

		GridView grid = (GridView) host.findViewById(R.id.main_more_gridview);
		// The first grid item only answers with the coming-soon toast.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("敬请期待", latestToast());
	}

	/** An activity with a request (entity and result type from its intent), like AppListActivity. */
	public static class QueryActivity extends AbstractLoadedAct {
		/**
		 * Written by the loader callbacks and polled from the test, hence volatile. null means no
		 * answer has arrived yet.
		 */
		volatile Object answer;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// Set before super.onCreate runs, so the base class has the request when it creates
			// itself.
			setRequestEntity(new HttpRequestEntity(null, 1, (Class<?>) getIntent().getSerializableExtra("entity"), null));
			super.onCreate(savedInstanceState);
		}

		@Override
		public int getResultType() {
			// The ResultType ordinal passed in the intent selects the kind of result; 0 when the
			// extra is absent.
			return getIntent().getIntExtra("type", 0);
		}

		@Override
		public void onEntityLoaded(EntityBase entity) {
			answer = entity;
		}

		@Override
		public void onListLoaded(List list) {
			answer = list;
		}

		@Override
		public void onFailed() {
			// A failure is recorded as the string "failed" so query can return it like any other
			// answer.
			answer = "failed";
		}
	}

	/**
	 * Sets up a QueryActivity for the entity class and result type, waits up to 3 s for any
	 * callback, then destroys the activity and returns what it got.
	 */
	private static Object query(Class<?> entity, ResultType type) throws Exception {
		ActivityController<QueryActivity> controller = Robolectric.buildActivity(QueryActivity.class,
				new Intent().putExtra("entity", entity).putExtra("type", type.ordinal())).setup();
		QueryActivity activity = controller.get();
		assertTrue(AppHost.loopUntil(() -> activity.answer != null, 3000));
		controller.destroy();
		return activity.answer;
	}

	/**
	 * Starts the save service as the app would, then builds it from the captured intent and
	 * delivers one start command. The save counts as done once the service stops itself.
	 */
	private static void save(Intent intent) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.startService(intent.setClass(app, DataBaseSaveIntentServiceHandler.class));
		ServiceController<DataBaseSaveIntentServiceHandler> service = Robolectric
				.buildService(DataBaseSaveIntentServiceHandler.class, shadowOf(app).getNextStartedService()).create()
				.startCommand(0, 1);
		assertTrue(AppHost.loopUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 3000));
	}

	private static User user(String name) {
		User user = new User();
		user.userName = name;
		return user;
	}

	@Test
	public void databaseServicesSaveAndAnswer() throws Exception {
		// save_tag is a ResultType ordinal: ENTITYBASE with one user, ENTITYLISTBASE with a list.
		// Together they store 3 users.
		save(new Intent().putExtra("save_tag", ResultType.ENTITYBASE.ordinal()).putExtra("save_data", user("alice")));
		save(new Intent().putExtra("save_tag", ResultType.ENTITYLISTBASE.ordinal())
				.putParcelableArrayListExtra("save_data", new ArrayList<>(Arrays.asList(user("bob"), user("carol")))));
		assertEquals(3, new UserAuthBusiness(RuntimeEnvironment.getApplication()).queryAll().size());

		// With real service binding on, the activity's request reaches the bound service. The
		// property is cleared afterwards so other tests keep Robolectric's default.
		System.setProperty("robolectric.bindRealServices", "true");
		try {
			assertEquals("alice", ((User) query(User.class, ResultType.ENTITYBASE)).userName);
			assertEquals(3, ((List<?>) query(User.class, ResultType.ENTITYLISTBASE)).size());
			// No BasicAuth rows were stored, so that query must end in onFailed.
			assertEquals("failed", query(BasicAuth.class, ResultType.ENTITYBASE));
		} finally {
			System.clearProperty("robolectric.bindRealServices");
		}
	}
}
