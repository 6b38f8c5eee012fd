/*
 * Broadcast receiver for incoming SMS. It decodes each PDU in the intent's "pdus" extra and asks
 * MessageCheckActivity for a six-digit code in the message body. For each code found, it stores
 * the code as pending on the activity and posts message 0 to the activity's handler, which fills
 * the code field.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.renvanex.androidtoken.ui.activity.MessageCheckActivity;

/**
 * Takes the six-digit code from an incoming SMS and has MessageCheckActivity's handler put it in
 * the code field.
 */
public class SmsReceiver extends BroadcastReceiver {
	final MessageCheckActivity activity;
	public SmsReceiver(MessageCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			Object[] pdus = (Object[]) bundle.get("pdus");
			// Each PDU is handled on its own, so when several carry a code, the last one is left
			// pending.
			for (Object pdu : pdus) {
				SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
				String code = MessageCheckActivity.matchSixDigitCode(activity, message.getMessageBody());
				if (code != null) {
					MessageCheckActivity.setPendingCode(activity, code);
					// The field is updated through the activity's handler rather than from the
					// receiver itself.
					activity.getHandler().sendEmptyMessage(0);
				}
			}
		}
	}
}
