/*
 * Shows a bottom action sheet for one account over a dimmed mask, attaching its views directly to
 * the activity window's decor view rather than to a fragment container. newInstance stores the
 * item position, account name, department and hide flag in static fields and returns a builder.
 * show adds the fragment with a back-stack entry, and onCreateView builds the overlay, fills it
 * from those static values and animates it in. Button touches are routed by view tag to the
 * listener or to dismiss, and onDestroyView animates the overlay out and notifies the listener
 * before a delayed runnable runs. A dismissed flag keeps show and dismiss from acting twice in a
 * row.
 */
package com.renvanex.androidtoken.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanex.androidtoken.ui.widget.AccountNormalButtonItem;
import com.renvanex.androidtoken.ui.widget.NormalCancelButtonItem;
import com.renvanex.androidtoken.ui.widget.NormalUnBindButtonItem;
import com.shfengqu.aq.mobilecenter.R;

import unnamed.ActionSheetBuilder;
import unnamed.ActionSheetListener;
import unnamed.DismissRunnable;
import unnamed.TouchButtonListener;

public class ActionSheetFragment extends Fragment implements View.OnClickListener, TouchButtonListener {
	
	/**
	 * These fields are static, so every sheet shows whatever the latest newInstance call stored.
	 */
	private static int itemPosition = 0;
	private static String accountName = "";
	private static String departmentName = "";
	private static boolean hideAccountButton = false;
	private ActionSheetListener listener;
	
	private View containerLayout;
	private View maskView;
	private LinearLayout sheetLayout;
	
	private ViewGroup decorView;
	/**
	 * Starts true so the first show call proceeds; show clears it and dismiss sets it again.
	 */
	private boolean dismissed = true;
	
	private AccountNormalButtonItem accountButton;
	private NormalUnBindButtonItem unBindButton;
	private NormalCancelButtonItem cancelButton;
	
	private TextView accountNameText;
	private TextView departmentText;
	
	public static ActionSheetBuilder newInstance(Context context,
			FragmentManager fm, int position, String name, String department, boolean hide) {
		itemPosition = position;
		accountName = name;
		departmentName = department;
		hideAccountButton = hide;
		return new ActionSheetBuilder(context, fm);
	}	
	
	/**
	 * Needs an arguments bundle; a missing key reads as false, and mask taps are then ignored.
	 */
	private boolean isCancelableOnTouchOutside() {
		return getArguments().getBoolean("cancelable_ontouchoutside");
	}
	
	/**
	 * 滑动显示
	 */
	private Animation createSlideInAnimation() {
		// Slides the sheet from one full sheet height below its place up into position over 200
		// ms.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		return animation;
	}
	
	/**
	 * 淡入
	 */
	private Animation createFadeInAnimation() {
		AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setDuration(300);
		return animation;
	}
	
