/*
 * Page contract of ConvenientBanner: the adapter calls createView, then updateUI with the list
 * index, never the pager position.
 */
package com.welvivex.views.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes its view once, updateUI shows the item at a position in it.
 */
public interface Holder<T> {

    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
