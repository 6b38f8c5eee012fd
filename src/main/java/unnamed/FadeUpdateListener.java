/*
 * Per-frame update listener for the fade animator that copies the animator's current "alpha" value
 * onto the gray logo, so the logo's opacity follows the fade from 0 to 1.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.renvanex.androidtoken.ui.widget.RenvanexAutoAnimator;

/**
 * Sets the gray logo's alpha from the fade animator's "alpha" (0..1).
 */
public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RenvanexAutoAnimator animator;

    public FadeUpdateListener(RenvanexAutoAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires the animator to define a float property named "alpha", because the value is
        // cast to Float and unboxed.
        RenvanexAutoAnimator.getGrayLogo(animator).setAlpha((Float) animation.getAnimatedValue("alpha"));
    }
}
