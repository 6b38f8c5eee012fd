/*
 * Robolectric tests of account binding. Standard output is copied into a buffer so the test can
 * read the codes and bind lines that the server prints. A login screen leads to
 * MessageCheckActivity, where a code is typed in or arrives by a broadcast SMS. The tests then
 * follow the bind to the success screen and check the passcode on the token tab. The last test
 * checks that bad inputs are refused and that wrong or unexpected answers show a message.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.hotp;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.AccountLoginActivity;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.ui.activity.MessageCheckActivity;
import com.renvanex.androidtoken.ui.activity.SuccessBindActivity;
import com.shfengqu.aq.mobilecenter.R;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import unnamed.ApiResponseHandler;

/** Binding an account through the server stand-in: name and password, the SMS code, the device. */
public class BindAccountTest extends AppTestBase {
	/**
	 * Copy of everything printed during the test, locked because server output may come from other
	 * threads while printed() reads it.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void captureOut() {
		stdout = System.out;
		// Each byte still goes to the real output as well as into the buffer, and the stream
		// flushes automatically.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				stdout.write(b);
				synchronized (printed) {
					printed.write(b);
				}
			}
		}, true));
	}

	@After
	public void restoreOut() {
		// Restored so that later tests print to the real output again.
		System.setOut(stdout);
	}

	/** The code that the server last "sent" to the user, once printed and read (a second: the screen hears the synced time). */
	private String smsCode() throws Exception {
		AppHost.loopUntil(() -> printed().contains("[SMS] to zhangsan@163.com: "), 5000);
		// The extra second lets the check screen finish handling the synced time before the code
		// is used.
		AppHost.loopUntil(() -> false, 1000);
		Matcher m = Pattern.compile("\\[SMS\\] to zhangsan@163\\.com: (\\d{6})").matcher(printed());
		String code = null;
		// Keeps the last match, so when several codes were sent the latest one is returned; null
		// if none was printed.
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	private String printed() {
		synchronized (printed) {
			return new String(printed.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	private static AccountLoginActivity login(String name, String password) {
		AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.account_manage_name_edittext)).setText(name);
		((EditText) login.findViewById(R.id.account_manage_password_edittext)).setText(password);
		press(login, R.id.login_normalbutton);
		return login;
	}

	private MessageCheckActivity checkScreen() throws Exception {
		// The check screen is taken as the activity started by the login screen once the login
		// screen finishes.
		AccountLoginActivity login = login("zhangsan@163.com", "zs123456");
		assertTrue(AppHost.loopUntil(login::isFinishing, 5000));
		return AppHost.follow(login, MessageCheckActivity.class);
	}

	/** Presses the code button and follows the bind to the success screen and the token tab. */
	private void bindsAndShows(MainActivity main, MessageCheckActivity check) throws Exception {
		press(check, R.id.normal_buttonitem_message_check);
		assertTrue(AppHost.loopUntil(check::isFinishing, 8000));
		// The server prints a bind line only when the bind request reached it.
		assertTrue(printed().contains("[bind] zhangsan@163.com device "));
		assertEquals(SuccessBindActivity.class.getName(),
				shadowOf(check).getNextStartedActivity().getComponent().getClassName());
		User user = new UserAuthBusiness(RuntimeEnvironment.getApplication()).getLoginedUser();
		assertEquals("示例科技", user.organization);
		// The passcode comes from the user's stored secret, and the synced-time line must equal
		// what the screen itself shows.
		assertTrue(AppHost.loopUntil(() -> AppHost.tokenTab(main).equals("passcode: " + passcode(user.secretKey)
				+ "\naccount: 账号：张三\nsynced time: " + AppHost.text(main, R.id.token_currenttime)), 5000));
	}

	private static String passcode(String secret) {
		try {
			// The counter is the current minute since the epoch; for example, 125000 ms gives 2.
			return hotp(secret, System.currentTimeMillis() / 60000);
		} catch (Exception e) {
			// Wrapped so that a key error fails the test.
			throw new AssertionError(e);
		}
	}

	@Test
	public void typedCodeBindsTheAccount() throws Exception {
		MainActivity main = AppHost.launch();
		MessageCheckActivity check = checkScreen();
		// back asks before it leaves; "no" stays on the screen
		check.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A full back press needs both key down and key up, which should show a confirmation
		// dialog instead of finishing.
		check.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(check.isFinishing());
		// Choosing no dismisses the dialog and keeps the check screen open.
		ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
		((EditText) check.findViewById(R.id.account_manage_message_edittext)).setText(smsCode());
		bindsAndShows(main, check);
	}

	@Test
	public void wrongCodeIsRefusedThenTheSmsCodeBinds() throws Exception {
		MainActivity main = AppHost.launch();
		MessageCheckActivity check = checkScreen();
		String code = smsCode();
		EditText codeEdit = (EditText) check.findViewById(R.id.account_manage_message_edittext);
		// Adding one modulo a million always gives a different six-digit code; for example, 999999
		// becomes "000000".
		codeEdit.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
		press(check, R.id.normal_buttonitem_message_check);
		assertTrue(AppHost.loopUntil(() -> "验证码错误".equals(latestToast()), 5000));
		assertFalse(check.isFinishing());

		// An SMS-DELIVER PDU from +8613800000000, UCS-2 text holding the code.
		byte[] text = ("【示例科技】您的验证码为" + code + "，5分钟内有效。").getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// The last header byte is the length of the UCS-2 text in bytes, which is what follows.
		pdu.write(new byte[] {0x00, 0x04, 0x0D, (byte) 0x91, 0x68, 0x31, 0x08, 0x00, 0x00, 0x00, (byte) 0xF0,
				0x00, 0x08, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length});
		pdu.write(text);
		// The "pdus" extra is what SmsReceiver reads, and "format" tells the platform how to
		// decode each PDU.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new byte[][] {pdu.toByteArray()}).putExtra("format", "3gpp"));
		// Polled because the receiver fills the field through the activity's handler.
		assertTrue(AppHost.loopUntil(() -> codeEdit.getText().toString().equals(code), 3000));
		bindsAndShows(main, check);
	}

	@Test
	public void refusedInputsSendNothingAndAWrongPasswordOrABadAnswerShowsAMessage() throws Exception {
		// A password of a single space counts as empty.
		AccountLoginActivity login = login("zhangsan@163.com", " ");
		assertEquals("账号和密码不能为空", latestToast());
		// A refused input never builds a request entity, so nothing is sent.
		assertNull(login.getRequestEntity());
		// A name that is not an email address is refused before any request.
		login = login("zhangsan", "zs123456");
		assertEquals("请输入正确的邮箱账号", latestToast());
		assertNull(login.getRequestEntity());

		login = login("zhangsan@163.com", "zs000000");
		assertTrue(AppHost.loopUntil(() -> "用户名或密码错误".equals(latestToast()), 5000));
		assertFalse(login.isFinishing());
		// A wrong password starts no next screen.
		assertNull(shadowOf(login).getNextStartedActivity());
		// Toasts are reset, so the count below includes only the toast caused by the unexpected
		// body.
		ShadowToast.reset();
		((ApiResponseHandler) login.getResponseHandler()).onSuccess(200, null, "<html>");
		// A body in an unexpected format with status 200 shows exactly one message.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
