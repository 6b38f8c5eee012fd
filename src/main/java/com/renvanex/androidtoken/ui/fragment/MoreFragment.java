/*
 * Shows the current one-time code, its progress and the account name, all taken from EventBus
 * events, and lets the user copy the code, open the QR scanner or open the account screen.
 * onCreate registers with the default EventBus after the base class builds its response handler,
 * and onDetach unregisters it. onCreateView inflates the layout and hands it to initViews, which
 * wires every click and touch listener to this fragment. A TimeSyncEvent fills or clears the code
 * area, and an AnimatorEvent starts the animator view.
 */
package com.renvanex.androidtoken.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.renvanex.androidtoken.ui.fragment.base.AbstractFragmentLoaded;
import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;
import com.renvanex.androidtoken.ui.widget.DynamicLayoutView;
import com.renvanex.androidtoken.ui.widget.MarqueeTextView;
import com.renvanex.androidtoken.zxing.activity.CaptureActivity;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import unnamed.AnimatorEvent;
import unnamed.MainGridAdapter;
import unnamed.TimeSyncEvent;

public class MoreFragment extends AbstractFragmentLoaded implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener{

  private MarqueeTextView userNameText;
  private DynamicLayoutView passwordView;
  private View userInfoLayout;
  private View qrButton;
  private ProgressBar progressBar;
  private RenvaNexAnimatorView animatorView;
  private GridView moreGrid;

  /**
   * Required by the base class but left empty: everything shown here comes from bus events, not
   * from loaded entities.
   */
  @Override public void onEntityLoaded(EntityBase entity) {

  }

  /**
   * Called only from onCreateView, so the view fields stay null until the layout exists; the event
   * handlers dereference them without checks.
   */
  public void initViews(View view) {
    animatorView = (RenvaNexAnimatorView) view.findViewById(R.id.bianfenganimator_more);
    qrButton = view.findViewById(R.id.start_zxing_qr);
    qrButton.setOnClickListener(this);

    userNameText = (MarqueeTextView) view.findViewById(R.id.userName_text_me);
    userInfoLayout = view.findViewById(R.id.userinfo_layout_me);
    userInfoLayout.setOnClickListener(this);
    passwordView = (DynamicLayoutView) view.findViewById(R.id.dynamic_password_view);
    passwordView.setOnClickListener(this);
    progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

    moreGrid = (GridView) view.findViewById(R.id.main_more_gridview);
    // Touch goes to onTouch below, which swallows move gestures so the grid does not scroll while
    // taps still reach the item click listener.
    moreGrid.setOnTouchListener(this);
    moreGrid.setOnItemClickListener(this);
    MainGridAdapter adapter = new MainGridAdapter(getActivity());
    moreGrid.setAdapter(adapter);
  }

  /**
   * Copies the password to the clipboard unless it is all zeros.
   */
  public void copyToClipboard(String password, Context context) {
    // A null or empty password does nothing, not even a toast.
    if (!TextUtils.isEmpty(password)) {
      if (!isZeroCode(password)) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and holds the trimmed text, so padding from the view is not
        // copied.
        ClipData cd = ClipData.newPlainText(null, password.trim());
        clipboardManager.setPrimaryClip(cd);
        Toast.makeText(context, context.getResources().getString(R.string.release_token_clip_success), Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(context, context.getResources().getString(R.string.release_token_clip_null), Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Compares the numeric value, so "000000" gives true and "123456" false; text that is not a
   * plain decimal int, such as one with spaces or beyond int range, makes parseInt throw
   * NumberFormatException.
   */
  public boolean isZeroCode(String code){
    int codeInt = Integer.parseInt(code);
    return  0 == codeInt;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  /**
   * Dispatches on view id because one listener serves the QR button, the code view and the user
   * info row; other ids are ignored.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.start_zxing_qr:
        CaptureActivity.start(getActivity());
        break;
      case R.id.dynamic_password_view:
        // Copies whatever text the code view holds, which is the default passcode string when no
        // token is present.
        copyToClipboard(passwordView.getNumberResource(), getActivity());
        break;
      case R.id.userinfo_layout_me:
        AccountActivity.start(getActivity());
        break;
      default:
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering here means events can arrive before onCreateView has built the views.
    EventBus.getDefault().register(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_more, container, false);
    initViews(view);
    return view;
  }

  @Override public void onDetach() {
    super.onDetach();
    // Pairs with the registration in onCreate so the bus stops holding this fragment once it
    // leaves its activity.
    EventBus.getDefault().unregister(this);
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Called by EventBus on the main thread, so the view updates are allowed directly; a null event
   * changes nothing.
   */
  public void onEventMainThread(TimeSyncEvent event) {
    if (event != null) {
      // A non-empty token shows the account and code; otherwise the progress drops to 0, the code
      // resets to the default string and the user row becomes INVISIBLE, keeping its space in the
      // layout.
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
  }

  public void onEventMainThread(AnimatorEvent event) {
    animatorView.startAnimating();
  }

  /**
   * Returns true only for ACTION_MOVE, consuming moves so the grid cannot scroll; down and up
   * events return false and go on to normal handling.
   */
  @Override public boolean onTouch(View view, MotionEvent event) {
    boolean result = false;
    if(MotionEvent.ACTION_MOVE == event.getAction()){
      result = true;
    }
    return result;
  }

  /**
   * Every grid item shows the same long toast whatever its position.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_LONG).show();
  }
}
