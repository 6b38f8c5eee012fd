/*
 * Handles feedback sync results for FeedBackActivity; replies from the developer are ignored.
 */
package unnamed;

import android.widget.Toast;

import com.renvanex.androidtoken.ui.activity.FeedBackActivity;
import com.umeng.fb.SyncListener;

import java.util.List;

/**
 * @ClassName: FeedbackSyncListener 
 * @Description: 设置回复的回答的监听
 */
public class FeedbackSyncListener implements SyncListener {
	final FeedBackActivity activity;

	public FeedbackSyncListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveDevReply(List list) {
		/* 接收来自开发者回复在安卓上的列表 */
		
	}

	@Override
	public void onSendUserReply(List list) {
		/* 发送用户回复状态结果列表 */
		activity.dismissLoading();
		// A null or empty list counts as failure; on success the input box is cleared before the
		// conversation reloads.
		if (list != null && list.size() >= 1) { // 发送成功
			Toast.makeText(activity, "发送成功", Toast.LENGTH_LONG).show();
			FeedBackActivity.getFeedbackEditText(activity).getEditableText().clear();
			activity.reloadConversation();
		} else { // 发送失败
			Toast.makeText(activity, "发送失败", Toast.LENGTH_LONG).show();
		}
	}
}
