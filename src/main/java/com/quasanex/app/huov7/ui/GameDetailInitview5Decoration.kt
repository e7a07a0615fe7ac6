/*
 * Adds a 10dp right gap to every RecyclerView item, converting dp to pixels per item through
 * BaseAppUtil.dpToPx; it sets no other edge.
 */
package com.quasanex.app.huov7.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.base.BaseAppUtil

internal class GameDetailInitview5Decoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = BaseAppUtil.dpToPx(view.context, 10f)
    }
}
