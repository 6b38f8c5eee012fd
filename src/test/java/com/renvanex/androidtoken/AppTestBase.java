package com.renvanex.androidtoken;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.database.base.DataBaseConfig;
import com.renvanex.androidtoken.database.base.DatabaseOpenHelper;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.service.DataBaseGetIntentServiceHandler;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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
	public static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
	protected StandInServer server;

	@Before
	public void resetApp() throws Exception {
		setStatic(DatabaseOpenHelper.class, "mDatabaseOpenHelper", null);
		setStatic(DataBaseConfig.class, "mBaseConfig", null);
		setStatic(EventBus.class, "defaultInstance", null);
		server = AppHost.servers(0);
	}

	@After
	public void stopService() {
		if (AppHost.service != null) {
			AppHost.service.destroy();
			AppHost.service = null;
		}
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Lets activities bind the database get service, as the system would. */
	protected static void registerDataService() {
		DataBaseGetIntentServiceHandler handler = Robolectric.setupService(DataBaseGetIntentServiceHandler.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), DataBaseGetIntentServiceHandler.class),
				handler.onBind(new Intent()));
	}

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

	/** RFC 4226 HOTP (HMAC-SHA1, 6 digits) of a base32 secret: the reference the token must match. */
	protected static String hotp(String base32, long counter) throws Exception {
		ByteBuffer key = ByteBuffer.allocate(base32.length() * 5 / 8);
		long bits = 0;
		int count = 0;
		for (char c : base32.toCharArray()) {
			bits = (bits << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
			count += 5;
			if (count >= 8) {
				count -= 8;
				key.put((byte) (bits >> count));
			}
		}
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key.array(), "HmacSHA1"));
		byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
		int offset = hash[19] & 0xf;
		int code = (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1000000;
		return String.format("%06d", code);
	}
}
