/*
 * setValue clamps and stores the value, then invalidates. onDraw draws the full track, then a
 * clockwise arc whose sweep is the value's share of 360 degrees.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download progress ring: a grey track with an arc drawn clockwise from the top for the value,
 * a percentage kept within 0..100.
 */
public class RoundProgressBar extends View {

    public static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2dp stroke converted to pixels, for example 4 px at density 2.
        float strokeWidth = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        // White with low alpha, so the track is a faint ring under the white progress arc.
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setValue(int value) {
        // 150 is kept as 100, and -5 as 0.
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the view. A 40 px view
        // with a 4 px stroke and no padding gets an oval from 2 to 38.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, the top; value 25 sweeps 90 degrees to the 3 o'clock
        // point.
        canvas.drawArc(oval, -90, 360f * value / MAX, false, progressPaint);
    }
}
