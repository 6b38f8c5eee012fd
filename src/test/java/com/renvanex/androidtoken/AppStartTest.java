package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.ui.activity.SplashActivity;
import com.shfengqu.aq.mobilecenter.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;

public class AppStartTest extends AppTestBase {
	@Test
	public void splashOpensTheTokenTabWithTheBindPrompt() throws Exception {
		MainActivity main = AppHost.launch();
		assertTrue(main.findViewById(R.id.token_fragment).isShown());
		assertFalse(main.findViewById(R.id.me_fragment).isShown());
		// The bind prompt is shown because this test stores no user.
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_token_bind_message).getVisibility());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(AppHost.text(splash, R.id.splash_bainfeng_copyright).contains("1.0"));
	}

	@Test
	public void oneLoggedInUserAndUsersMatchedByNameAndOrganization() {
		UserAuthBusiness users = new UserAuthBusiness(RuntimeEnvironment.getApplication());
		// Two users are stored already logged in, so the single-login rule is exercised.
		storeUser("alice", "orgA", true, 1);
		storeUser("carol", "orgA", true, 2);
		User bob = storeUser("bob", "orgB", false, 3);
		// Called before switching to bob; afterwards only bob is logged in.
		users.updateLoginedUser();
		assertTrue(users.updateUserLogin(bob));
		List<?> logged = users.queryForWhereOne("isLogin", true);
		assertEquals(1, logged.size());
		assertEquals("bob", users.getLoginedUser().userName);

		assertTrue(users.isUserExist("alice", "orgA"));
		assertFalse(users.isUserExist("alice", "orgB"));
		// A name that exists under another organization is neither matched nor deleted.
		assertFalse(users.deleteByNameAndorgnization("alice", "orgB"));
		assertTrue(users.isUserExist("alice", "orgA"));
		assertTrue(users.deleteByNameAndorgnization("alice", "orgA"));
		assertFalse(users.isUserExist("alice", "orgA"));
		// Carol and bob remain after alice is deleted.
		assertEquals(2, users.queryAll().size());
		assertEquals(2, users.queryForPage(1).size());
		// With two users, page 1 and the default cached page both hold everything.
		assertEquals(2, users.queryForDefaultPageCacheData().size());
	}
}
