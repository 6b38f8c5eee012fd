/*
 * Shows the result of an update check on CheckUpdateActivity. The version text and the check
 * button's middle text change according to whether an update exists. A timeout shows a toast and
 * leaves the version text unchanged. Messages are looked up through the given context, while
 * button labels come from the activity's own context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.renvanex.androidtoken.ui.activity.CheckUpdateActivity;
import com.shfengqu.aq.mobilecenter.R;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * @ClassName: UpdateCheckListener 
 * @Description: 开始自动检验更新的监听回调
 */
public class UpdateCheckListener implements UmengUpdateListener {
    /**
     * 打开Dialog界面的Activity，便于调用Activity引用的对象
     */
	final CheckUpdateActivity activity;
	final Context context;
	public UpdateCheckListener(CheckUpdateActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}
    
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
    	switch (updateStatus) {
	        case 0: // 有更新
	        	// The new version from updateInfo fills the string's format argument, and the
	        	// button label switches to the update prompt.
	        	CheckUpdateActivity.getVersionText(activity).setText(context.getResources().getString(R.string.umeng_check_new_update, updateInfo.version));
	        	CheckUpdateActivity.getCheckUpdateButton(activity).setMiddleTextView(CheckUpdateActivity.getContext(activity).getResources().getString(R.string.release_main_me_update));
	        	break;
	        case 1: // 无更新
	        	// The installed version name from DensityUtil.getVersionName fills the string's
	        	// argument, and the button goes back to the check label.
	        	CheckUpdateActivity.getVersionText(activity).setText(context.getResources().getString(R.string.umeng_check_no_update,DensityUtil.getVersionName(context)));
	        	CheckUpdateActivity.getCheckUpdateButton(activity).setMiddleTextView(CheckUpdateActivity.getContext(activity).getResources().getString(R.string.release_main_me_checkupdate));
	        	break;
	        case 3: // time out
	        	Toast.makeText(context, context.getResources().getString(R.string.umeng_check_timeout), Toast.LENGTH_SHORT).show();
	        	CheckUpdateActivity.getCheckUpdateButton(activity).setMiddleTextView(CheckUpdateActivity.getContext(activity).getResources().getString(R.string.release_main_me_checkupdate));
	        	break;
	        // Any other status, including 2, leaves the screen unchanged.
	        default:
	        	break;
        }
    }
}
