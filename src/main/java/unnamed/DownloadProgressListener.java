/*
 * Drives views owned by CheckUpdateActivity from the update library's download callbacks. Each
 * progress update reveals and advances the activity's progress bar, and a successful end closes
 * the update dialog. Each accessor is null-checked before use.
 */
package unnamed;

import android.view.View;

import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.umeng.update.UmengDownloadListener;

/**
 * @ClassName: DownloadProgressListener 
 * @Description: 正在更新过程中显示进度条监听器
 */
public class DownloadProgressListener implements UmengDownloadListener {
	/**
	 * 打开Dialog界面的Activity，便于Activity引用的对象
	 */
	final CheckUpdateActivity activity;
	public DownloadProgressListener(CheckUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnDownloadEnd(int result, String file) {
		switch (result) {
			// Result 0, and any result other than 1, leaves the dialog as it is.
			case 0:
				break;
			case 1: // download successfully
				if (CheckUpdateActivity.getUpdateDialog(activity) != null && CheckUpdateActivity.getUpdateDialog(activity).isShowing()) {
					CheckUpdateActivity.getUpdateDialog(activity).dismiss();
				}
				break;
		}
	}

	@Override
	public void OnDownloadStart() {
	}

	@Override
	public void OnDownloadUpdate(int progress) {
		AppLogger.debug(this.getClass(), "下载进度 = " + progress);
		if(CheckUpdateActivity.getDownloadProgress(activity) != null){
			CheckUpdateActivity.getDownloadProgress(activity).setVisibility(View.VISIBLE);
			CheckUpdateActivity.getDownloadProgress(activity).setProgress(progress);
		}
	}

}
