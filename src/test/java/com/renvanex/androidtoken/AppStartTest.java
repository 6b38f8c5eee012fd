package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.shfengqu.aq.mobilecenter.R;

import org.junit.Test;

import standin.AppHost;

public class AppStartTest extends AppTestBase {
	@Test
	public void splashOpensTheTokenTabWithTheBindPrompt() throws Exception {
		MainActivity main = AppHost.launch();
		assertTrue(main.findViewById(R.id.token_fragment).isShown());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_token_bind_message).getVisibility());
	}
}
