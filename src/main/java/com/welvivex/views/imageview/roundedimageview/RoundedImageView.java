/*
 * Image view that clips its drawing to a rounded rectangle. The radius comes from the layout
 * attribute or from setCornerRadius. onDraw builds a path over the view's full size on every frame
 * and lets the normal ImageView drawing run inside that clip.
 */
package com.welvivex.views.imageview.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quasanex.app.huov7.R;

/**
 * ImageView drawn inside a rounded rectangle of cornerRadius pixels (attribute riv_corner_radius,
 * or setCornerRadius); radius 0 draws it square.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            // getDimension turns a dp value from the layout into pixels. A missing attribute gives
            // 0, which means no rounding.
            cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
            a.recycle();
        }
    }

    public void setCornerRadius(float radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            // Redraws only when the value actually changes.
            invalidate();
        }
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The path covers the whole view, padding included. It is rebuilt on every draw so that
        // size changes are followed.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving, then restoring to this count, keeps the clip from affecting anything drawn after
        // the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
