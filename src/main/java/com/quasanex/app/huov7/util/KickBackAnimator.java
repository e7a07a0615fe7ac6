package com.quasanex.app.huov7.util;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {

    float startValue = 0;

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {

        // The field startValue serves as duration; at its default 0, t / d is undefined, so it
        // must be set before animating.
        float totalTime = this.startValue;
        float currentTimePosition = fraction * totalTime;

        float distance = endValue - startValue;

        float currentValue = easeOutBack(currentTimePosition, startValue, distance, this.startValue);

        return currentValue;
    }

    /**
     * 回弹缓动（easeOutBack）
     *
     * @param t Current time.
     * @param b Starting value.
     * @param c Change in value.
     * @param d Duration of animation.
     * @return The eased value.
     */
    public Float easeOutBack(float t, float b, float c, float d) {
        float s = 1.70158f;
        // s = 1.70158 sets the overshoot; at t = d the result is b + c exactly.
        return c * ((t = t / d - 1) * t * ((s + 1) * t + s) + 1) + b;
    }
}
