/*
 * Stand-in for donkingliang's StickyHeaderLayout (com.donkingliang.groupedadapter): a FrameLayout
 * that wraps a RecyclerView (its one child, or inside that child) fed by a GroupedRecyclerViewAdapter and keeps the header of the
 * group at the top of the list pinned over it. The next group's header pushes the pinned one
 * up as it arrives; each time another group's header becomes the pinned one the
 * OnGroupStickyListener hears that group's index.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    public interface OnGroupStickyListener {
        void onGroupSticky(int groupPosition);
    }

    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private RecyclerView.Adapter<?> boundAdapter;
    private int stickyGroup = -1;
    private OnGroupStickyListener stickyListener;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (recyclerView != null) {
            throw new IllegalArgumentException("StickyHeaderLayout can host only one child, holding a RecyclerView");
        }
        // This stub also accepts a child that only holds a RecyclerView somewhere inside it, found
        // depth-first here, unlike the library's StickyHeaderLayout, which throws unless its one
        // child is itself the RecyclerView.
        RecyclerView list = findRecyclerView(child);
        if (list == null) {
            throw new IllegalArgumentException("StickyHeaderLayout's child must be or hold a RecyclerView");
        }
        super.addView(child, index, params);
        recyclerView = list;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateStickyView(false);
            }
        });
        // A new adapter or new data lays the list out again; the pinned header is then rebound.
        recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateStickyView(true);
            }
        });
        stickyLayout = new FrameLayout(getContext());
        super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnGroupStickyListener(OnGroupStickyListener listener) {
        this.stickyListener = listener;
    }

    private void updateStickyView(boolean rebind) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) {
            clearSticky();
            return;
        }
        GroupedRecyclerViewAdapter groupedAdapter = (GroupedRecyclerViewAdapter) adapter;
        if (adapter != boundAdapter) {
            // Rows of another adapter may use other layouts; start over with a new holder.
            clearSticky();
            boundAdapter = adapter;
        }
        int firstPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int group = groupedAdapter.getGroupPositionForPosition(firstPosition);
        int headerPosition = groupedAdapter.getPositionForGroupHeader(group);
        if (headerPosition < 0) {
            stickyLayout.setVisibility(GONE);
            changeGroup(group);
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = groupedAdapter.onCreateViewHolder(stickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyLayout.addView(stickyHolder.itemView);
        }
        if (rebind || group != stickyGroup) {
            groupedAdapter.onBindViewHolder(stickyHolder, headerPosition);
        }
        stickyLayout.setVisibility(VISIBLE);

        // The header of the next group pushes the pinned header up as it reaches it.
        float translation = 0f;
        int stickyHeight = stickyLayout.getHeight();
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION
                    && groupedAdapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER
                    && groupedAdapter.getGroupPositionForPosition(position) != group) {
                int top = child.getTop() + listTop();
                if (top < stickyHeight) {
                    translation = top - stickyHeight;
                }
                break;
            }
        }
        stickyLayout.setTranslationY(translation);
        changeGroup(group);
    }

    /** Top of the list inside this layout. */
    private int listTop() {
        int top = 0;
        View view = recyclerView;
        while (view != null && view != this) {
            top += view.getTop();
            view = (View) view.getParent();
        }
        return top;
    }

    private void changeGroup(int group) {
        if (group != stickyGroup) {
            stickyGroup = group;
            if (stickyListener != null) {
                stickyListener.onGroupSticky(group);
            }
        }
    }

    private void clearSticky() {
        stickyLayout.removeAllViews();
        stickyLayout.setVisibility(GONE);
        stickyHolder = null;
        stickyGroup = -1;
    }
}
