/*
 * An ImageView that draws its bitmap drawable through a mask, so the image shows only below a
 * progress line and fills in from the top. setProgress stores the line's y position in pixels and
 * schedules a redraw. onDraw builds an off-screen bitmap at the drawable's intrinsic size and
 * paints a rectangle from the top down to that line. It then draws the image with SRC_OUT, so only
 * pixels outside the rectangle remain, and copies the result to the view's canvas.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class LoadingAnimatorImageView extends ImageView {

    /**
     * Height in pixels, measured from the top, of the band left empty; 0 shows the whole image.
     */
    private float progress;

    private Context context;

    Bitmap bitmap = null;

    /**
     * Weak reference to the drawable's bitmap, taken when a drawable was present at construction;
     * while it is set, onDraw uses it instead of the current drawable.
     */
    private WeakReference bitmapRef = null;

    public LoadingAnimatorImageView(Context context) {
        super(context);
        this.context = context;
        initBitmapCache(context);
    }

    public LoadingAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBitmapCache(context);
    }

    public LoadingAnimatorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmapCache(context);
        this.context = context;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidateOnAnimation only exists from Jelly Bean on, so older versions use
        // postInvalidate; both may be called from a thread other than the UI thread.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidate();
        } else {
            postInvalidateOnAnimation();
        }
    }

    public void initBitmapCache(Context context) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Precondition: the drawable must be a BitmapDrawable, or this cast throws
            // ClassCastException.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmapRef = new WeakReference(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        //在设置图片的时候，在有些没有设置图片的情况下，就会出现Width和Height都等于0的情况；
        if (drawable == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // A zero size means the view has not been laid out yet, so nothing is drawn.
        if (width == 0 || height == 0) {
            return;
        }
        // If the referenced bitmap has been collected, get returns null and the frame is skipped
        // below.
        if (bitmapRef != null) {
            bitmap = (Bitmap) bitmapRef.get();
        } else {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap == null) {
            return;
        }
        // 实例化一个空bitmap,并是其大小和给定Drawable大小一致
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The mask bitmap has the drawable's intrinsic size and is drawn at the view's top-left
        // without scaling to the view.
        final Bitmap tempBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(tempBitmap);
        // Example: with progress 40 the rectangle covers rows 0 to 40, and SRC_OUT clears the
        // image there, leaving it visible from row 40 down.
        maskCanvas.drawRect(new RectF(0, 0, drawable.getIntrinsicWidth(), progress), paint);
        maskCanvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawBitmap(tempBitmap, 0, 0, null);
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            // A new temporary bitmap is built on every frame, so it is recycled right after it has
            // been drawn.
            tempBitmap.recycle();
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = null;
        }
        System.gc();
    }
}
