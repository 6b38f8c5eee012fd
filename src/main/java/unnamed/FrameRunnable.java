package unnamed;

import android.os.Handler;

import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;

/**
 * Draw thread of RenvaNexAnimatorView: reveals the mask from the bottom row up, one frame every
 * FRAME_DELAY ms, then asks the view's handler (message 1) to start again after LOOP_DELAY ms.
 */
public class FrameRunnable implements Runnable {
    private static final int FRAMES = 50;
    private static final long FRAME_DELAY = 30;
    private static final long LOOP_DELAY = 10 * 1000;
    final RenvaNexAnimatorView view;

    public FrameRunnable(RenvaNexAnimatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int height = RenvaNexAnimatorView.getViewHeight(view);
        view.frameCount = 0;
        for (int i = 0; i <= FRAMES; i++) {
            view.drawFrame(view.frameCount++, height - height * i / FRAMES);
            try {
                Thread.sleep(FRAME_DELAY);
            } catch (InterruptedException e) {
                // stopAnimating or a new surface interrupted this thread
                return;
            }
        }
        Handler handler = view.handler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, LOOP_DELAY);
        }
    }
}
