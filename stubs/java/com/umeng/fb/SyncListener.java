package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's SyncListener (the vendor SDK is not available): the result
 * of Conversation.sync, on the main looper. A failed sync hands on two empty lists.
 */
public interface SyncListener {
	void onReceiveDevReply(List<Reply> replies);

	void onSendUserReply(List<Reply> replies);
}
