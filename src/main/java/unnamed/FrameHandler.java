package unnamed;

import android.os.Handler;
import android.os.Message;

import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;

/**
 * Message 1, sent by FrameRunnable after the last frame, starts the animation again.
 */
public class FrameHandler extends Handler {
    final RenvaNexAnimatorView view;

    public FrameHandler(RenvaNexAnimatorView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            view.startAnimating();
        }
    }
}
