/*
 * Lays out a horizontal row of small rounded text tags. addTag only queues a name with its text
 * and background colours. showTags removes the current child views and builds one TextView per
 * queued tag, so it must run after the tags are added, and running it again does not duplicate
 * them. clearTags empties both the queue and the row.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small coloured game tags. Tags are collected with addTag and drawn by showTags; a
 * colour that can't be parsed falls back to grey text on a light background.
 */
public class RebateGameTagView extends LinearLayout {

    /**
     * Each entry is {name, font colour, background colour}, read by showTags as indexes 0, 1 and
     * 2.
     */
    private final List<String[]> tags = new ArrayList<>();

    public RebateGameTagView(Context context) {
        this(context, null);
    }

    public RebateGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTag(String name, String fontColor, String bgColor) {
        tags.add(new String[]{name, fontColor, bgColor});
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void showTags() {
        removeAllViews();
        int pad = dp(4);
        for (String[] tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag[0]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setPadding(pad, 0, pad, 0);
            tv.setTextColor(parse(tag[1], Color.GRAY));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(2));
            bg.setColor(parse(tag[2], Color.parseColor("#F2F2F2")));
            tv.setBackground(bg);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad;
            addView(tv, lp);
        }
    }

    private int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private int dp(int v) {
        // Converts dp to pixels, rounded to the nearest whole pixel: 4dp at density 2.625 gives
        // 10.5 + 0.5, which truncates to 11px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
