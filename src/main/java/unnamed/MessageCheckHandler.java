/*
 * Handler that, on any message, copies the activity's pending code into its code input box; the
 * message contents are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.renvanex.androidtoken.ui.activity.MessageCheckActivity;

public class MessageCheckHandler extends Handler {
	final MessageCheckActivity activity;
	public MessageCheckHandler(MessageCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		MessageCheckActivity.getCodeEditText(activity).setText(MessageCheckActivity.getPendingCode(activity));
	}
}
