package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's UmengDownloadListener (the vendor SDK is not available).
 * OnDownloadEnd result: 1 downloaded (file = its path), 0 failed (file null).
 */
public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
