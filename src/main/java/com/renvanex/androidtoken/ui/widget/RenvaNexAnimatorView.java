/*
 * A SurfaceView that draws a logo loading animation: a logo bitmap as background, a mask image
 * shown only below a moving line, and a light strip drawn at that line. initView decodes the
 * bitmaps, sizes the surface to the mask's size plus 40 dp of width, and registers for surface
 * callbacks. surfaceCreated starts a new thread running drawRunnable. startAnimating runs a 1.5
 * second alpha animator only when neither that animator nor the thread is active. surfaceDestroyed
 * calls stopAnimating, which interrupts the thread, cancels the animator and drops the handler.
 */
package com.renvanex.androidtoken.ui.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.LinearInterpolator;

import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import unnamed.AnimatorEvent;
import unnamed.AlphaUpdateListener;
import unnamed.AlphaAnimatorListener;
import unnamed.FrameHandler;
import unnamed.FrameRunnable;
import unnamed.LoopHandler;

/**
 * @description Logo 加载动画View
 */
public class RenvaNexAnimatorView extends SurfaceView implements SurfaceHolder.Callback {

    private Canvas canvas;

    /**
     * Set from the mask image's decoded pixel size, not from the laid-out view size.
     */
    private int viewWidth = 0, viewHeight = 0;

    private SurfaceHolder holder;

    private Bitmap logoBitmap;

    private Bitmap lightBitmap;

    private Bitmap maskBitmap;

    /**
     * drawFrame takes its own frameCount parameter, which hides this field, so the increment there
     * never changes this value.
     */
    public int frameCount = 0;

    private Context context;

    /**
     * Created with the view; stopAnimating sets it to null, and surfaceCreated then creates a
     * LoopHandler, a different class, in its place.
     */
    public Handler handler = new FrameHandler(this);

    private ValueAnimator alphaAnimator;

    private Thread animThread;

    /**
     * The task that each new thread started in surfaceCreated runs.
     */
    public Runnable drawRunnable = new FrameRunnable(this);

    public RenvaNexAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RenvaNexAnimatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public RenvaNexAnimatorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    // 供外部监听类访问私有成员
    public static Canvas setCanvas(RenvaNexAnimatorView view, Canvas canvas) {
        view.canvas = canvas;
        return canvas;
    }

    public static SurfaceHolder getSurfaceHolder(RenvaNexAnimatorView view) {
        return view.holder;
    }

    public static Thread setAnimThread(RenvaNexAnimatorView view, Thread animThread) {
        view.animThread = animThread;
        return animThread;
    }

    public static Canvas getCanvas(RenvaNexAnimatorView view) {
        return view.canvas;
    }

    public static Bitmap getLogoBitmap(RenvaNexAnimatorView view) {
        return view.logoBitmap;
    }

    public static Context getViewContext(RenvaNexAnimatorView view) {
        return view.context;
    }

    public static Bitmap getMaskBitmap(RenvaNexAnimatorView view) {
        return view.maskBitmap;
    }

    public static Thread getAnimThread(RenvaNexAnimatorView view) {
        return view.animThread;
    }

    public static int getViewHeight(RenvaNexAnimatorView view) {
        return view.viewHeight;
    }

