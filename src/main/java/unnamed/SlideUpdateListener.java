package unnamed;

import android.animation.ValueAnimator;

import com.renvanex.androidtoken.ui.widget.RenvanexAutoAnimator;

/**
 * Cuts the gray logo above the sliding light: the progress is the light's translationY in pixels.
 */
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RenvanexAutoAnimator animator;

    public SlideUpdateListener(RenvanexAutoAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RenvanexAutoAnimator.getGrayLogo(animator).setProgress((Float) animation.getAnimatedValue());
    }
}
