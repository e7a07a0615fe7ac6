/*
 * Computes each item's offsets from its adapter position alone, so RecyclerView can lay out a grid
 * with equal inner gaps.
 */
package com.quasanex.app.huov7.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a grid of spanCount columns: space between columns and below each row, split so
 * every column keeps the same width, with no gap on the outer left and right edges.
 */
public class GameClassifyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GameClassifyItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item that is being removed has no adapter position, so its offsets are left as they
        // were given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column assumes every item takes one span. With space 30 and 3 columns, left/right
        // are 0/20, 10/10 and 20/0, so each item gives up 20 and each inner gap is 30. Integer
        // division can make widths differ by a pixel, but the gaps stay exactly space.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