    public void initView() {
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.renvanex_logo);
        lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_light);

        // The first decode with inJustDecodeBounds only fills outWidth and outHeight; the second
        // decodes the full mask at sample size 1, so it is not subsampled.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.renvanex_logo_1_new, options);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.renvanex_logo_1_new, options);

        // The mask's pixel size becomes the size of the off-screen bitmap built in every frame.
        viewWidth = options.outWidth;
        viewHeight = options.outHeight;

        // The light strip is stretched to the mask width plus 40 dp, so it spans the 20 dp logo
        // offset on both sides; its height is kept.
        lightBitmap = scaleBitmap(lightBitmap, viewWidth + dpToPx(context, 40), lightBitmap.getHeight());

        holder = getHolder();
        holder.addCallback(this);
        // 设置SurfaceView 是否保持屏幕亮着
        holder.setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
        // 设置SurfaceView放在顶端
        setZOrderOnTop(true);
        // The surface buffer is fixed at the mask width plus 40 dp by the mask height, matching
        // drawFrame, which places the logo and mask at x = 20 dp.
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.setFixedSize(viewWidth + dpToPx(context, 40), viewHeight);
    }

    /**
     * Draws one frame, where top is the y of the reveal line in mask pixels; only when the
     * frameCount passed in is below 2 is the surface cleared to surface_bg and the logo drawn.
     */
    public void drawFrame(int frameCount, int top) {
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                // The post-increment compares the value passed in, so 0 and 1 pass and 2 does not;
                // the increment only changes the local copy.
                if (frameCount++ < 2) {
                    Paint logoPaint = new Paint();
                    logoPaint.setAlpha(100);
                    logoPaint.setAntiAlias(true);
                    logoPaint.setColor(Color.BLUE);
                    canvas.drawColor(getResources().getColor(R.color.surface_bg));
                    canvas.drawBitmap(logoBitmap, dpToPx(context, 20), 0, logoPaint);
                }
                Paint maskPaint = new Paint();
                maskPaint.setAntiAlias(true);
                maskPaint.setColor(Color.BLUE);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Canvas tmpCanvas = new Canvas(bitmap);
                // Example: with top 30 the rectangle covers rows 0 to 30, and drawing the mask
                // with SRC_OUT clears those rows, so the mask shows only from row 30 down.
                tmpCanvas.drawRect(new RectF(0, 0, viewWidth, top), maskPaint);
                tmpCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                canvas.drawBitmap(bitmap, dpToPx(context, 20), 0, null);
                // The light strip sits 2 pixels above the reveal line, at x 0, so its extra width
                // overhangs the mask by 20 dp on each side.
                canvas.drawBitmap(lightBitmap, 0, top - 2, null);
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The per-frame bitmap is recycled once it has been drawn onto the surface
                    // canvas.
                    bitmap.recycle();
                }

            }
        } catch (Exception e) {
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);    //保证每次都将绘图的内容提交
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.requestFocus();
        this.requestFocusFromTouch();
        // A thread left from an earlier surface is interrupted and dropped before the new one
        // starts; interrupt does not wait for that thread to end.
        if (animThread != null && animThread.isAlive()) {
            animThread.interrupt();
            animThread = null;
        }
        // stopAnimating leaves handler null, so a surface created after a stop gets a new
        // LoopHandler here.
        if (handler == null) {
            initHandler();
        }
        animThread = new Thread(drawRunnable);
        animThread.start();
    }

    public void startAnimating() {
        // Runs only when the alpha animator is idle and the thread is not alive, and otherwise
        // does nothing. handler must be non-null here; after stopAnimating it stays null until
        // surfaceCreated makes a new one. Messages with what 1 are removed before the fade starts.
        if ((alphaAnimator == null || !alphaAnimator.isRunning()) && (animThread == null || !animThread.isAlive())) {
            handler.removeMessages(1);
            startAlphaAnimator();
        }
    }

    public void startAlphaAnimator() {

        // An int from 0 to 100, animated linearly over 1500 ms; the values and lifecycle events go
        // to the two listener objects, not to this class.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofInt("alpha", 0, 100);
        alphaAnimator = ValueAnimator.ofPropertyValuesHolder(alphaHolder);
        alphaAnimator.addUpdateListener(new AlphaUpdateListener(this));
        alphaAnimator.addListener(new AlphaAnimatorListener(this));
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(1500);
        alphaAnimator.start();
    }

    public void initHandler() {
        handler = new LoopHandler(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopAnimating();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch action, whether down, move or up, posts a new AnimatorEvent on the default
        // EventBus, so one gesture can post several.
        EventBus.getDefault().post(new AnimatorEvent());
        return super.onTouchEvent(event);
    }

    public void stopAnimating() {
        // Each step checks its field first, so a second call finds nothing left to stop.
        if (animThread != null && animThread.isAlive()) {
            animThread.interrupt();
            animThread = null;
        }
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Converts dp to pixels with the display density and truncates: at density 2.0, 20 dp
        // gives 40 px; at 1.5, 15 dp gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each scale factor is target size over source size: a 200 px wide strip scaled to 300 px
        // gets 1.5, and the height factor is 1.0 when the height is kept, as in initView.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
