/*
 * A RelativeLayout that shows a heart when the user taps twice quickly, timing raw touches itself
 * rather than using a click listener. When two ACTION_DOWN events arrive less than 400 ms apart,
 * it adds a 300x300 ImageView at the touch point and plays a scale, rotate, fade and rise
 * animation on it. When that animation ends, it removes the view. The static create*Animator
 * helpers each build one ObjectAnimator with linear timing, a duration and a start delay, and the
 * touch handler joins them into one AnimatorSet. Touches are always handed on to normal dispatch,
 * so child views still get them.
 */
package com.quasanex.app.huov7.view.douyinlove;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.quasanex.app.huov7.R;

import java.util.Random;

public class Love extends RelativeLayout {
    private Context context;

    /**
     * Tilt angles in degrees for a new heart, indexed by random.nextInt(4) in the touch handler,
     * so indices 0 to 3 are drawn.
     */
    float[] angles = {-30, -20, 0, 20, 30};
    /**
     * Time of the previous ACTION_DOWN in ms; starting at 0 makes the first delta equal the whole
     * wall-clock time, so the first tap never counts as a double tap.
     */
    private long lastTouchTime = 0L;
    /**
     * Longest gap in ms between two downs that still counts as a double tap; downs at 1000 and
     * 1350 give delta 350, which is under 400, so a heart appears.
     */
    private long doubleClickInterval = 400;

    public Love(Context context) {
        super(context);
        setContext(context);
    }

    /**
     * Every constructor calls this, and the stored context is what the touch handler uses to build
     * heart ImageViews.
     */
    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * 创建任意属性的动画
     *
     * @param target        动画执行对象
     * @param propertyName  动画执行属性
     * @param startValue    属性起始值
     * @param endValue      属性结束值
     * @param durationMills 动画时长
     * @param startDelay    动画开始延期
     * @return 属性动画
     */
    public static ObjectAnimator createPropertyAnimator(View target, String propertyName, float startValue, float endValue, long durationMills, long startDelay) {
        // ofFloat drives any float property through its setter by name, e.g. "scaleX"; with a
        // linear interpolator the value changes evenly over durationMills once startDelay has
        // passed.
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(target, propertyName, startValue, endValue);
        animAlpha.setInterpolator(new LinearInterpolator());
        animAlpha.setStartDelay(startDelay);
        animAlpha.setDuration(durationMills);
        return animAlpha;
    }

    /**
     * 创建平移动画效果
     *
     * @param startY        起始Y偏移
     * @param endY          结束Y偏移
     * @param durationMills 动画时长
     * @param startDelay    动画开始延期
     * @return 平移动画
     */
    public static ObjectAnimator createTranslationAnimator(View target, float startY, float endY, long durationMills, long startDelay) {
        ObjectAnimator animTranslation = ObjectAnimator.ofFloat(target, "translationY", startY, endY);
        animTranslation.setInterpolator(new LinearInterpolator());
        animTranslation.setStartDelay(startDelay);
        animTranslation.setDuration(durationMills);
        return animTranslation;
    }

    /**
     * 创建透明度变换动画效果
     *
     * @param startAlpha    起始透明度
     * @param endAlpha      结束透明度
     * @param durationMills 动画时长
     * @param startDelay    动画开始延期
     * @return 透明度动画
     */
    public static ObjectAnimator createAlphaAnimator(View target, float startAlpha, float endAlpha, long durationMills, long startDelay) {
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(target, "alpha", startAlpha, endAlpha);
        animAlpha.setInterpolator(new LinearInterpolator());
        animAlpha.setStartDelay(startDelay);
        animAlpha.setDuration(durationMills);
        return animAlpha;
    }

    /**
     * 创建旋转动画效果
     *
     * @param durationMills 动画时长
     * @param startDelay    动画开始延期
     * @param values        旋转角度
     * @return 旋转动画
     */
    public static ObjectAnimator createRotationAnimator(View target, long durationMills, long startDelay, float... values) {
        // With a single value, the animator starts from the view's current rotation; the anonymous
        // interpolator returns its input, so timing is linear.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(target, "rotation", values);
        rotationAnimator.setDuration(durationMills);
        rotationAnimator.setStartDelay(startDelay);
        rotationAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return rotationAnimator;

    }

    /**
     * Only delegates, so no extra drawing happens here.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only downs are timed; moves, ups and cancels pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            long delta = now - lastTouchTime;
            // Updated on every down, so in a quick triple tap both the second and the third down
            // spawn a heart.
            lastTouchTime = now;
            if (delta < doubleClickInterval) {
                ImageView imageView = new ImageView(context);
                // Size is in pixels; the margins put the heart's horizontal centre at the touch x
                // and its bottom edge at the touch y, e.g. a tap at (500, 800) gives left 350 and
                // top 500.
                LayoutParams layoutParams = new LayoutParams(300, 300);
                layoutParams.leftMargin = (int) ev.getX() - 150;
                layoutParams.topMargin = (int) ev.getY() - 300;
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.heart_icon));
                imageView.setLayoutParams(layoutParams);
                addView(imageView);

                //旋转角度的处理
                Random random = new Random();
                int rotate = random.nextInt(4);
                AnimatorSet animatorSet = new AnimatorSet();
                //缩放效果
                animatorSet.play(createPropertyAnimator(imageView, "scaleX", 2, 0.9f, 100, 0)).with(createPropertyAnimator(imageView, "scaleY", 2, 0.9f, 100, 0))
                        //旋转效果
                        .with(createRotationAnimator(imageView, 0, 0, angles[rotate]))
                        //透明度效果
                        .with(createAlphaAnimator(imageView, 0, 1, 100, 0))
                        //缩放效果
                        .with(createPropertyAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150)).with(createPropertyAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150))
                        //平移效果
                        .with(createTranslationAnimator(imageView, 0, -600f, 800, 400))
                        //透明度
                        .with(createAlphaAnimator(imageView, 1, 0, 300, 400))
                        //缩放效果
                        .with(createPropertyAnimator(imageView, "scaleX", 1, 3, 700, 400)).with(createPropertyAnimator(imageView, "scaleY", 1, 3, 700, 400));

                // The end callback arrives on a later animation frame, so adding the listener
                // after start still catches it.
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removes the heart once the set finishes, so hearts don't pile up as
                        // children; the InLayout variant skips requesting a new layout pass.
                        removeViewInLayout(imageView);
                    }
                });
            }
        }
        // The double tap never consumes the event; normal dispatch still runs for every touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Used when inflated from XML; it also stores the context so the touch handler can create
     * hearts.
     */
    public Love(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public Love(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    /**
     * Stored and returned only; nothing in this class calls it.
     */
    private MyClickListener.MyClickCallBack clickCallback;

    public MyClickListener.MyClickCallBack getOnClickListener() {
        return clickCallback;
    }

    /**
     * An overload of View.setOnClickListener that takes a MyClickCallBack rather than a
     * View.OnClickListener and just keeps it in clickCallback.
     */
    public void setOnClickListener(MyClickListener.MyClickCallBack clsCallback) {
        this.clickCallback = clsCallback;
    }
}
