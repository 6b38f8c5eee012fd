package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's Conversation (the vendor SDK is not available). User replies
 * are kept until a sync sends them: POST {umeng.host}/feedback/sync with the agent's user info,
 * answered by the feedback server stand-in with the developer's replies.
 */
public class Conversation {
	private final FeedbackAgent agent;
	private final List<Reply> unsent = new ArrayList<Reply>();

	public Conversation(FeedbackAgent agent) {
		this.agent = agent;
	}

	public void addUserReply(String content) {
		unsent.add(new Reply(content, System.currentTimeMillis()));
	}

	/** Sends the unsent replies on a thread; reports on the main looper (empty lists when it failed). */
	public void sync(SyncListener listener) {
		List<Reply> sending = new ArrayList<Reply>(unsent);
		UserInfo info = agent.getUserInfo();
		new Thread(() -> {
			List<Reply> sent = new ArrayList<Reply>();
			List<Reply> received = new ArrayList<Reply>();
			try {
				JSONArray replies = new JSONArray();
				for (Reply reply : sending)
					replies.put(new JSONObject().put("content", reply.content).put("created_at", reply.created_at));
				JSONObject body = new JSONObject().put("user_info", info != null ? info.toJson() : null).put("replies", replies);
				JSONObject answer = FeedbackAgent.post("/feedback/sync", body);
				if (answer.getInt("result") == 0) {
					sent.addAll(sending);
					JSONArray dev = answer.optJSONArray("replies");
					for (int i = 0; dev != null && i < dev.length(); i++)
						received.add(new Reply(dev.getJSONObject(i).getString("content"), dev.getJSONObject(i).optLong("created_at")));
				}
			} catch (Exception e) {
				// not sent: the replies stay unsent and both lists stay empty
			}
			new Handler(Looper.getMainLooper()).post(() -> {
				unsent.removeAll(sent);
				listener.onReceiveDevReply(received);
				listener.onSendUserReply(sent);
			});
		}).start();
	}
}
