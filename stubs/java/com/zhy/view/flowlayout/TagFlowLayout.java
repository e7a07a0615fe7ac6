/*
 * Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout whose children
 * are the views its TagAdapter makes, one per tag, rebuilt whenever the adapter changes.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.attach(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            // Tag views are added bare; hongyang's TagFlowLayout wraps each in a checkable TagView
            // for click and selection handling.
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp == null) {
                addView(tagView, generateDefaultLayoutParams());
            } else {
                addView(tagView, lp);
            }
        }
    }
}
