/*
 * Stand-in for ADTextView (com.brioal.adtextviewlib.view): a one-line board that shows a list of
 * texts one at a time, the next sliding up into place every interval. Each text gets its own
 * TextView, which the caller styles (and gives a click listener) through the listener handed to
 * a(texts, listener). Names as the callers use them: a(int) the interval in milliseconds,
 * a(List, OnAdConfigListener) the texts.
 */
package com.brioal.adtextviewlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class ADTextView extends FrameLayout {

    public interface OnAdConfigListener {
        /** Styles the view made for the text at this index. */
        void a(TextView textView, int index);
    }

    private static final int ANIMATION_MILLIS = 400;

    private int interval = 3000;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public ADTextView(Context context) {
        super(context);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Time each text stays in view, in milliseconds. */
    public void a(int interval) {
        this.interval = interval;
    }

    /** Shows these texts in turn, starting with the first. */
    public void a(List<String> texts, OnAdConfigListener listener) {
        removeCallbacks(next);
        removeAllViews();
        current = 0;
        for (int i = 0; i < texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            if (listener != null) {
                listener.a(textView, i);
            }
            textView.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scheduleNext();
    }

    private void scheduleNext() {
        removeCallbacks(next);
        if (getChildCount() > 1 && isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    private void showNext() {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        View out = getChildAt(current);
        current = (current + 1) % count;
        View in = getChildAt(current);
        TranslateAnimation outAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        outAnimation.setDuration(ANIMATION_MILLIS);
        TranslateAnimation inAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(ANIMATION_MILLIS);
        out.startAnimation(outAnimation);
        out.setVisibility(INVISIBLE);
        in.setVisibility(VISIBLE);
        in.startAnimation(inAnimation);
        scheduleNext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
