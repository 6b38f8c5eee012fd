/*
 * Stand-in for the Android host (a device's system): Robolectric runs the app, and this class does
 * the host's part of a launch: it starts the server stand-ins, starts the activities and the service
 * that the app asks for, and runs the main looper. `mvn test -Dtest=AppHost` is the start command;
 * with -Dotpauth=<otpauth URI> it then scans that URI's QR code with the token tab's QR button.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvanex.androidtoken.service.DynamicService;
import com.renvanex.androidtoken.ui.activity.MainActivity;
import com.renvanex.androidtoken.ui.activity.SplashActivity;
import com.renvanex.androidtoken.ui.widget.DynamicLayoutView;
import com.renvanex.androidtoken.zxing.activity.CaptureActivity;
import com.shfengqu.aq.mobilecenter.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
	private static StandInServer server;
	/** The DynamicService that the last launch started. */
	public static ServiceController<DynamicService> service;

	/** Starts the server stand-ins once for this JVM (HTTP on httpPort, 0 = any; SNTP on 127.0.0.1:123). */
	public static synchronized StandInServer servers(int httpPort) throws Exception {
		if (server == null) {
			server = StandInServer.start(httpPort, 123, new File("stubs/data"));
			String host = "http://localhost:" + server.getHttpPort();
			System.setProperty("api.host", host);
			System.setProperty("umeng.host", host);
		}
		return server;
	}

	/** Stops the server stand-ins; the next servers() call starts them again. */
	public static synchronized void stopServers() {
		server.stop();
		server = null;
	}

	/** Runs the main looper (and the clock) until done, or for at most millis of real time. */
	public static boolean loopUntil(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		return true;
	}

	/** Starts the activity that the given one asked the host for. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches the app as the host does: the splash, the service it asks for, then MainActivity. */
	public static MainActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent service = shadowOf(app).getNextStartedService();
		AppHost.service = Robolectric.buildService(DynamicService.class, service).create().startCommand(0, 1);
		loopUntil(() -> splash.isFinishing(), 5000);
		MainActivity main = follow(splash, MainActivity.class);
		DynamicLayoutView passcode = (DynamicLayoutView) main.findViewById(R.id.dynamic_password_view);
		loopUntil(() -> !passcode.getNumberResource().isEmpty(), 5000);
		return main;
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** What the token tab shows. */
	public static String tokenTab(MainActivity main) {
		String passcode = ((DynamicLayoutView) main.findViewById(R.id.dynamic_password_view)).getNumberResource();
		View prompt = main.findViewById(R.id.main_token_bind_message);
		return "passcode: " + passcode + "\naccount: " + text(main, R.id.userName_text_me)
				+ "\nsynced time: " + text(main, R.id.token_currenttime)
				+ (prompt.getVisibility() == View.VISIBLE ? "\nbind prompt: " + text(main, R.id.main_token_bind_message) : "");
	}

	/** An NV21 camera frame of width x height (grey: the luminance plane, then neutral colour) showing a QR code of text. */
	public static byte[] qrFrame(String text, int width, int height) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
		byte[] frame = new byte[width * height * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		return frame;
	}

	/** Taps the token tab's QR button, then does the device's part: the preview surface appears and the camera sees text's QR code. */
	public static CaptureActivity scan(MainActivity main, String text) throws Exception {
		main.findViewById(R.id.start_zxing_qr).performClick();
		CaptureActivity capture = follow(main, CaptureActivity.class);
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview_view);
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		show(capture, text);
		return capture;
	}

	/** The open camera of the scan screen sees text's QR code in its next preview frame. */
	public static void show(CaptureActivity capture, String text) throws Exception {
		Field field = CaptureActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(capture);
		Camera.Size size = camera.getParameters().getPreviewSize();
		shadowOf(camera).invokePreviewCallback(qrFrame(text, size.width, size.height));
	}

	@Test
	public void run() throws Exception {
		servers(8090);
		MainActivity main = launch();
		System.out.println("== token tab\n" + tokenTab(main));
		String otpauth = System.getProperty("otpauth");
		if (otpauth != null) {
			scan(main, otpauth);
			loopUntil(() -> !text(main, R.id.userName_text_me).isEmpty(), 5000);
			System.out.println("== token tab\n" + tokenTab(main));
		}
	}
}
