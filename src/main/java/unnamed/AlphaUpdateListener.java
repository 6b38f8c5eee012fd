/*
 * Draws each fade-in frame straight onto the view's surface. It locks the canvas, fills it with
 * the background color, draws the mask and then the logo at the current alpha, and posts the
 * result.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;
import com.shfengqu.aq.mobilecenter.R;

/**
 * Fades the gray logo in over the mask: "alpha" runs 0..100 (percent).
 */
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RenvaNexAnimatorView view;

    public AlphaUpdateListener(RenvaNexAnimatorView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int alpha = (Integer) animation.getAnimatedValue("alpha");
        Context context = RenvaNexAnimatorView.getViewContext(view);
        SurfaceHolder holder = RenvaNexAnimatorView.getSurfaceHolder(view);
        Canvas canvas = RenvaNexAnimatorView.setCanvas(view, holder.lockCanvas());
        // lockCanvas returns null when the surface is not ready, and that frame is then skipped.
        if (canvas != null) {
            int left = RenvaNexAnimatorView.dpToPx(context, 20);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Converts the percentage to a paint alpha from 0 to 255; example: 50 gives 50*255/100
            // = 127 with integer division.
            paint.setAlpha(alpha * 255 / 100);
            canvas.drawColor(context.getResources().getColor(R.color.surface_bg));
            // The mask is drawn fully opaque first and the logo over it with the fading paint,
            // both 20 dp from the left edge.
            canvas.drawBitmap(RenvaNexAnimatorView.getMaskBitmap(view), left, 0, null);
            canvas.drawBitmap(RenvaNexAnimatorView.getLogoBitmap(view), left, 0, paint);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
