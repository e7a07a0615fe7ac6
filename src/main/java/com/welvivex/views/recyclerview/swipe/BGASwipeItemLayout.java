/*
 * Swipe-to-open row built on ViewDragHelper. Touches go through onInterceptTouchEvent and
 * onTouchEvent to the helper, which drags only the content view, within the clamp set in
 * DragCallback. Every move updates contentLeft and then the status, and the status tells the
 * delegate about changes. On release, openWithAnim or closeWithAnim starts a settle, and
 * computeScroll drives it frame by frame. onLayout places both children from contentLeft.
 */
package com.welvivex.views.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that slides open to the left: its first child is the action view (e.g. a delete
 * button) laid at the right edge under the second child, the row's content. Dragging the content
 * left opens the row up to the width of the action view; releasing past half of it settles open,
 * otherwise closed. The delegate hears when the row starts to open, is opened and is closed.
 */
public class BGASwipeItemLayout extends FrameLayout {

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    /**
     * MOVING covers every offset between fully closed and fully open.
     */
    private enum Status {OPENED, CLOSED, MOVING}

    private final ViewDragHelper dragHelper;
    private BGASwipeItemLayoutDelegate delegate;
    private Status status = Status.CLOSED;
    /**
     * Offset of the content from the left padding. It is 0 when closed and minus the action view's
     * width when open, e.g. -120 for a 120px button.
     */
    private int contentLeft;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isOpened() {
        return status == Status.OPENED;
    }

    /** Slides the row closed. */
    public void closeWithAnim() {
        if (getContentView() == null) {
            return;
        }
        // smoothSlideViewTo returns false when the view is already at the target, so in that case
        // the state is set here without animation.
        if (dragHelper.smoothSlideViewTo(getContentView(), getPaddingLeft(), getContentView().getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            contentLeft = 0;
            updateStatus();
        }
    }

    /** Slides the row open. */
    public void openWithAnim() {
        if (getContentView() == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(getContentView(), getPaddingLeft() - getDragRange(), getContentView().getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private View getActionView() {
        // Needs at least two children. With fewer, there is no action or content view, and the row
        // can't be dragged.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getContentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getDragRange() {
        View action = getActionView();
        return action == null ? 0 : action.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View action = getActionView();
        View content = getContentView();
        if (action == null || content == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left;
        int height = bottom - top;
        // The action view sits against the right padding and is cut to the height available inside
        // the padding.
        action.layout(width - getPaddingRight() - action.getMeasuredWidth(), getPaddingTop(),
                width - getPaddingRight(), Math.min(height - getPaddingBottom(), getPaddingTop() + action.getMeasuredHeight()));
        // Placing the content by contentLeft keeps an open or half-open row in place across layout
        // passes.
        int l = getPaddingLeft() + contentLeft;
        content.layout(l, getPaddingTop(), l + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && status == Status.MOVING) {
            // Once a drag is under way, the parent, such as a scrolling list, is told not to take
            // the gesture over.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void updateStatus() {
        Status old = status;
        if (contentLeft == 0) {
            status = Status.CLOSED;
        } else if (contentLeft == -getDragRange()) {
            status = Status.OPENED;
        } else {
            status = Status.MOVING;
        }
        // The delegate hears only changes of status. With a null delegate the status still
        // updates.
        if (old == status || delegate == null) {
            return;
        }
        if (status == Status.OPENED) {
            delegate.onBGASwipeItemLayoutOpened(this);
        } else if (status == Status.CLOSED) {
            delegate.onBGASwipeItemLayoutClosed(this);
        } else if (old == Status.CLOSED) {
            // Only leaving CLOSED counts as starting to open. Moving away from OPENED reports
            // nothing until the row is fully closed.
            delegate.onBGASwipeItemLayoutStartOpen(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getContentView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // ViewDragHelper uses this range to judge whether a move past touch slop may start a
            // horizontal drag.
            return getDragRange();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // With no padding and a 120px range, a drag to -200 stops at -120, and one to +30
            // stops at 0.
            return Math.max(getPaddingLeft() - getDragRange(), Math.min(getPaddingLeft(), left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the row from moving up or down.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left - getPaddingLeft();
            updateStatus();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // A leftward fling opens and a rightward one closes. With no speed, the row opens once
            // past half the range: with 120px, an offset of -70 opens and -50 closes.
            boolean open = xvel < 0 || (xvel == 0 && -contentLeft > getDragRange() / 2);
            if (open) {
                openWithAnim();
            } else {
                closeWithAnim();
            }
        }
    }
}
