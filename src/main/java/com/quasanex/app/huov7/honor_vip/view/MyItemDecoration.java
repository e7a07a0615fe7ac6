/*
 * Spaces grid cells so both row ends and each gap between columns get spacing, and every row but
 * the first gets a top gap.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//横向item的边框宽度+竖向的item的边框高度
    private int spanCount;//spanCount表示每行中列的个数

    public MyItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int spaceWidth =  spacing * (spanCount + 1) / spanCount;
        //每个item左右偏移之和为spaceWidth，每行两端各留spacing
        int temp = itemPosition % spanCount;
        // For spacing 10 and spanCount 2, spaceWidth is 15 (integer division). Column 0 gets left
        // 10 and right 5, column 1 gets left 5 and right 10, so the middle gap is 10.
        outRect.left = spacing * (temp + 1) - temp * spaceWidth;
        outRect.right = spaceWidth * (temp + 1) - spacing * (temp + 1);
        // Positions below spanCount form the first row, which gets no top gap.
        if (itemPosition >= spanCount) {
            outRect.top = spacing;
        }
    }
}
