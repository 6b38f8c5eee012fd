package com.renvanex.androidtoken.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.service.DynamicService;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.shfengqu.aq.mobilecenter.R;

import unnamed.DensityUtil;
import unnamed.SplashJumpTask;

public class SplashActivity extends AbstractLoadedAct {
    private TextView copyrightView;

    public void startDelayedJump() {
        // new Handler() binds to the looper of the calling thread, which is the main thread when
        // called from onCreate.
        new Handler().postDelayed(new SplashJumpTask(this), 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DynamicService.launch(this);
        startDelayedJump();
        copyrightView = (TextView) findViewById(R.id.splash_bainfeng_copyright);
        copyrightView.setText(getResources().getString(
                R.string.splash_bainfeng_copyright,
                DensityUtil.getVersionName(this)));
    }

    @Override
    public void onDataLoaded(EntityBase entity) {

    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

}
