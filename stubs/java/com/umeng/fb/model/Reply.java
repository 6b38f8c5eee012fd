package com.umeng.fb.model;

/**
 * Stand-in for the Umeng feedback SDK's Reply (the vendor SDK is not available): one message of a
 * conversation, the user's or the developer's.
 */
public class Reply {
	public final String content;
	public final long created_at;

	Reply(String content, long created_at) {
		this.content = content;
		this.created_at = created_at;
	}
}
