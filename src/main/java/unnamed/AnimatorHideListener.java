/*
 * When the animation it listens to ends, sets the animator's light image to the animator's light Y
 * value, hides it, and queues a message on the animator's handler.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Message;
import android.view.View;

import com.renvanex.androidtoken.ui.widget.RenvanexAutoAnimator;

public class AnimatorHideListener extends AnimatorListenerAdapter {
    final RenvanexAutoAnimator animator;

    public AnimatorHideListener(RenvanexAutoAnimator animator) {
        this.animator = animator;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        RenvanexAutoAnimator.getLightImage(animator).setY(RenvanexAutoAnimator.getLightY(animator));
        RenvanexAutoAnimator.getLightImage(animator).setVisibility(View.GONE);
        Message message = Message.obtain();
        message.what = 1;
        // The message has what 1 and a delay of 10*1000 = 10000 ms, so the follow-up runs ten
        // seconds after the image is hidden.
        animator.handler.sendMessageDelayed(message, 10*1000);
    }

}
