package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateListener (the vendor SDK is not available).
 * updateStatus: 0 a newer version (updateInfo set), 1 none, 3 timeout or server unreachable.
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
