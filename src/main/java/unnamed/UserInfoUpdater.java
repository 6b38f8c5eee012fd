/*
 * Runnable that asks the activity's FeedbackAgent to update the user info on whichever thread runs
 * it, and reports nothing back.
 */
package unnamed;

import com.renvanex.androidtoken.ui.activity.FeedBackActivity;

/**
 * @ClassName: UserInfoUpdater 
 * @Description: 更新用户信息，不管成功与否，都不提示。
 */
public class UserInfoUpdater implements Runnable {
	final FeedBackActivity activity;	
	public UserInfoUpdater(FeedBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 使用FeedbackAgent 更新用户信息
		FeedBackActivity.getFeedbackAgent(activity).updateUserInfo();
	}
}
