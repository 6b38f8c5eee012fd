/*
 * Handles the result of a manually started update check. A found update opens the update dialog.
 * No update or a timeout shows a toast and resets the check button's label.
 */
package unnamed;

import android.widget.Toast;

import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.shfengqu.aq.mobilecenter.R;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * @ClassName: UpdateResultListener 
 * @Description: 点击自动检查更新后返回更新结果的回调方法的监听器
 */
public class UpdateResultListener implements UmengUpdateListener {
	
	final CheckUpdateActivity activity;
	public UpdateResultListener(CheckUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		
		// Dismissed before the switch so that every status, including unknown ones, ends the
		// loading state.
		activity.dismissLoading();
		// 显示结果
		switch (updateStatus) {
	        case 0: // 有更新
	            // A found update with null info is dropped silently: no dialog and no toast
	            // appear.
	            if (updateInfo != null) {
	                // 通过Dialog获取更新信息
	            	activity.showUpdateDialog(updateInfo);
				}	
	            break;
	        case 1: // 无更新
	            Toast.makeText(CheckUpdateActivity.getContext(activity), CheckUpdateActivity.getContext(activity).getResources().getString(R.string.umeng_check_no_new), Toast.LENGTH_SHORT).show();
	            CheckUpdateActivity.getCheckUpdateButton(activity).setMiddleTextView(CheckUpdateActivity.getContext(activity).getResources().getString(R.string.release_main_me_checkupdate));
	            break;
	        case 3: // time out
	        	Toast.makeText(CheckUpdateActivity.getContext(activity), CheckUpdateActivity.getContext(activity).getResources().getString(R.string.umeng_check_timeout), Toast.LENGTH_SHORT).show();
	        	CheckUpdateActivity.getCheckUpdateButton(activity).setMiddleTextView(CheckUpdateActivity.getContext(activity).getResources().getString(R.string.release_main_me_checkupdate));
	            break;
	        // Other statuses only close the loading indicator.
	        default:
	            break;
        }
    }
}
