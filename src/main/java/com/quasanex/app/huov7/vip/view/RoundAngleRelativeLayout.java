/*
 * Rounds the corners of a RelativeLayout by erasing them from what its children draw. Radii are
 * read from XML attributes once, at construction. dispatchDraw draws the children into an
 * offscreen layer, cuts each corner whose radius is positive with a DST_OUT paint, and composites
 * the layer back. The four corner helpers share cornerPaint and differ only in which corner their
 * path covers.
 */
package com.quasanex.app.huov7.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quasanex.app.huov7.R;

/**
 * 绘制圆角RelativeLayout
 * <p>
 * 1.给定画笔 painter 的xfermode为 DST_OUT
 * 2.saveLayer
 * 3.绘制四个圆角区域，擦除画布上对应的部分
 * 4.restore 重画dst
 */
public class RoundAngleRelativeLayout extends RelativeLayout {

    private Paint cornerPaint;
    private Paint layerPaint;
    // 四个角的圆角半径
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public RoundAngleRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Without attrs every radius stays 0, so no corner is cut. Index 2 is read first as a
            // shared radius and becomes the default for indices 3, 4, 0 and 1, so a corner set on
            // its own overrides it.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleRelativeLayout);
            // 统一圆角半径，作为各个角的默认值
            float radius = a.getDimension(2, 0);
            topLeftRadius = a.getDimension(3, radius);
            topRightRadius = a.getDimension(4, radius);
            bottomLeftRadius = a.getDimension(0, radius);
            bottomRightRadius = a.getDimension(1, radius);
            a.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears destination pixels wherever this paint has alpha; the opaque colour gives
        // a full erase, and anti-aliasing softens the arc edge.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // A null xfermode composites the layer back with normal source-over on restore.
        layerPaint.setXfermode(null);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            // The path runs from (0,r) to the corner (0,0) to (r,0), then arcs back to (0,r) on
            // the circle centred at (r,r); with r=20 it fills the spot between the corner and a
            // quarter circle centred at (20,20).
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            RectF oval = new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2);
            path.arcTo(oval, -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int w = getWidth();
            Path path = new Path();
            path.moveTo(w - topRightRadius, 0);
            path.lineTo(w, 0);
            path.lineTo(w, topRightRadius);
            RectF oval = new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2);
            // The arc starts at 0 degrees, the point (w,r), which is where the lines ended, so
            // arcTo adds no extra segment; the other corners line up their start points the same
            // way.
            path.arcTo(oval, 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int h = getHeight();
            Path path = new Path();
            path.moveTo(0, h - bottomLeftRadius);
            path.lineTo(0, h);
            path.lineTo(bottomLeftRadius, h);
            RectF oval = new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h);
            path.arcTo(oval, 90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int h = getHeight();
            int w = getWidth();
            Path path = new Path();
            path.moveTo(w - bottomRightRadius, h);
            path.lineTo(w, h);
            path.lineTo(w, h - bottomRightRadius);
            RectF oval = new RectF(
                    w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h);
            path.arcTo(oval, 0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //  saveLayer创建离屏BufferBitmap
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        // Children are drawn before the corners so the erase acts on them, and the layer keeps
        // DST_OUT from clearing pixels beneath the view. The view's own background is drawn before
        // dispatchDraw, so it is not rounded.
        super.dispatchDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }
}
