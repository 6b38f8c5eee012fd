/*
 * Passes a camera auto-focus result to a handler registered through setHandler, as a message whose
 * what is the registered code and whose obj is the Boolean success flag.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class AutoFocusHandlerCallback implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusHandlerCallback.class.getSimpleName();

    private Handler handler;
    private int message;

    /**
     * Call this again before each focus request, because onAutoFocus clears the handler after one
     * use; until then, later callbacks are only logged.
     */
    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message msg = handler.obtainMessage(message, Boolean.valueOf(success));
            // Deliver the result once, after 1.5 seconds, then drop the handler
            handler.sendMessageDelayed(msg, 1500L);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
