/*
 * Handles the two buttons of the update dialog. Download now starts downloading the response's
 * package when none is on disk yet. If a file already exists, it closes the dialog and starts
 * installing that file instead. Download later only closes the dialog. Each action runs only while
 * the dialog exists and is showing, so clicks after it closes do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.shfengqu.aq.mobilecenter.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;

/**
 * @ClassName: UpdateDialogClickListener 
 * @Description: 更新软件对话框按钮监听点击事件
 */
public class UpdateDialogClickListener implements View.OnClickListener {

	/**
	 * 打开Dialog界面的Activity，便于Dialog调用Activity引用的对象
	 */
	final CheckUpdateActivity activity;
	/**
	 * 当前Activity对应的上下文对象
	 */
	private Context context;
	/**
	 * 本次检查得到的更新信息
	 */
	private UpdateResponse updateResponse;

	public UpdateDialogClickListener(CheckUpdateActivity activity, Context context, UpdateResponse updateResponse) {
		this.activity = activity;
		this.updateResponse = updateResponse;
		this.context = context;
	}

	/**
	 * @Title: onClick
	 * @Description: 更新软件对话框按钮监听点击事件
	 * @param v
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkupdate_dialog_lastversion_download_now://立即更新
			if(CheckUpdateActivity.getUpdateDialog(activity) !=null && CheckUpdateActivity.getUpdateDialog(activity).isShowing()){
				// A null result is taken to mean no package for this response has been downloaded
				// yet.
				File updateFile = UmengUpdateAgent.downloadedFile(context, updateResponse);
				if(updateFile == null){
					// The rich-notification setting is cleared before startDownload, so it is
					// already in effect for this download.
					UmengUpdateAgent.setRichNotification(false);
					UmengUpdateAgent.startDownload(context, updateResponse);
				}else{
					// The dialog is closed before installation starts.
					if(CheckUpdateActivity.getUpdateDialog(activity) !=null && CheckUpdateActivity.getUpdateDialog(activity).isShowing()){
						CheckUpdateActivity.getUpdateDialog(activity).dismiss();
					}
					UmengUpdateAgent.startInstall(context, updateFile);
				}
			}
			break;
		case R.id.checkupdate_dialog_lastversion_download_later://稍后更新
			if(CheckUpdateActivity.getUpdateDialog(activity) !=null && CheckUpdateActivity.getUpdateDialog(activity).isShowing()){
				CheckUpdateActivity.getUpdateDialog(activity).dismiss();
			}
			break;
		default:
			break;
		}
	}

}
