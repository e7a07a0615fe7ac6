/*
 * As a RecyclerView scrolls, slides a search box vertically, widens its right padding and fades in
 * the background color of the toolbar's parent. A running offset starts at initialOffset and drops
 * by each vertical scroll delta. Below zero, the box sits at y 0 with right padding equal to the
 * toolbar width and a fully opaque background; otherwise the box sits at the offset, and padding
 * and alpha scale with the distance scrolled.
 */
package com.quasanex.app.huov7.util;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MainSearchRcyScrollListener extends RecyclerView.OnScrollListener {
    /**
     * toolbarLayout, searchBox, initialOffset and currentOffset are not set here; all must be
     * assigned before the first non-zero scroll, or the unboxing and view calls below fail.
     */
    RelativeLayout toolbarLayout;
    LinearLayout searchBox;
    private Float initialOffset;
    private Float currentOffset;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int offset = dy;
        if (offset == 0) {
            return;
        }
        int tlwidth = toolbarLayout.getWidth();

        int tlheight = toolbarLayout.getHeight();

        // A positive dy lowers the offset, which moves the box up and makes the background more
        // opaque.
        currentOffset -= offset;
        View v = (View) toolbarLayout.getParent();
        if (currentOffset < 0) {
            searchBox.setY(0);
            v.setBackgroundColor(Color.argb(255, 30, 188, 179));
            searchBox.setPadding(searchBox.getPaddingLeft(), searchBox.getPaddingTop(), tlwidth, searchBox.getPaddingBottom());
        } else {
            searchBox.setY(currentOffset);
            // Right padding grows linearly from 0 at initialOffset to the full toolbar width at 0;
            // with width 1000, initialOffset 200 and currentOffset 150, it is 1000 / 200 * 50 =
            // 250 px.
            float mCurrentImageWidth = tlwidth * 1.0f / initialOffset * (initialOffset - currentOffset);
            if (initialOffset - currentOffset > 0) {
                searchBox.setPadding(searchBox.getPaddingLeft(), searchBox.getPaddingTop(), (int) mCurrentImageWidth, searchBox.getPaddingBottom());
            } else {
                searchBox.setPadding(searchBox.getPaddingLeft(), searchBox.getPaddingTop(), 0, searchBox.getPaddingBottom());
            }
            if (tlheight - currentOffset > 0) {
                // Alpha runs from 0 when the offset equals the toolbar height up to 255 at offset
                // 0; with height 100 and offset 40, it is (100 - 40) * 2.55 = 153.
                v.setBackgroundColor(Color.argb((int) ((tlheight - currentOffset) * (255f / tlheight)), 30, 188, 179));
            } else {
                v.setBackgroundColor(Color.argb(0, 30, 188, 179));
            }

        }
    }
}
