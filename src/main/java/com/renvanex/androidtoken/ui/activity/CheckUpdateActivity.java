/*
 * Version-check screen built on UmengUpdateAgent. Each resume runs a check without auto popup,
 * reported to an UpdateCheckListener. The button shows the loading view and forces a check,
 * reporting to updateListener and downloadListener. showUpdateDialog fills a reusable dialog with
 * the new version, its size in MB and its update log. Both of its buttons get an
 * UpdateDialogClickListener. Static getters expose the private dialog, progress bar, button,
 * context and version text to classes holding the activity.
 */
package com.renvanex.androidtoken.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.shfengqu.aq.mobilecenter.R;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import unnamed.BackClickListener;
import unnamed.DensityUtil;
import unnamed.DownloadProgressListener;
import unnamed.TouchButtonListener;
import unnamed.UpdateCheckListener;
import unnamed.UpdateDialogClickListener;
import unnamed.UpdateResultListener;

/**
 * 版本检测更新界面
 * 
 */
public class CheckUpdateActivity extends AbstractLoadedAct implements
		TouchButtonListener, BackClickListener {
	private NormalButtonItem checkUpdateButton;
	private TitleView titleView;
	private Context context;
	private TextView currentVersionText;
	private ProgressBar downloadProgress;
	/**
	 * Created once in initViews and refilled by each showUpdateDialog call.
	 */
	private Dialog updateDialog = null;
	/**
	 * Both listeners receive this activity at construction and are registered with the agent in
	 * onTouchButton.
	 */
	UmengUpdateListener updateListener = new UpdateResultListener(this);
	UmengDownloadListener downloadListener = new DownloadProgressListener(this);



	public static void start(Activity activity) {
		Intent i = new Intent(activity, CheckUpdateActivity.class);
		activity.startActivity(i);
	}

	@Override
	public void onDataLoaded(EntityBase entity) {

	}

	public void initViews() {
		updateDialog = new Dialog(this,R.style.CheckUpdateDialogStyle); 
		currentVersionText = (TextView) findViewById(R.id.current_version);
		currentVersionText.setText(this.getResources().getString(R.string.umeng_check_no_update, DensityUtil.getVersionName(this)));
		checkUpdateButton = (NormalButtonItem) findViewById(R.id.normal_buttonitem_checkupdate);
		checkUpdateButton.setOnTouchNormalButtonListener(this);
		titleView = (TitleView) findViewById(R.id.about_titleView);
		titleView.setOnBackListener(this);
	}

	@Override
	public void onBackClick(View backView) {
		closeActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Lets update checks run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		context = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkUpdate(this);
	}

	/**
	 * Auto popup is turned off so the result is delivered only to the listener.
	 */
	public void checkUpdate(Context context){
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent
				.setUpdateListener(new UpdateCheckListener(this, context));
		UmengUpdateAgent.update(this);		
	}

	@Override
	public void onTouchButton(View view) {
		showLoading();
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.setDownloadListener(downloadListener);
		UmengUpdateAgent.setRichNotification(false);
		UmengUpdateAgent.forceUpdate(this);
	}
	
	/**
	 * Reads the LayoutParams from loadingDialog's window, so loadingDialog must already exist.
	 * That object is given a 310dp width and applied to updateDialog. Size: target_size bytes over
	 * 1048576, rounded to two decimals with Math.rint, so 1500000 gives 1.43 and "1.43MB". The
	 * progress bar starts hidden at 0 of 100, and the isShowing check avoids a second show.
	 */
	public void showUpdateDialog(UpdateResponse data) {
		updateDialog.setContentView(R.layout.checkupdate_dialog_layout);
		updateDialog.setCancelable(false);
		WindowManager.LayoutParams params=this.loadingDialog.getWindow().getAttributes();
		params.width= DensityUtil.dip2px(this, 310);
		updateDialog.getWindow().setAttributes(params);
		downloadProgress = (ProgressBar) updateDialog.findViewById(R.id.checkupdate_dialog_lastversion_progress);
		downloadProgress.setVisibility(View.GONE);
		downloadProgress.setProgress(0);
		downloadProgress.setMax(100);
		TextView currentVersion = (TextView) updateDialog.findViewById(R.id.checkupdate_dialog_lastversion);
		TextView currentVersionSize = (TextView) updateDialog.findViewById(R.id.checkupdate_dialog_lastversion_size);
		TextView currentVersionContent = (TextView) updateDialog.findViewById(R.id.checkupdate_dialog_lastversion_content);
		currentVersion.setText(this.getResources().getString(R.string.checkupdate_dialog_lastversion,data.version));
		currentVersionSize.setText(this.getResources().getString(R.string.checkupdate_dialog_lastversion_size,(Math.rint((Double.parseDouble(data.target_size) / (1024.0 * 1024)) * 100) / 100)+"MB"));
		currentVersionContent.setText(this.getResources().getString(R.string.checkupdate_dialog_lastversion_content,data.updateLog));
		TextView downloadNow = (TextView) updateDialog.findViewById(R.id.checkupdate_dialog_lastversion_download_now);
		TextView downloadLater = (TextView) updateDialog.findViewById(R.id.checkupdate_dialog_lastversion_download_later);
		downloadNow.setOnClickListener(new UpdateDialogClickListener(this,this,data));
		downloadLater.setOnClickListener(new UpdateDialogClickListener(this,this,data));
		if(!updateDialog.isShowing()){
			updateDialog.show();
		}
	}
	
	public static Dialog getUpdateDialog(CheckUpdateActivity activity){
		return activity.updateDialog;
	}
	
	public static ProgressBar getDownloadProgress(CheckUpdateActivity activity){
		return activity.downloadProgress;
	}
	
	public static NormalButtonItem getCheckUpdateButton(CheckUpdateActivity activity){
		return activity.checkUpdateButton;
	}
	
	public static Context getContext(CheckUpdateActivity activity){
		return activity.context;
	}
	
	public static TextView getVersionText(CheckUpdateActivity activity){
		return activity.currentVersionText;
	}

}
