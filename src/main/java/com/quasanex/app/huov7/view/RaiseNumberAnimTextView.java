/*
 * Each setNumberWithAnim call replaces the running animator, whose update listener writes every
 * intermediate integer into the text. Detaching from the window cancels it.
 */
package com.quasanex.app.huov7.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts its number up from 0 to the value given to setNumberWithAnim over the
 * duration set with setDuration, ending on the exact value.
 */
public class RaiseNumberAnimTextView extends AppCompatTextView {

    /**
     * In milliseconds. It is read when an animation starts, so changing it doesn't affect one
     * already running.
     */
    private long duration = 1000;
    private ValueAnimator animator;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberWithAnim(int number) {
        if (animator != null) {
            // Cancelling the old animator first keeps two counts from writing into the same text.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        // Decelerating makes the digits change fast at first and settle slowly on the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops text updates to a view that is no longer shown.
            animator.cancel();
        }
    }
}
