/*
 * Main token screen: shows the current one-time code, its progress, the account name and the
 * synced clock time, and prompts the user to bind an account when none is stored. It registers
 * with the default EventBus in onCreate and unregisters in onDetach; onCreateView builds the views
 * and onActivityCreated then starts a time sync. TimeSyncEvent refreshes the code area, clock and
 * bind prompt, while TimedFlag reports whether a manual sync succeeded. Tapping the clock row
 * calls syncTime again, the bind button opens the QR scanner, and the code view copies the code
 * through copyToClipboard.
 */
package com.renvanex.androidtoken.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.renvanex.androidtoken.ui.fragment.base.AbstractFragmentLoaded;
import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;
import com.renvanex.androidtoken.ui.widget.DynamicLayoutView;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.zxing.activity.CaptureActivity;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.AnimatorEvent;
import unnamed.DateFormatUtils;
import unnamed.NetworkUtil;
import unnamed.NtpClient;
import unnamed.TimeSyncEvent;
import unnamed.TimedFlag;
import unnamed.TouchButtonListener;

public class TokenFragment extends AbstractFragmentLoaded implements View.OnClickListener, TouchButtonListener{

  private RenvaNexAnimatorView animatorView;
  private TextView bindMessageText;
  private TextView currentTimeText;
  private DynamicLayoutView passwordView;
  private TextView userNameText;
  private View userInfoLayout;
  private NormalButtonItem bindButton;
  private View qrButton;
  private RelativeLayout timeLayout;
  private ProgressBar progressBar;
  /**
   * Shared client from getInstance, set in initViews; syncTime checks it for null because it can
   * run before the views exist.
   */
  private NtpClient ntpClient;

  /**
   * Left empty: data here comes from bus events and the auth store, not from loaded entities.
   */
  @Override public void onEntityLoaded(EntityBase entity) {

  }

  public void initViews(View view) {
    animatorView = (RenvaNexAnimatorView) view.findViewById(R.id.bianfenganimator_token);
    ntpClient = NtpClient.getInstance();
    qrButton = view.findViewById(R.id.start_zxing_qr);
    qrButton.setOnClickListener(this);
    passwordView = (DynamicLayoutView) view.findViewById(R.id.dynamic_password_view);
    passwordView.setOnClickListener(this);
    progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
    currentTimeText = (TextView) view.findViewById(R.id.token_currenttime);
    timeLayout = (RelativeLayout) view.findViewById(R.id.token_currenttime_layout);
    bindMessageText = (TextView) view.findViewById(R.id.main_token_bind_message);
    userNameText = (TextView) view.findViewById(R.id.userName_text_me);
    // A TextView's marquee scrolling, if its layout enables it, only runs while the view is
    // selected.
    userNameText.setSelected(true);
    userInfoLayout = view.findViewById(R.id.userinfo_layout_me);
    userInfoLayout.setOnClickListener(this);
    timeLayout.setOnClickListener(this);
    bindButton = (NormalButtonItem) view.findViewById(R.id.main_token_bind_quitly);
    bindButton.setOnTouchNormalButtonListener(this);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the first sync starts once the views and ntpClient are set.
    syncTime();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  /**
   * One listener serves four ids; the clock row re-syncs time and the user info case ends at
   * default.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.token_currenttime_layout:
        syncTime();
        break;
      case R.id.start_zxing_qr:
        CaptureActivity.start(getActivity());
        break;
      case R.id.dynamic_password_view:
        copyToClipboard(passwordView.getNumberResource(), getActivity());
        break;
      case R.id.userinfo_layout_me:
        AccountActivity.start(getActivity());
      default:
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_token, container, false);
    initViews(view);
    return view;
  }

  @Override public void onDetach() {
    super.onDetach();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onPause() {
    super.onPause();
  }

  public void onEventMainThread(TimeSyncEvent event) {
    if (event != null) {
      // The clock text is updated from event.time whether or not a token is present.
      currentTimeText.setText(DateFormatUtils.formatDateTime(event.time));
      if (!TextUtils.isEmpty(event.token)) {
        userInfoLayout.setVisibility(View.VISIBLE);
        userNameText.setText(getResources().getString(R.string.account_name, event.userName));
        progressBar.setProgress(event.progress);
        passwordView.setNumberResource(event.token);
      } else {
        progressBar.setProgress(0);
        passwordView.setNumberResource(getActivity().getResources().getString(R.string.release_main_passcode_default));
        userInfoLayout.setVisibility(View.INVISIBLE);
        userNameText.setText("");
      }
    }
    // Runs for every event, including a null one, so the bind prompt follows the stored accounts.
    refreshBindState();
  }

  public void onEventMainThread(TimedFlag timedFlag) {
    // A time above zero is treated as a successful sync and shown; zero or negative only shows the
    // failure toast.
    if (timedFlag.time > 0) {
      Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.release_time_refresh_success),
          Toast.LENGTH_LONG).show();
      currentTimeText.setText(DateFormatUtils.formatDateTime(timedFlag.time));
    } else {
      Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.release_time_refresh_failed),
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Copies the password to the clipboard unless it is all zeros.
   */
  public void copyToClipboard(String password, Context context) {
    // A null or empty password does nothing; an all-zero one shows a different toast and is not
    // copied.
    if (!TextUtils.isEmpty(password)) {
      if (!isZeroCode(password)) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlabelled clip holding the trimmed text.
        ClipData cd = ClipData.newPlainText(null, password.trim());
        clipboardManager.setPrimaryClip(cd);
        Toast.makeText(context, context.getResources().getString(R.string.release_token_clip_success), Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(context, context.getResources().getString(R.string.release_token_clip_null), Toast.LENGTH_SHORT).show();
      }
    }
  }

  public boolean isZeroCode(String code){
    // Parsing makes "000000" count as zero; non-numeric text or values beyond int range throw
    // NumberFormatException.
    int codeInt = Integer.parseInt(code);
    return  0 == codeInt;
  }

  public void syncTime() {
    // With no network only a toast appears and no request is made.
    boolean networkAvailable = NetworkUtil.isNetworkAvailable(getActivity());
    if (networkAvailable) {
      if (ntpClient != null) {
        // The request runs asynchronously with a fixed host and the number 3000; nothing comes
        // back to this method.
        ntpClient.requestTimeAsync("ntp1.vendor.example", 3000);
      }
    } else {
      Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.release_check_network), Toast.LENGTH_LONG)
          .show();
    }
  }

  /**
   * The bind button leads to the QR scanner, the same screen as the scan button.
   */
  @Override public void onTouchButton(View v) {
    CaptureActivity.start(getActivity());
  }

  public void refreshBindState() {
    UserAuthBusiness userAuthBusiness = new UserAuthBusiness(getActivity());
    // Builds a new business object and reads every stored auth on each call, which happens after
    // every TimeSyncEvent.
    List authsList = userAuthBusiness.queryAll();
    // Any stored auth hides both the prompt and the bind button; a null or empty list shows them
    // with the not-bound text.
    if (authsList != null && authsList.size() > 0) {
      bindMessageText.setVisibility(View.GONE);
      bindButton.setVisibility(View.GONE);
    } else {
      bindMessageText.setVisibility(View.VISIBLE);
      bindButton.setVisibility(View.VISIBLE);
      bindMessageText.setText(getResources().getString(R.string.release_account_bind_notyet));
    }
  }

  /**
   * Called by EventBus on the main thread when an AnimatorEvent is posted.
   */
  public void onEventMainThread(AnimatorEvent event) {
    animatorView.startAnimating();
  }
}
