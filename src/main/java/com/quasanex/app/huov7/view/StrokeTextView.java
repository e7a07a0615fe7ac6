/*
 * Draws outlined text by pairing this view with a second TextView that is never attached to the
 * window and whose paint strokes the glyph edges instead of filling them. The helper receives the
 * same text, measure specs, layout bounds and layout params as this view. onDraw paints the helper
 * first, so the normal filled text lands on top of the stroke. Text reaches the helper through
 * onTextChanged and again in onMeasure.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Helper used only to render the stroke; it never joins the view hierarchy and is drawn by
     * hand in onDraw.
     */
    private TextView outlineView = null;

    public StrokeTextView(Context context) {
        super(context);
        
        outlineView = new TextView(context);
        applyStrokeStyle();
    }
    
    /**
     * Sets the helper's paint to a 2-pixel stroke in a fixed color and copies this view's gravity
     * once, so later gravity changes on this view are not passed to the helper.
     */
    public void applyStrokeStyle() {
        TextPaint paint = outlineView.getPaint();
        paint.setStrokeWidth(2);//轮廓的宽度
        paint.setStyle(Paint.Style.STROKE);//设置为轮廓
        outlineView.setTextColor(Color.parseColor("#000000"));//设置轮廓颜色
        outlineView.setGravity(getGravity());
    }
    
    /**
     * The stroke must be drawn before super.onDraw so the filled glyphs are painted over it and
     * only the outline edge stays visible.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // 绘制轮廓
    	outlineView.draw(canvas);

        // 绘制正常的文本
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 只有两个文本不一样才更新。
        CharSequence outlineText = outlineView.getText();
        // Copies the text only when it differs, then requests a redraw so the outline and the fill
        // show the same string.
        if (null == outlineText || !outlineText.equals(this.getText())) {
        	outlineView.setText(this.getText());
            this.postInvalidate();
        }
        // Measuring the helper with the same specs makes it wrap the text to the same width as
        // this view.
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor before the outline view exists.
        if (outlineView != null) {
            outlineView.setText(this.getText());
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }
    
    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        outlineView = new TextView(context, attrs);
        applyStrokeStyle();
    }
    
    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        outlineView = new TextView(context, attrs, defStyle);
        applyStrokeStyle();
    }
}
