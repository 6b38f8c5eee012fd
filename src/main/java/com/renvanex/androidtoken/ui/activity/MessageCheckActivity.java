/*
 * Binds this device to an account after an SMS verification code is entered. A button touch sends
 * the typed code with the basic auth and user name from the starting intent. The loaded User
 * arrives in onDataLoaded, and bindDevice creates a token account from its name and secret key,
 * then submits the serial and current passcode. On bind success the user is saved, a StringPair of
 * name and secret key is posted on the event bus, and the success screen replaces this one. Time
 * comes from TimeSyncEvent, and static accessors expose the edit box, pending code and six-digit
 * matcher to outside classes.
 */
package com.renvanex.androidtoken.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.BasicAuth;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.renvanex.aq.tokensdk.TokenProvider;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppLogger;
import unnamed.BackClickListener;
import unnamed.DensityUtil;
import unnamed.MessageCheckHandler;
import unnamed.SmsReceiver;
import unnamed.StringPair;
import unnamed.TimeSyncEvent;
import unnamed.TouchButtonListener;

public class MessageCheckActivity extends AbstractLoadedAct implements
        View.OnClickListener, TouchButtonListener, BackClickListener {
    private TitleView titleView;
    private NormalButtonItem confirmButton;
    private Handler handler;
    /**
     * bindDevice creates an account in this instance and reads its serial and passcode from it.
     */
    private TokenProvider tokenProvider = new TokenProvider();
    /**
     * Only read and written through the static accessors; nothing else in this class uses it.
     */
    private String pendingCode;
    /**
     * Set from the latest TimeSyncEvent. It stays 0 until one arrives, which makes
     * getElapsedMinutes return 0.
     */
    private long timeMillis = 0;
    /**
     * Only showCancelDialog shows it, but dismissLoading also closes it, so every call to
     * dismissLoading closes the cancel prompt too.
     */
    private Dialog loadingDialog;
    private EditText codeEdit;
    private UserAuthBusiness userAuthBusiness;
    private User user;

    /**
     * Matches exactly six digits with no digit directly before or after. "1234567" gives no match,
     * while "code 123456." gives 123456.
     */
    private String sixDigitPattern = "(?<!\\d)\\d{6}(?!\\d)";
    /**
     * Registered in onResume and unregistered in onPause, so it listens only while this screen is
     * in front.
     */
    BroadcastReceiver smsReceiver = new SmsReceiver(this);

    /**
     * Both extras are read later: basic_auth by bindDevice and onTouchButton, user_name by
     * onTouchButton.
     */
    public static void start(Activity activity, BasicAuth auth, String userName) {
        Intent intent = new Intent(activity, MessageCheckActivity.class);
        intent.putExtra("basic_auth", auth);
        intent.putExtra("user_name", userName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_check);
        EventBus.getDefault().register(this);
        initViews();
        handler = new MessageCheckHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Highest possible priority, so this receiver comes first in the ordered broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(smsReceiver);
    }

    public void initViews() {
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        userAuthBusiness = new UserAuthBusiness(this);
        confirmButton = (NormalButtonItem) findViewById(R.id.normal_buttonitem_message_check);
        confirmButton.setOnTouchNormalButtonListener(this);
        titleView = (TitleView) findViewById(R.id.message_check_titleView);
        titleView.setOnBackListener(this);
        codeEdit = (EditText) findViewById(R.id.account_manage_message_edittext);
    }

    @Override
    public void onDataLoaded(EntityBase entity) {
        // Precondition: the loaded entity must be a User, or the cast throws ClassCastException.
        bindDevice((User) entity);
    }

    public void bindDevice(User user) {

        BasicAuth basicAuth = getIntent().getParcelableExtra("basic_auth");
        // Kept so that onBindSuccess can save and post the same user.
        this.user = user;
        long id = tokenProvider.createAccount(user.userName, user.secretKey);

        String serial = tokenProvider.getSerialNumber(id);
        // The passcode is computed for the synced time in whole minutes; timeMillis 120000 gives
        // minute 2.
        String code = tokenProvider.getPasscode(id, getElapsedMinutes());
        submitRequest(ApiManager.bindMobileDevice(basicAuth.sid, user.userName, serial,
                code));
    }

    @Override
    public void onBindSuccess() {
        super.onBindSuccess();
        // Order matters here: save, post the name and key, close the dialog, open the success
        // screen, then close this one.
        boolean isInsert = userAuthBusiness.saveLoginUser(user);
        AppLogger.debug(getClass(), "isInsert User =" + isInsert);
        EventBus.getDefault().post(new StringPair(user.userName, user.secretKey));
        dismissLoading();
        SuccessBindActivity.start(this);
        closeActivity();
    }

    public long getElapsedMinutes() {
        // Integer division floors, so 119999 ms gives 1 and 120000 gives 2.
        return (timeMillis / (60 * 1000));
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public Handler getHandler() {
        return handler;
    }

    public void showCancelDialog() {
        // Each call resets the dialog content and reattaches both button listeners. The width is
        // 310 dp converted to pixels.
        loadingDialog.setContentView(R.layout.cancel_bind_dialog_layout);
        loadingDialog.setCancelable(true);
        TextView yesTextView = (TextView) loadingDialog.findViewById(R.id.yes_button);
        yesTextView.setOnClickListener(this);
        TextView noTextView = (TextView) loadingDialog.findViewById(R.id.no_button);
        noTextView.setOnClickListener(this);
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.width = DensityUtil.dip2px(this, 310);
        loadingDialog.getWindow().setAttributes(lp);

        // Repeated back presses do not call show again on a dialog that is already visible.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TimeSyncEvent syncEvent) {
        this.timeMillis = syncEvent.time;
    }

    @Override
    public void onClick(View v) {
        // Only the yes button closes the screen; no and any other view just fall through to
        // dismissing the dialog.
        switch (v.getId()) {
            case R.id.yes_button:
                closeActivity();
                break;

            default:
                break;
        }
        dismissLoading();
    }

    @Override
    public void onTouchButton(View v) {
        String messageCode = codeEdit.getText().toString().trim();
        // The code is trimmed, so an empty or whitespace-only entry shows a short toast and sends
        // nothing.
        if (TextUtils.isEmpty(messageCode))
            Toast.makeText(this, R.string.release_main_me_messagecode_notbe_null, Toast.LENGTH_SHORT)
                    .show();
        else {
            showLoading();
            BasicAuth basicAuth = getIntent().getParcelableExtra("basic_auth");
            submitRequest(ApiManager.bindTokenAuth(basicAuth,
                    getIntent().getStringExtra("user_name"), messageCode));
        }

    }

    @Override
    public void onBackClick(View v) {
        showCancelDialog();

    }

    @Override
    public void onRequestFailed(String msg) {
        // Closes the dialog and shows the returned message in a long toast.
        super.onRequestFailed(msg);
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the cancel prompt in place of closing the screen; other keys go on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提取指定字符串中的6位数字
     */
    private String matchSixDigitCode(String message) {
        // Null or empty input returns null without running the pattern.
        if (TextUtils.isEmpty(message))
            return null;
        Pattern pattern = Pattern.compile(sixDigitPattern);
        Matcher matcher = pattern.matcher(message);
        // Only the first match is returned; "111111 or 222222" gives 111111.
        if (matcher.find())
            return matcher.group();
        return null;
    }

    public static EditText getCodeEditText(MessageCheckActivity activity) {
        return activity.codeEdit;
    }

    public static String getPendingCode(MessageCheckActivity activity) {
        return activity.pendingCode;
    }

    public static void setPendingCode(MessageCheckActivity activity, String code) {
        activity.pendingCode = code;
    }

    /**
     * Static wrapper so outside classes can call the private matcher.
     */
    public static String matchSixDigitCode(MessageCheckActivity activity, String message) {
        return activity.matchSixDigitCode(message);
    }
}
