/*
 * Tests the feedback screen. Sent text reaches the test server together with a JSON user-info
 * record built from the stored accounts. Blank text is refused before sending, and a failed send
 * keeps the text in the field. Replies and the last user info are read back through
 * StandInServer's static accessors.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvanex.androidtoken.ui.activity.FeedBackActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.shfengqu.aq.mobilecenter.R;

import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.AppHost;
import standin.StandInServer;

public class FeedbackTest extends AppTestBase {
	/** Types text and presses send as a finger does (the button acts on ACTION_DOWN). */
	private static EditText send(FeedBackActivity activity, String text) {
		EditText edit = (EditText) activity.findViewById(R.id.feedback_edittext);
		edit.setText(text);
		press(activity, R.id.normal_buttonitem_feedback);
		return edit;
	}

	@Test
	public void typedTextReachesTheServerWithTheAccounts() throws Exception {
		storeUser("alice", "orgA", true, 1400000000000L);
		storeUser("bob", "orgB", false, 1400000000000L);
		// The default zone is UTC so the GMT+8 bind time below differs from local formatting. It
		// is checked again at the end to prove the formatting left the default unchanged.
		TimeZone zone = TimeZone.getTimeZone("UTC");
		TimeZone.setDefault(zone);
		MainActivity main = AppHost.launch();
		main.findViewById(R.id.feedback_meitem).performClick();
		FeedBackActivity activity = AppHost.follow(main, FeedBackActivity.class);

		// The text is sent padded with spaces; contains() accepts it whether or not it was
		// trimmed.
		EditText edit = send(activity, " 很好用 ");
		assertTrue(AppHost.loopUntil(() -> "发送成功".equals(latestToast()), 8000));
		assertTrue(StandInServer.feedbackReplies().contains("很好用"));
		// A successful send clears the edit field.
		assertEquals("", edit.getText().toString());
		// contact carries the logged-in account's name. remark has one entry per stored account,
		// keyed by organization, with the value name(bind time).
		JSONObject info = JSON.parseObject(StandInServer.lastUserInfo());
		assertEquals("alice", info.getJSONObject("contact").getString("Contact"));
		JSONObject remark = info.getJSONObject("remark");
		assertEquals(2, remark.size());
		// the bind time in GMT+8, which leaves the app's own zone as it was
		assertEquals("alice(20140514005320)", remark.getString("orgA"));
		assertTrue(remark.getString("orgB").startsWith("bob("));
		assertEquals(zone, TimeZone.getDefault());
	}

	@Test
	public void emptyTextIsRefusedAndKeptTextOnFailure() throws Exception {
		storeUser("alice", "orgA", true, 1400000000000L);
		FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		// The reply count before sending lets the failure case prove that nothing new arrived.
		int sent = StandInServer.feedbackReplies().size();
		// Whitespace-only text counts as empty and never reaches the server.
		send(activity, "   ");
		assertEquals("反馈内容不能为空", latestToast());

		String host = System.getProperty("umeng.host");
		System.setProperty("umeng.host", "http://localhost:1");
		try {
			EditText edit = send(activity, "连不上");
			assertTrue(AppHost.loopUntil(() -> "发送失败".equals(latestToast()), 8000));
			// After a failed send the text stays in place so it can be sent again.
			assertEquals("连不上", edit.getText().toString());
			assertEquals(sent, StandInServer.feedbackReplies().size());
		} finally {
			System.setProperty("umeng.host", host);
		}
	}
}
