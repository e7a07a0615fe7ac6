/*
 * Draws a horizontal scroll indicator: a rounded track with a rounded colored thumb. The thumb's
 * width is a fraction of the view width, and its position follows a progress value from 0 to 1.
 * onSizeChanged sets the track rectangle and corner radius, and onDraw recomputes the thumb from
 * ratio and progress on every frame. attachToRecyclerView feeds progress from a RecyclerView's
 * horizontal scroll position. Every setter invalidates the view so it redraws.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HIndicators extends View {

    private Paint bgPaint, indicatorPaint;
    private RectF bgRect, indicatorRect;
    /**
     * Half the view height, which makes both ends of the track and the thumb fully round.
     */
    private Float radius;
    private int viewWidth;

    //default
    private int bgColor;
    private int indicatorColor;
    /**
     * ratio is the thumb width as a fraction of the view width, 0.5 by default. progress places
     * the thumb, from 0 at the left edge to 1 at the right edge.
     */
    Float ratio,progress;

    public HIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化变量
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgRect = new RectF();
        radius = 0f;
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorRect = new RectF();
        viewWidth = 0;
        bgColor = Color.parseColor("#DCDCDC");
        indicatorColor = Color.parseColor("#F23851");
        ratio = 0.5f;
        progress = 0f;
        // The paints take the default color fields here. setBgColor and setIndicatorColor later
        // change the paints directly, not these fields.
        initPaints();
    }

    public HIndicators(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化变量
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgRect = new RectF();
        radius = 0f;
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorRect = new RectF();
        viewWidth = 0;
        bgColor = Color.parseColor("#DCDCDC");
        indicatorColor = Color.parseColor("#F23851");
        ratio = 0.5f;
        progress = 0f;
        initPaints();
    }

    public void initPaints() {
        //背景画笔
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        //指示器画笔
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        //指示器
        float left = bgRect.left + (viewWidth * (1 - ratio) * progress);
        float right = left + viewWidth * ratio;

        indicatorRect.set(left, bgRect.top, right, bgRect.bottom);
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        // The track fills the whole view, and its height sets the pill radius below.
        bgRect.set(0, 0, w * 1f, h * 1f);
        radius = h / 2f;
    }

    /**
     * Sets the thumb's width fraction, used on the next draw.
     */
    public void set(Float ratio){
        this.ratio = ratio;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setProgress(Float progress) {
        this.progress = progress;
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Each call adds another scroll listener to the given RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolled distance divided by the largest possible scroll distance. Example:
                // range 1000, extent 400 and offset 300 give 300 / 600 = 0.5.
                progress = recyclerView.computeHorizontalScrollOffset() * 1f / ((float) recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent());
                setProgress(progress);
            }
        });
    }
}
