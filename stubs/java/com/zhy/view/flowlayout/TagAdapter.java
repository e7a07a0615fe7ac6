/*
 * Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout): holds the tag data and makes one
 * view per tag for a TagFlowLayout; notifyDataChanged() has the layout rebuild its tags.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    /**
     * No selection state is kept here; hongyang's TagAdapter also keeps preselected positions,
     * with onSelected and unSelected hooks.
     */
    private final List<T> tagDatas;
    private TagFlowLayout attachedLayout;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    void attach(TagFlowLayout layout) {
        this.attachedLayout = layout;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (attachedLayout != null) {
            attachedLayout.changeAdapter();
        }
    }

    /** Makes the view that shows the tag at this position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
