/*
 * Broadcast receiver whose onReceive is empty, so every broadcast it gets is ignored.
 */
package com.renvanex.androidtoken.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstalledReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