	private Animation createSlideOutAnimation() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(200);
		// Fill-after keeps the sheet off screen and the mask transparent after the exit animations
		// end, until the overlay is removed.
		animation.setFillAfter(true);
		return animation;
	}
	
	private Animation createFadeOutAnimation() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(300);
		animation.setFillAfter(true);
		return animation;
	}
	
	
	/**
	 * 半透明遮罩及底部面板
	 */
	private View createOverlayLayout() {
		FrameLayout frameLayout = new FrameLayout(getActivity());
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		maskView = new View(getActivity());
		maskView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Grey at alpha 100 of 255 dims the screen while leaving it visible.
		maskView.setBackgroundColor(Color.argb(100, 100, 100, 100));
		// Tag 10 marks the mask for onClick. Tags are compared with ==, which matches only because
		// Integer.valueOf returns the same cached object for values from -128 to 127, so tags must
		// stay in that range.
		maskView.setTag(Integer.valueOf(10));
		maskView.setOnClickListener(this);
		sheetLayout = new LinearLayout(getActivity());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Bottom gravity pins the sheet to the lower edge while the mask fills the frame.
		layoutParams.gravity = Gravity.BOTTOM;
		
		sheetLayout.setLayoutParams(layoutParams);
		sheetLayout.setOrientation(LinearLayout.VERTICAL);
		
		frameLayout.addView(maskView);
		frameLayout.addView(sheetLayout);
		return frameLayout;
	}
	
	
	public void dismiss() {
		if (!dismissed) {
			dismissed = true;
			// Pops the back-stack entry that show added and also removes the fragment directly.
			getFragmentManager().popBackStack();
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			fragmentTransaction.remove(this);
			fragmentTransaction.commit();
		}
	}

	public void show(FragmentManager fm, String tag) {
		if (dismissed) {
			dismissed = false;
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.add(this, tag);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
		}
	}
	@Override
	public void onClick(View v) {
		
		// 点击遮罩时，仅在允许点外部取消时关闭
		if (v.getTag() == Integer.valueOf(10)) {
			// A mask tap closes the sheet only when cancel-on-outside-touch is enabled; any other
			// clicked view always dismisses.
			if (!isCancelableOnTouchOutside()) {
				return;
			}
		}
		dismiss();
	}


	@Override
	public void onTouchButton(View v) {
		Log.i("androidleaf", "v.getTag() = " + v.getTag());
		// Tag 11 reports item selection and tag 12 reports account deletion, both with the stored
		// position, while tag 13 dismisses; with no listener, the first two do nothing.
		if (v.getTag() == Integer.valueOf(11)) {
			if (null != listener) {
				listener.onActionSheetItemSelected(this, itemPosition);
			}
		}else if (v.getTag() == Integer.valueOf(12)) {
			if (null != listener) {
				listener.onAccountDeleteSelected(this, itemPosition);
			}
		}else if (v.getTag() == Integer.valueOf(13)) {
			dismiss();
		}
	}

	public static View getContainerLayout(ActionSheetFragment actionSheetFragment) {
		return actionSheetFragment.containerLayout;
	}

	public static ViewGroup getDecorView(ActionSheetFragment actionSheetFragment) {
		return actionSheetFragment.decorView;
	}

	/**
	 * 设置自定义监听事件
	 */
	public void setListener(ActionSheetListener listener) {
		this.listener = listener;
	}
	
	public void initAccountViews() {
		
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_change_account, null, false);
		accountButton = (AccountNormalButtonItem) view.findViewById(R.id.unbund_account_button);
		accountButton.setTag(Integer.valueOf(11));
		accountButton.setOnTouchNormalButtonListener(this);
		
		unBindButton = (NormalUnBindButtonItem) view.findViewById(R.id.unbind_account_button);
		unBindButton.setTag(Integer.valueOf(12));
		unBindButton.setOnUnBindTouchNormalButtonListener(this);
		
		cancelButton = (NormalCancelButtonItem) view.findViewById(R.id.cancel_account_button);
		cancelButton.setTag(Integer.valueOf(13));
		cancelButton.setOnCancelTouchNormalButtonListener(this);
		
		accountNameText = (TextView) view.findViewById(R.id.account_change_name);
		departmentText = (TextView) view.findViewById(R.id.account_change_department);
		
		// Both branches set visibility so the account button always reflects the current flag.
		if (hideAccountButton) {
			accountButton.setVisibility(View.GONE);
		}else {
			accountButton.setVisibility(View.VISIBLE);
		}
		accountNameText.setText(accountName);
		departmentText.setText(departmentName);
		
		// sheetLayout must already exist, so this runs only after createOverlayLayout.
		sheetLayout.addView(view);
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//添加之前隐藏系统键盘
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any open soft keyboard is hidden first so it does not cover the sheet.
		if (inputMethodManager.isActive()) {
			//回收系统键盘
			View localView = getActivity().getCurrentFocus();
			if (null != localView) {
				//收键盘
				inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
			}
		}
		containerLayout = this.createOverlayLayout();
		decorView = (ViewGroup) getActivity().getWindow().getDecorView();
		//添加控件
		initAccountViews();
		// Attaching to the decor view places the overlay above the whole window content.
		decorView.addView(containerLayout);
		maskView.startAnimation(createFadeInAnimation());
		sheetLayout.startAnimation(createSlideInAnimation());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		sheetLayout.startAnimation(createSlideOutAnimation());
		maskView.startAnimation(createFadeOutAnimation());
		// The 300 ms delay matches the longest exit animation, the fade-out, so both animations
		// can finish before the runnable runs.
		containerLayout.postDelayed(new DismissRunnable(this), 300);
		if (null != listener) {
			listener.onActionSheetDismiss(this);
		}
		super.onDestroyView();
	}

}
