/*
 * Shows the user's account name and a settings menu whose entries each start another activity. The
 * fragment registers with the default event bus in onCreate and unregisters in onDetach, receiving
 * animation and time-sync events on the main thread in between. A time-sync event stores the
 * calibration time passed to the calibration screen. It also shows or hides the user-info row
 * depending on whether a user name came with it.
 */
package com.renvanex.androidtoken.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.renvanex.androidtoken.ui.activity.CalibrationTimeActivity;
import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.renvanex.androidtoken.ui.activity.FeedBackActivity;
import com.renvanex.androidtoken.ui.fragment.base.AbstractFragmentLoaded;
import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;
import com.renvanex.androidtoken.ui.widget.MeItem;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import unnamed.AnimatorEvent;
import unnamed.TimeSyncEvent;

public class MeFragment extends AbstractFragmentLoaded implements View.OnClickListener {
	
	private MeItem accountItem;
	private MeItem calibrationTimeItem;
	private MeItem checkUpdateItem;
	private MeItem feedbackItem;
	
	private TextView userNameText;
	private RenvaNexAnimatorView animatorView;
	
	private View userInfoLayout;
	
	/**
	 * Stays -1 until the first time-sync event arrives and is passed as-is to the calibration
	 * activity.
	 */
	private long calibrationTime = -1;
	
	public MeFragment() {
		super();
	}


	/**
	 * Each menu entry and the user-info row share this fragment as click listener, and onClick
	 * dispatches by view id.
	 */
	public void initViews(View rootView) {
		animatorView = (RenvaNexAnimatorView) rootView.findViewById(R.id.bianfenganimator_me);
		userNameText = (TextView) rootView.findViewById(R.id.userName_text_me);
		userInfoLayout = rootView.findViewById(R.id.userinfo_layout_me);
		userInfoLayout.setOnClickListener(this);
		accountItem = (MeItem) rootView.findViewById(R.id.account_meitem);
		calibrationTimeItem = (MeItem) rootView.findViewById(R.id.calibration_time_meitem);
		checkUpdateItem = (MeItem) rootView.findViewById(R.id.checkupdate_meitem);
		feedbackItem = (MeItem) rootView.findViewById(R.id.feedback_meitem);
		
		accountItem.setOnClickListener(this);
		calibrationTimeItem.setOnClickListener(this);
		checkUpdateItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
	}


	@Override
	public void onEntityLoaded(EntityBase entity) {
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The user-info row and the account item both open the account screen.
		case R.id.userinfo_layout_me://账号管理
			AccountActivity.start(getActivity());
			break;
		case R.id.account_meitem://账号管理
			AccountActivity.start(getActivity());
			break;
		case R.id.calibration_time_meitem://校准时间
			CalibrationTimeActivity.start(getActivity(), calibrationTime);
			break;
		case R.id.checkupdate_meitem://检查更新
			CheckUpdateActivity.start(getActivity());
			break;
		case R.id.feedback_meitem://反馈
			FeedBackActivity.start(getActivity());
			break;
		default:
			break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration pairs with the unregister in onDetach; the event handlers use views from
		// initViews, so they expect onCreateView to have run.
		EventBus.getDefault().register(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false so the container adds the view itself.
		View view = inflater.inflate(R.layout.fragment_me,container, false);
		initViews(view);
		return view;
	}


	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	
	/**
	 * Each animator event restarts the header animation.
	 */
	public void onEventMainThread(AnimatorEvent animatorRefreshEvent) {
		animatorView.startAnimating();
	}

	public void onEventMainThread(TimeSyncEvent timeSyncEvent) {
		calibrationTime = timeSyncEvent.time;
		// A non-empty name is put into the account_name string format; otherwise the row goes
		// INVISIBLE, which keeps its space in the layout, and the text is cleared.
		if (!TextUtils.isEmpty(timeSyncEvent.userName)) {
			userInfoLayout.setVisibility(View.VISIBLE);
			userNameText.setText(getResources().getString(R.string.account_name, timeSyncEvent.userName));
		}else {
			userInfoLayout.setVisibility(View.INVISIBLE);
			userNameText.setText("");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
}
