/*
 * Collects a feedback message from the user and sends it through the feedback library's
 * conversation. onCreate first builds the library's user info. When a user is logged in, the
 * contact map holds that user's name and the remark map holds one entry per stored user, keyed by
 * organization. A button touch checks the network, the conversation and the text, in that order,
 * then shows loading, adds the reply, starts a UserInfoUpdater thread and syncs with a
 * FeedbackSyncListener. The static getters and reloadConversation expose the edit box and agent
 * and refresh the cached conversation.
 */
package com.renvanex.androidtoken.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.shfengqu.aq.mobilecenter.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackClickListener;
import unnamed.DateFormatUtils;
import unnamed.FeedbackSyncListener;
import unnamed.NetworkUtil;
import unnamed.TouchButtonListener;
import unnamed.UserInfoUpdater;

public class FeedBackActivity extends AbstractLoadedAct implements
        TouchButtonListener, BackClickListener {
    /**
     * Created in onCreate and exposed to outside classes through getFeedbackAgent.
     */
    private FeedbackAgent agent;
    /**
     * May be null; both syncConversation and onTouchButton check it before calling into it.
     */
    private Conversation conversation;
    private EditText feedbackEdit;
    private NormalButtonItem feedbackButton;
    private TitleView titleView;
    private UserAuthBusiness userAuthBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
        userAuthBusiness = new UserAuthBusiness(this);
        agent = new FeedbackAgent(this);
        // The existing user info is kept. A logged-in user only replaces its contact and remark
        // maps; with no logged-in user it is handed back to the agent unchanged, possibly null.
        UserInfo info = agent.getUserInfo();
        User user = userAuthBusiness.getLoginedUser();
        conversation = agent.getDefaultConversation();

        if (user != null) {
            Map<String, String> contact = new HashMap<String, String>();

            contact.put("Contact", user.userName);
            Map<String, String> remark = new HashMap<String, String>();
            List<User> users = userAuthBusiness.queryAll();
            // i runs from 1 to size and the body reads index i - 1, so each stored user is visited
            // once. Users sharing an organization overwrite each other, and the last one wins. For
            // example, a user named bob in organization A yields the entry A -> bob followed by
            // his compact bind timestamp.
            for (int i = 1; i <= users.size(); i++) {
                remark.put(users.get(i - 1).organization, users.get(i - 1).userName + (DateFormatUtils.formatCompactTimestamp(users.get(i - 1).bindTime)));
            }

            // A fresh UserInfo is made only when the agent had none, so fields already stored on
            // an existing one are kept.
            if (info == null)
                info = new UserInfo();
            info.setContact(contact);
            info.setRemark(remark);
        }
        agent.setUserInfo(info);
    }

    public void initViews() {
        titleView = (TitleView) findViewById(R.id.message_feedback_titleView);
        titleView.setOnBackListener(this);
        feedbackButton = (NormalButtonItem) findViewById(R.id.normal_buttonitem_feedback);
        feedbackButton.setOnTouchNormalButtonListener(this);
        feedbackEdit = (EditText) findViewById(R.id.feedback_edittext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing when no conversation is loaded; the listener is given this activity.
     */
    public void syncConversation() {
        if (conversation != null)
            conversation.sync(new FeedbackSyncListener(this));
    }

    @Override
    public void onTouchButton(View v) {
        // Checks run in order: network, then conversation, then non-empty text. Each failure shows
        // its own long toast and sends nothing.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (conversation != null) {
                String text = feedbackEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // Loading is shown before the reply is added. The user info update runs on its
                    // own thread so this touch handler does not wait for it.
                    showLoading();
                    conversation.addUserReply(text);
                    new Thread(new UserInfoUpdater(this)).start();
                    syncConversation();
                } else
                    Toast.makeText(this,
                            getResources().getString(R.string.release_feedback_not_null),
                            Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.release_feedback_please_bind),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.release_check_network),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackClick(View v) {
        closeActivity();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Replaces the cached conversation with the agent's current default one.
     */
    public void reloadConversation() {
        conversation = agent.getDefaultConversation();
    }

    /**
     * Static accessor that gives outside classes the private edit box.
     */
    public static EditText getFeedbackEditText(FeedBackActivity activity) {
        return activity.feedbackEdit;
    }

    public static FeedbackAgent getFeedbackAgent(FeedBackActivity activity) {
        return activity.agent;
    }
}
