/*
 * A Handler that starts a fade-in on the given animator, passing it the animator's context, for
 * every message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.renvanex.androidtoken.ui.widget.RenvanexAutoAnimator;

public class AutoAnimatorHandler extends Handler {
    final RenvanexAutoAnimator animator;

    public AutoAnimatorHandler(RenvanexAutoAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        animator.startFadeIn(RenvanexAutoAnimator.getAnimatorContext(animator));
    }

}
