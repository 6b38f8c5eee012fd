/*
 * Drives the QR scan screen end to end. AppHost.scan taps the token tab's QR button, opens
 * CaptureActivity and feeds its camera a preview frame that holds the given text. An otpauth code
 * becomes the logged-in user, and the token tab then shows its account name and TOTP passcode.
 * Other text, or a bad secret, only raises a toast, leaves the scanner open and stores nothing.
 */
package com.renvanex.androidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.StandInServer.hotp;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.zxing.activity.CaptureActivity;
import com.shfengqu.aq.mobilecenter.R;

import org.junit.Test;

import standin.AppHost;

public class CaptureTest extends AppTestBase {
	@Test
	public void aScannedOtpauthCodeBecomesTheCurrentAccount() throws Exception {
		MainActivity main = AppHost.launch();
		CaptureActivity capture = AppHost.scan(main, "otpauth://totp/alice?secret=" + SECRET + "&issuer=Acme");
		assertTrue(capture.isFinishing());
		User alice = new UserAuthBusiness(main).getLoginedUser();
		assertEquals("alice Acme " + SECRET, alice.userName + " " + alice.organization + " " + alice.secretKey);
		String name = main.getString(R.string.account_name, "alice");
		assertTrue(AppHost.loopUntil(() -> AppHost.text(main, R.id.userName_text_me).equals(name), 3000));
		// The expected passcode is keyed by whole minutes since the epoch. The next minute's code
		// is also accepted because the minute may turn over during the 3 s wait.
		long minute = System.currentTimeMillis() / 60000;
		String now = "passcode: " + hotp(SECRET, minute), next = "passcode: " + hotp(SECRET, minute + 1);
		assertTrue(AppHost.loopUntil(() -> AppHost.tokenTab(main).startsWith(now) || AppHost.tokenTab(main).startsWith(next), 3000));
	}

	@Test
	public void aCodeOfOtherTextOrABadSecretIsRefused() throws Exception {
		MainActivity main = AppHost.launch();
		// Text that is not an otpauth URI, even with a secret parameter, must get the invalid-QR
		// toast.
		CaptureActivity capture = AppHost.scan(main, "https://example.com/alice?secret=" + SECRET);
		assertEquals(main.getString(R.string.error_invaild_qrcode), latestToast());
		// The same open camera sees a second frame. This one is an otpauth URI, so it gets past
		// the QR check, but secret=1 is refused as a secret.
		AppHost.show(capture, "otpauth://totp/bob?secret=1&issuer=Acme");
		assertEquals(main.getString(R.string.error_invaild_secret), latestToast());
		assertFalse(capture.isFinishing());
		// Neither refusal may leave an account in the database.
		assertTrue(new UserAuthBusiness(main).queryAll().isEmpty());
	}
}
