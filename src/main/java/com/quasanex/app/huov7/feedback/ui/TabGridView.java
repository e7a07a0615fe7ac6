/*
 * Grid view that measures to the full height of its content instead of scrolling internally, so
 * every item is shown at once.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class TabGridView extends GridView{
    public TabGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a MeasureSpec.
        int expandSpec= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    public TabGridView(Context context) {
        super(context);
    }

    public TabGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
