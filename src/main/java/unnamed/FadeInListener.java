/*
 * Completion listener for the logo's fade-in: once the fade ends, it makes the
 * RenvanexAutoAnimator's light image visible and then calls startSlide, so the light appears and
 * starts to move only after the fade has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.renvanex.androidtoken.ui.widget.RenvanexAutoAnimator;

/**
 * When the fade-in ends, shows the light and starts its slide.
 */
public class FadeInListener extends AnimatorListenerAdapter {
    final RenvanexAutoAnimator animator;
    /**
     * Kept only to be passed on to startSlide when the fade ends.
     */
    final Context context;

    public FadeInListener(RenvanexAutoAnimator animator, Context context) {
        this.animator = animator;
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        RenvanexAutoAnimator.getLightImage(animator).setVisibility(View.VISIBLE);
        animator.startSlide(context);
    }
}
