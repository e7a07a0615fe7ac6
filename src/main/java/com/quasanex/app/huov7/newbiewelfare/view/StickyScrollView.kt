/*
 * Keeps every descendant tagged "sticky" visible at the top while the content scrolls, by setting
 * each one's translationY instead of moving it in the hierarchy. onLayout rebuilds the list of
 * sticky views from the single content child, and both onLayout and onScrollChanged then call
 * pinSticky. Positions are measured from layout tops, so the translation applied earlier never
 * feeds back into the next measurement.
 */
package com.quasanex.app.huov7.newbiewelfare.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView

/**
 * Scroll view of the newbie welfare page whose children tagged "sticky" stay pinned to its top
 * once they are scrolled past (a section title keeps showing while its section scrolls under it).
 */
class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val stickyViews = ArrayList<View>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Layout runs many times, so the list is rebuilt from scratch each pass; without the
        // clear, every pass would add the same views again.
        stickyViews.clear()
        if (childCount > 0) collectSticky(getChildAt(0))
        pinSticky()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pinSticky()
    }

    private fun collectSticky(view: View) {
        // A tagged view is taken whole and its descendants are not searched, so a sticky view
        // nested inside another sticky view is never pinned on its own.
        if (TAG_STICKY == view.tag) {
            stickyViews.add(view)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectSticky(view.getChildAt(i))
        }
    }

    /** Each sticky view is pushed down by what it has scrolled past, and up by the next one. */
    private fun pinSticky() {
        for (i in stickyViews.indices) {
            val view = stickyViews[i]
            val top = topInContent(view)
            var shift = Math.max(0, scrollY - top)
            if (i + 1 < stickyViews.size) {
                val nextTop = topInContent(stickyViews[i + 1])
                // The next view in depth-first collection order caps the shift so this view is
                // pushed up as the next one arrives. Example: top=100, height=40, nextTop=300,
                // scrollY=280 gives shift 180, capped to max(0, 300-100-40)=160.
                shift = Math.min(shift, Math.max(0, nextTop - top - view.height))
            }
            view.translationY = shift.toFloat()
        }
    }

    private fun topInContent(view: View): Int {
        var top = view.top
        var parent: ViewParent? = view.parent
        // Sums the layout tops of the ancestors up to this scroll view, ignoring translationY, so
        // the result is the view's unshifted position in the content.
        while (parent is View && parent !== this) {
            top += (parent as View).top
            parent = (parent as View).parent
        }
        return top
    }

    companion object {
        const val TAG_STICKY = "sticky"
    }
}
