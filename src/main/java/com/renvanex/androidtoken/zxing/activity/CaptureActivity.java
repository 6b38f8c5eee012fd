/*
 * Scans QR codes from the camera preview and turns a valid account link into a stored, logged-in
 * user. The camera opens when the preview surface is created and is released when the surface is
 * destroyed. Between those points each preview frame is decoded in onPreviewFrame, and handler
 * messages keep autofocus repeating. New text is checked and parsed with AccountAgent. On success
 * it is saved through UserAuthBusiness, posted on the EventBus as a StringPair, and the activity
 * closes; on failure a toast appears and scanning goes on.
 */
package com.renvanex.androidtoken.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.AccountLoginActivity;
import com.renvanex.aq.tokensdk.AccountAgent;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import unnamed.AutoFocusHandlerCallback;
import unnamed.RewindOnCompletionListener;
import unnamed.StringPair;

/**
 * 扫描otpauth二维码添加账号
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Handler.Callback, View.OnClickListener {
    private static final int AUTO_FOCUS = 1;
    private Camera camera;
    /**
     * Handler(this) delivers the focus messages to handleMessage on the thread that created the
     * activity.
     */
    private Handler handler = new Handler(this);
    private AutoFocusHandlerCallback autoFocusCallback = new AutoFocusHandlerCallback();
    private QRCodeReader reader = new QRCodeReader();
    private MediaPlayer mediaPlayer;
    /**
     * A result is handled only when the text differs from this one, so after an error the same
     * code does nothing until a different code has been read.
     */
    private String lastText;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_main);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.capture_account_login_button).setOnClickListener(this);
        // create returns null when the sound cannot be prepared
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new RewindOnCompletionListener(this));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open takes the first back-facing camera, and the preview starts only here because
        // setPreviewDisplay needs the created surface.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
        requestAutoFocus();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview callback is cleared before stopping and releasing, so no frame reaches a
        // released camera; setting camera to null also stops handleMessage from refocusing.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestAutoFocus() {
        // The handler and the AUTO_FOCUS code are given to the callback before each focus request,
        // which is how the focus result comes back to handleMessage.
        autoFocusCallback.setHandler(handler, AUTO_FOCUS);
        camera.autoFocus(autoFocusCallback);
    }

    /**
     * The focus result arrives 1.5 s after focusing; focus again while previewing.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (camera != null) {
            requestAutoFocus();
        }
        return true;
    }

    /**
     * Decodes an NV21 preview frame; a frame without a QR code is skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop area is the whole preview size, so a code anywhere in the frame can be found,
        // and the final false leaves the image unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // The same rejected code stays in view for many frames: answer it once.
            if (!text.equals(lastText)) {
                lastText = text;
                onDecoded(text);
            }
        } catch (ReaderException e) {
            // no QR code in this frame
        }
    }

    private void onDecoded(String text) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        Uri uri = Uri.parse(text);
        AccountAgent.AccountData data = new AccountAgent.AccountData();
        // fastCheck screens the URI first; a URI that fails it counts as an invalid scheme without
        // being parsed.
        int result = AccountAgent.fastCheck(uri) ? new AccountAgent().parse(uri, data)
                : AccountAgent.RESULT_INVALID_SCHEME;
        // A bad secret gets its own message, and every other result that is not OK shows the
        // generic invalid-code toast.
        if (result == AccountAgent.RESULT_INVAILD_SECRET) {
            Toast.makeText(this, R.string.error_invaild_secret, Toast.LENGTH_SHORT).show();
        } else if (result != AccountAgent.RESULT_OK) {
            Toast.makeText(this, R.string.error_invaild_qrcode, Toast.LENGTH_SHORT).show();
        } else {
            saveUser(data);
            finish();
        }
    }

    /**
     * Stores the account as the logged-in user, as MessageCheckActivity.onBindSuccess does.
     */
    private void saveUser(AccountAgent.AccountData data) {
        User user = new User();
        user.userName = data.username;
        user.realName = data.username;
        user.secretKey = data.secret;
        user.organization = data.issuer;
        // saveLoginUser clears earlier logins and replaces any stored row with the same name and
        // issuer.
        new UserAuthBusiness(this).saveLoginUser(user);
        EventBus.getDefault().post(new StringPair(user.userName, user.secretKey));
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, AccountLoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending focus messages are removed so that none arrives after the activity is destroyed.
        handler.removeMessages(AUTO_FOCUS);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
