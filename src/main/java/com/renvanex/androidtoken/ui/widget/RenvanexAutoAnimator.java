/*
 * A startup animation layout that inflates a LoadingAnimatorImageView logo and a light ImageView,
 * then starts a one-second fade directly from initView. startFadeIn resets the logo's progress to
 * 0 and sets its image before running a float alpha animator from 0 to 1. startSlide moves the
 * light image down by the logo's measured height over 2.5 seconds with an ObjectAnimator on
 * translationY. A click anywhere on the animator layout posts an AnimatorEvent on the default
 * EventBus.
 */
package com.renvanex.androidtoken.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import unnamed.AnimatorEvent;
import unnamed.FadeUpdateListener;
import unnamed.FadeInListener;
import unnamed.SlideUpdateListener;
import unnamed.AnimatorHideListener;
import unnamed.AutoAnimatorHandler;

/**
 * @description 初始启动动画效果
 */
public class RenvanexAutoAnimator extends LinearLayout implements View.OnClickListener {

    private View animatorLayout;

    private LoadingAnimatorImageView grayLogo;

    private ImageView lightImage;

    private Bitmap logoBitmap;

    private Bitmap lightBitmap;

    private ValueAnimator alphaAnimator;

    private ObjectAnimator slideAnimator;

    /**
     * Read from the light image in initView, before any layout pass.
     */
    private float lightY = 0;

    private int grayWidth = 0, grayHeight = 0, lightWidth = 0;

    private int slideProgress = 0;

    private Context context;

    public Handler handler = new AutoAnimatorHandler(this);

    public RenvanexAutoAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public RenvanexAutoAnimator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    public RenvanexAutoAnimator(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    // 供外部监听类访问私有成员
    public static LoadingAnimatorImageView getGrayLogo(RenvanexAutoAnimator animator) {
        return animator.grayLogo;
    }

    public static ImageView getLightImage(RenvanexAutoAnimator animator) {
        return animator.lightImage;
    }

    public static float getLightY(RenvanexAutoAnimator animator) {
        return animator.lightY;
    }

    public static Context getAnimatorContext(RenvanexAutoAnimator animator) {
        return animator.context;
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bf_animator_item_layout, this);
        animatorLayout = findViewById(R.id.animator_layout);
        animatorLayout.setOnClickListener(this);
        grayLogo = (LoadingAnimatorImageView) findViewById(R.id.renvanex_logo_gray);
        lightImage = (ImageView) findViewById(R.id.renvanex_logo_light);
        // UNSPECIFIED specs with size 0 let the logo report the size its content wants before any
        // parent has laid it out.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        grayLogo.measure(w, h);
        grayWidth = grayLogo.getMeasuredWidth();
        grayHeight = grayLogo.getMeasuredHeight();
        // Only grayLogo is measured above; lightImage's measured width and its y are read without
        // a measure or layout pass of their own.
        lightWidth = lightImage.getMeasuredWidth();
        lightY = lightImage.getY();
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.renvanex_logo_1_new);
        lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_light);

        // Building the view starts the fade immediately, so no separate call is needed.
        startFadeIn(context);
    }

    public void startFadeIn(final Context context) {
        // Progress 0 clears no band, so the whole logo is visible when the fade begins.
        grayLogo.setProgress(0);
        grayLogo.setImageResource(R.drawable.renvanex_logo_1_new);

        // A float from 0 to 1, animated linearly over 1000 ms; FadeUpdateListener receives each
        // value and FadeInListener the lifecycle events, and this class itself never applies the
        // alpha.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        alphaAnimator = ValueAnimator.ofPropertyValuesHolder(alphaHolder);
        alphaAnimator.addUpdateListener(new FadeUpdateListener(this));
        alphaAnimator.addListener(new FadeInListener(this, context));
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(1000);
        alphaAnimator.start();
    }

    public void startSlide(Context context) {
        slideProgress = 0;

        // The light moves down from its current position by grayHeight pixels, the logo's measured
        // height; if the logo measured 0, the light does not move.
        slideAnimator = ObjectAnimator.ofFloat(lightImage, "translationY", 0, grayHeight);
        // setFrameDelay is a static ValueAnimator setting, so this 500 ms request applies to all
        // animators, not only this slide.
        ObjectAnimator.setFrameDelay(500);
        slideAnimator.addUpdateListener(new SlideUpdateListener(this));
        slideAnimator.addListener(new AnimatorHideListener(this));
        slideAnimator.setInterpolator(new LinearInterpolator());
        // Runs linearly for 2500 ms; SlideUpdateListener receives each frame and
        // AnimatorHideListener the lifecycle events.
        slideAnimator.setDuration(2500);
        slideAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // This is the same event type that RenvaNexAnimatorView posts when it is touched.
        EventBus.getDefault().post(new AnimatorEvent());
    }

}
