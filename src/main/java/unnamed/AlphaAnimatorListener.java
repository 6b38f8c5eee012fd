/*
 * Starts the view's frame-drawing thread when the fade-in animator ends, first interrupting any
 * earlier thread that is still alive.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;

/**
 * When the fade-in ends, starts the frame thread; a cancelled fade (stopAnimating) starts nothing.
 */
public class AlphaAnimatorListener extends AnimatorListenerAdapter {
    final RenvaNexAnimatorView view;
    /**
     * Animator calls onAnimationEnd after a cancel as well, so this flag is what keeps a cancelled
     * fade from starting the thread.
     */
    private boolean cancelled = false;

    public AlphaAnimatorListener(RenvaNexAnimatorView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) {
            return;
        }
        Thread thread = RenvaNexAnimatorView.getAnimThread(view);
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        // setAnimThread stores the new thread on the view and returns it, so the next fade can
        // find and interrupt it.
        RenvaNexAnimatorView.setAnimThread(view, new Thread(view.drawRunnable)).start();
    }
}
