/*
 * Confirmation screen shown after a device is bound. The done button and the title's back action
 * both just close it, and start opens it from any activity without extras.
 */
package com.renvanex.androidtoken.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.shfengqu.aq.mobilecenter.R;

import unnamed.BackClickListener;
import unnamed.TouchButtonListener;

public class SuccessBindActivity extends AbstractLoadedAct implements
        TouchButtonListener, BackClickListener {

    private NormalButtonItem doneButton;
    private TitleView titleView;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SuccessBindActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_bind);
        initViews();
    }

    /**
     * Both listeners point at this activity, and each handler calls closeActivity, so either
     * action ends the screen the same way.
     */
    public void initViews() {
        titleView = (TitleView) findViewById(R.id.message_successind_titleView);
        titleView.setOnBackListener(this);
        doneButton = (NormalButtonItem) findViewById(R.id.normal_buttonitem_successbind);
        doneButton.setOnTouchNormalButtonListener(this);
    }

    @Override
    public void onTouchButton(View v) {
        closeActivity();
    }

    @Override
    public void onBackClick(View v) {
        closeActivity();
    }

}
