/*
 * Gives typed access to a message item's root, a BGASwipeItemLayout swipe container, through the
 * ViewBinding getRoot method.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;

public final class ItemMessageRequsteBeanBinding implements ViewBinding {
    @NonNull
    private BGASwipeItemLayout root;

    @Override
    @NonNull
    public BGASwipeItemLayout getRoot() {
        return root;
    }
}
