/*
 * Base class for the Robolectric tests. Before each test it clears the static database helper,
 * database config and default EventBus, so each is created anew. It then obtains the server handle
 * from AppHost. After each test it destroys any service that AppHost started. It also gives
 * subclasses helpers to bind the database service, insert users, read the latest toast, and press
 * buttons.
 */
package com.renvanex.androidtoken;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.database.base.DataBaseConfig;
import com.renvanex.androidtoken.database.base.DatabaseOpenHelper;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.service.DataBaseGetIntentServiceHandler;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;

/** Each test gets a fresh database and event bus, the server stand-ins and no running service. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Secret key given to every user that storeUser inserts; passcodes in the tests are computed
	 * from it.
	 */
	public static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
	protected StandInServer server;

	@Before
	public void resetApp() throws Exception {
		// Setting these statics to null assumes the classes create a fresh instance on next use,
		// so no test sees another test's database or subscribers.
		setStatic(DatabaseOpenHelper.class, "mDatabaseOpenHelper", null);
		setStatic(DataBaseConfig.class, "mBaseConfig", null);
		setStatic(EventBus.class, "defaultInstance", null);
		server = AppHost.servers(0);
	}

	@After
	public void stopService() {
		// Destroyed and cleared, so the next test starts with no running service.
		if (AppHost.service != null) {
			AppHost.service.destroy();
			AppHost.service = null;
		}
	}

	/**
	 * Sets a static field through reflection, with a null target because the field is static. A
	 * renamed field makes this throw NoSuchFieldException.
	 */
	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Lets activities bind the database get service, as the system would. */
	protected static void registerDataService() {
		DataBaseGetIntentServiceHandler handler = Robolectric.setupService(DataBaseGetIntentServiceHandler.class);
		// Maps the service's component name to the binder returned by onBind, so bindService calls
		// from the app receive this instance.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), DataBaseGetIntentServiceHandler.class),
				handler.onBind(new Intent()));
	}

	/**
	 * Inserts a user whose real name equals its user name. The one number is used as both bind
	 * time and activation time, which tests use to order accounts.
	 */
	protected static User storeUser(String name, String organization, boolean login, long activationTime) {
		User user = new User();
		user.userName = name;
		user.realName = name;
		user.organization = organization;
		user.secretKey = SECRET;
		user.isLogin = login;
		user.bindTime = activationTime;
		user.activationTime = activationTime;
		new UserAuthBusiness(RuntimeEnvironment.getApplication()).insert(user);
		return user;
	}

	protected static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses a button as a finger does (the app's buttons act on ACTION_DOWN). */
	protected static void press(Activity activity, int button) {
		// Down time and event time are both now, and the touch is at (1, 1) on the view.
		long now = SystemClock.uptimeMillis();
		activity.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}
}
