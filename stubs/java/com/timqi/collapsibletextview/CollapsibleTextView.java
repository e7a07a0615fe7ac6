/*
 * Stand-in for CollapsibleTextView (com.timqi.collapsibletextview): a TextView that shows a long
 * text folded to its first three lines, ending in "...展开"; a tap unfolds it to the whole text
 * ending in " 收起", and another tap folds it again. A text that fits in three lines is shown
 * as it is.
 */
package com.timqi.collapsibletextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CollapsibleTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String COLLAPSE_TEXT = " 收起";
    private static final int SUFFIX_COLOR = 0xFFFF7E2F;

    private String fullString = "";
    private boolean expanded;
    private int laidOutWidth = -1;
    private boolean dirty;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                dirty = true;
                applyState(laidOutWidth);
            }
        });
    }

    /** Sets the whole text; it is shown folded. */
    public void setFullString(String text) {
        fullString = text == null ? "" : text;
        expanded = false;
        dirty = true;
        setText(fullString);
        if (laidOutWidth > 0) {
            applyState(laidOutWidth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0
                && (width != laidOutWidth || dirty)) {
            applyState(width);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyState(int width) {
        laidOutWidth = width;
        if (width <= 0) {
            return;
        }
        dirty = false;
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(fullString, 0, fullString.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            setText(fullString);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(fullString);
            appendSuffix(text, COLLAPSE_TEXT);
        } else {
            int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            float room = width - paint.measureText(ELLIPSIS + EXPAND_TEXT);
            while (end > lineStart && (fullString.charAt(end - 1) == '\n'
                    || paint.measureText(fullString, lineStart, end) > room)) {
                end--;
            }
            text.append(fullString, 0, end).append(ELLIPSIS);
            appendSuffix(text, EXPAND_TEXT);
        }
        setText(text);
    }

    private static void appendSuffix(SpannableStringBuilder text, String suffix) {
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ForegroundColorSpan(SUFFIX_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
