/*
 * Stand-in for donkingliang's GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): a
 * RecyclerView adapter for a list of groups, each shown as an optional header row, its child
 * rows and an optional footer row. The subclass answers with the one-letter names its callers
 * implement:
 *   c()           number of groups          d(group)        number of children of a group
 *   l(group)      group has a header        k(group)        group has a footer
 *   h(viewType)   header layout             e(viewType)     footer layout
 *   c(viewType)   child layout
 *   b(holder, group)          bind a header  a(holder, group)  bind a footer
 *   a(holder, group, child)   bind a child row
 * This class maps adapter positions to groups and rows and dispatches to those methods.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int c();

    public abstract int d(int groupPosition);

    public abstract boolean l(int groupPosition);

    public abstract boolean k(int groupPosition);

    public abstract int h(int viewType);

    public abstract int e(int viewType);

    public abstract int c(int viewType);

    public abstract void b(BaseViewHolder holder, int groupPosition);

    public abstract void a(BaseViewHolder holder, int groupPosition);

    public abstract void a(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Rows the group takes: its header, children and footer. */
    private int countOfGroup(int groupPosition) {
        int count = d(groupPosition);
        if (l(groupPosition)) {
            count++;
        }
        if (k(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = c();
        for (int i = 0; i < groups; i++) {
            count += countOfGroup(i);
        }
        return count;
    }

    /** The group the row at this adapter position belongs to, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        int groups = c();
        for (int i = 0; i < groups; i++) {
            start += countOfGroup(i);
            if (position < start) {
                return i;
            }
        }
        return -1;
    }

    /** The adapter position of the group's first row (its header when it has one), or -1. */
    public int getPositionForGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= c()) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countOfGroup(i);
        }
        return position;
    }

    /** The adapter position of the group's header, or -1 when it has none. */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= c() || !l(groupPosition)) {
            return -1;
        }
        return getPositionForGroup(groupPosition);
    }

    /** The adapter position of a child row, or -1. */
    public int getPositionForChild(int groupPosition, int childPosition) {
        int start = getPositionForGroup(groupPosition);
        if (start < 0 || childPosition < 0 || childPosition >= d(groupPosition)) {
            return -1;
        }
        return start + (l(groupPosition) ? 1 : 0) + childPosition;
    }

    /** The child index inside its group of the row at this adapter position, or -1. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int start = getPositionForGroup(groupPosition);
        if (start < 0) {
            return -1;
        }
        int child = position - start - (l(groupPosition) ? 1 : 0);
        return child >= 0 && child < d(groupPosition) ? child : -1;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for the row at this adapter position. */
    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroup(group);
        if (l(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (k(group) && offset == countOfGroup(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = h(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = e(viewType);
        } else {
            layoutId = c(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            b(holder, group);
        } else if (type == TYPE_FOOTER) {
            a(holder, group);
        } else {
            a(holder, group, getChildPositionForPosition(group, position));
        }
    }

    /** Redraws one child row. */
    public void notifyChildChanged(int groupPosition, int childPosition) {
        int position = getPositionForChild(groupPosition, childPosition);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }
}
