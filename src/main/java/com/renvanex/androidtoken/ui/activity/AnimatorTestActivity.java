/*
 * A bare FragmentActivity that only inflates the splash layout and has no logic of its own.
 */
package com.renvanex.androidtoken.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.shfengqu.aq.mobilecenter.R;

public class AnimatorTestActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
	}

}
