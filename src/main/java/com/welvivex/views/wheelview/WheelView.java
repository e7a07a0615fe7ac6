/*
 * Draws the adapter's item views onto its own canvas instead of adding them as children. Each item
 * view is fetched once, measured to the wheel's width and cached by index. The height of item 0
 * sets the row height and, through onMeasure, the wheel's height. A drag builds up
 * scrollingOffset; scrollBy turns each whole row of it into a current-item change through
 * setCurrentItem, and settle snaps the remainder to a row when the finger lifts. Adapter changes
 * clear the cache and the row height, so both are rebuilt on the next measure and draw.
 */
package com.welvivex.views.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvivex.views.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items from a WheelViewAdapter: the current item sits in the middle between
 * two lines with VISIBLE_ITEMS / 2 items above and below. Dragging turns the wheel one item per
 * item height; on release it settles on the nearest item. Changing the current item (by drag or
 * setCurrentItem) tells the changing listeners.
 */
public class WheelView extends View {

    /**
     * The rows shown inside the measured height; onDraw paints one more row beyond this on each
     * side.
     */
    static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * The pixels dragged past the current row, positive toward later items; it always stays
     * smaller than one row once scrollBy has run.
     */
    private int scrollingOffset;
    /**
     * A cached row height taken from item 0; 0 means it has not been measured yet, and touch
     * handling stays off until it is known.
     */
    private int itemHeight;
    private float lastTouchY;
    /**
     * Item views by index. getItemView always receives a null convertView, so views are never
     * recycled, only kept until the data changes.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /**
     * Passed as the parent to getItemView so that inflated views get layout params; it is not
     * attached to any window here.
     */
    private final FrameLayout itemParent;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();

    /**
     * Any change to the adapter's data drops the cached views and the row height, because both may
     * no longer match the data.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemParent = new FrameLayout(context);
        linePaint.setColor(Color.parseColor("#FFDDDDDD"));
        // A stroke width of one density unit draws the divider lines one dp thick on every screen.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is unregistered first, so it can no longer reset this wheel after the
        // swap.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // This also clamps currentItem to the new item count, without notifying the listeners.
        invalidateWheel();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the item at index current; an index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        // The offset is cleared even when index equals the current item, so this call also drops
        // any partial drag.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onWheelChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void invalidateWheel() {
        // If the data shrank below the current item, the selection moves to the last item, or to 0
        // when there are no items. The field is written directly, so the listeners are not told.
        if (currentItem >= itemCount()) {
            currentItem = Math.max(0, itemCount() - 1);
            scrollingOffset = 0;
        }
        itemViews.clear();
        itemHeight = 0;
        // requestLayout is needed as well as invalidate, because the wheel's height depends on the
        // row height that was just cleared.
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View itemView(int index, int width) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItemView(index, null, itemParent);
            if (view == null) {
                return null;
            }
            if (view.getLayoutParams() == null) {
                // A view that comes without params fills the wheel's width and takes its own
                // height, which the measure below relies on.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemViews.put(index, view);
        }
        // A new view has a measured width of 0, so it is measured on first use. After that it is
        // measured again only when the wheel's width changes. The height is left unconstrained so
        // the view reports its natural height.
        if (view.getMeasuredWidth() != width) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The view is laid out at the origin so that draw() paints it at the offset that
            // onDraw translates to.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    private int itemHeight(int width) {
        // Every row is assumed to be as tall as item 0. If item 0 yields no view, the height stays
        // 0 and is tried again on the next call.
        if (itemHeight == 0 && itemCount() > 0 && width > 0) {
            View first = itemView(0, width);
            itemHeight = first == null ? 0 : first.getMeasuredHeight();
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a row height of 40 with no padding asks for 200 pixels. Before the row height
        // is known, only the padding is requested.
        int height = itemHeight(width) * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int h = itemHeight(width);
        if (h == 0) {
            return;
        }
        // The selected row is centred. Example: a view height of 200 with rows of 40 puts its top
        // at 80.
        int centerTop = (getHeight() - h) / 2;
        // 5 / 2 + 1 = 3, so indexes from current−3 to current+3 are drawn. The extra row on each
        // side is what slides into view while a drag is under way.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= itemCount()) {
                continue;
            }
            View view = itemView(index, width);
            if (view == null) {
                continue;
            }
            int save = canvas.save();
            // Example: the row above the current one (i = −1) with an offset of 10 and centerTop
            // of 80 is drawn at 80 − 40 − 10 = 30.
            canvas.translate(0, centerTop + i * h - scrollingOffset);
            view.draw(canvas);
            // Restoring to the saved count keeps each row's translation from adding to the next
            // one.
            canvas.restoreToCount(save);
        }
        // The two lines frame the selected row, at centerTop and one row height below it.
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, width, centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A row height of 0 must be kept away from scrollBy, which divides by it.
        if (!isEnabled() || itemCount() == 0 || itemHeight == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops parents such as a pager or a scroll container from taking the vertical
                // drag. Returning true makes this view receive the MOVE and UP events that follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A finger moving up makes dy positive, which moves toward later items. Example:
                // lastTouchY 100 and y 80 give +20.
                scrollBy(Math.round(lastTouchY - y));
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    /**
     * Turns the wheel by dy pixels (positive moves toward later items), changing the current item
     * for every whole item height passed and stopping at the first and last items.
     */
    void scrollBy(int dy) {
        scrollingOffset += dy;
        // Integer division truncates toward zero. Example with rows of 40: an offset of 95 gives 2
        // steps with a remainder of 15, and −50 gives −1 step with a remainder of −10.
        int steps = scrollingOffset / itemHeight;
        // The target is clamped to the item range. Example: with 5 items, current item 4 and an
        // offset of 100, the target stays 4, moved is 0 and rest is 100.
        int target = Math.max(0, Math.min(itemCount() - 1, currentItem + steps));
        int moved = target - currentItem;
        int rest = scrollingOffset - moved * itemHeight;
        // setCurrentItem zeroes scrollingOffset, so the remainder can only be stored after this
        // call.
        setCurrentItem(target);
        // At either end, a remainder pointing past the edge is dropped, so the wheel cannot be
        // pulled beyond its first or last item. The 100 from the example above becomes 0.
        if ((target == 0 && rest < 0) || (target == itemCount() - 1 && rest > 0)) {
            rest = 0;
        }
        scrollingOffset = rest;
        invalidate();
    }

    private void settle() {
        // More than half a row moves on to the neighbouring item; exactly half or less snaps back.
        // Example with rows of 40: an offset of 25 scrolls by 15 to reach 40, which makes one step
        // forward. An offset of −25 scrolls by −15 to reach −40, which makes one step back.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            scrollBy(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
        }
        // This clears any remainder, including the case where scrollBy was cut off at an end.
        scrollingOffset = 0;
        invalidate();
    }
}
