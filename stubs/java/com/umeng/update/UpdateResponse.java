package com.umeng.update;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng update SDK's UpdateResponse (the vendor SDK is not available): the newest
 * version as the update server stand-in's GET /update/latest describes it.
 */
public class UpdateResponse {
	public String version;
	public String updateLog;
	/** The update file's size in bytes, as text. */
	public String target_size;
	public String new_md5;
	public String path;

	UpdateResponse(JSONObject json) {
		version = json.optString("version");
		updateLog = json.optString("update_log");
		target_size = json.optString("target_size");
		new_md5 = json.optString("new_md5");
		path = json.optString("path");
	}
}
