/*
 * Hosts two tab fragments and a bottom indicator that switches between them, starting with the
 * first fragment shown and the second hidden. The activity registers with the event bus in
 * onCreate and unregisters in onDestroy, and FlagHolder events set a refresh flag. The back key
 * returns to the first tab when it is hidden. Otherwise a second back press within two seconds
 * stops the dynamic service and exits the app. onResume uses the refresh flag to jump back to the
 * first tab once.
 */
package com.renvanex.androidtoken.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.renvanex.androidtoken.config.BFApplication;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.service.DynamicService;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.FragmentIndicator;
import com.shfengqu.aq.mobilecenter.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import unnamed.FlagHolder;
import unnamed.TabSwitchListener;

public class MainActivity extends AbstractLoadedAct {
    private FragmentIndicator indicator = null;
    /**
     * Index 0 is the token fragment and index 1 the me fragment; both are looked up in the layout,
     * not created here.
     */
    private Fragment[] fragments;
    private FragmentManager fragmentManager = null;
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the quit toast.
     */
    private long lastBackTime = 0;
    /**
     * Set by FlagHolder events and cleared in onResume only when it triggers the switch.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);

        // Update checks are allowed on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        /**
         * 初始化Fragment
         */
        initFragments();
    }

    public void initFragments() {
        fragments = new Fragment[2];
        fragmentManager = getSupportFragmentManager();
        fragments[0] = getSupportFragmentManager().findFragmentById(R.id.token_fragment);
        fragments[1] = getSupportFragmentManager().findFragmentById(R.id.me_fragment);
        // Initial state is the first fragment visible and the second hidden, matching indicator
        // position 0 set below.
        getSupportFragmentManager().beginTransaction().hide(fragments[1]).show(fragments[0])
                .commit();
        // 底部导航的指示器
        indicator = (FragmentIndicator) findViewById(R.id.low_indicator);
        indicator.setIndicator(0);
        // getFragments exposes the private fragment array to outside classes such as this
        // listener, which receives the activity.
        indicator.setOnIndicatorListener(new TabSwitchListener(this));
    }

    public static Fragment[] getFragments(MainActivity activity) {
        return activity.fragments;
    }

    public void stopDynamicService() {
        stopService(new Intent(this, DynamicService.class));
    }

    @Override
    public void onDataLoaded(EntityBase entity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FlagHolder holder) {
        this.needRefresh = holder.enabled;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Any key pressed while the first fragment is hidden restores it and the indicator. flag
        // stays false, so the event is reported as not handled.
        if (fragments[0].isHidden()) {
            indicator.setIndicator(0);
            getSupportFragmentManager().beginTransaction().hide(fragments[1]).show(fragments[0])
                    .commit();
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double press to exit: presses at 10000 and 11500 ms differ by 1500, not over 2000,
            // so the second one exits. A press at 13000 instead would show the toast again and
            // restart the window.
            if ((System.currentTimeMillis() - lastBackTime) > 2 * 1000) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.quit_app), Toast.LENGTH_SHORT)
                        .show();
                lastBackTime = System.currentTimeMillis();
            } else {
                // The service is stopped and analytics is told of the process kill before the
                // app-wide exit.
                stopDynamicService();
                MobclickAgent.onKillProcess(this);
                BFApplication.exitApp();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches only when a refresh was flagged and the first fragment is hidden. If the first
        // fragment is already visible, needRefresh stays true.
        if (needRefresh && fragments[0].isHidden()) {
            indicator.setIndicator(0);
            getSupportFragmentManager().beginTransaction().hide(fragments[1]).show(fragments[0])
                    .commit();
            needRefresh = false;
        }
    }

}
