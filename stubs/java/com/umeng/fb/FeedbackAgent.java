package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Stand-in for the Umeng feedback SDK's FeedbackAgent (the vendor SDK is not available). The user
 * info is kept on the device (SharedPreferences "umeng_feedback", as JSON) and sent to the feedback
 * server stand-in at the system property "umeng.host" (default http://localhost:8090).
 */
public class FeedbackAgent {
	private final Context context;
	private Conversation conversation;

	public FeedbackAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	/** The stored user info, or null when none is stored. */
	public UserInfo getUserInfo() {
		String json = preferences().getString("user_info", null);
		try {
			return json != null ? new UserInfo(new JSONObject(json)) : null;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Stores the user info; null removes it. */
	public void setUserInfo(UserInfo info) {
		try {
			preferences().edit().putString("user_info", info != null ? info.toJson().toString() : null).apply();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Conversation getDefaultConversation() {
		if (conversation == null)
			conversation = new Conversation(this);
		return conversation;
	}

	/** Sends the stored user info (POST /feedback/userinfo) on the calling thread; true when the server took it. */
	public boolean updateUserInfo() {
		try {
			UserInfo info = getUserInfo();
			return post("/feedback/userinfo", info != null ? info.toJson() : new JSONObject()).getInt("result") == 0;
		} catch (Exception e) {
			return false;
		}
	}

	/** POSTs body as JSON to {umeng.host}{path} and returns the JSON answer. */
	public static JSONObject post(String path, JSONObject body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("umeng.host", "http://localhost:8090") + path).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		}
	}

	private SharedPreferences preferences() {
		return context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
	}
}
