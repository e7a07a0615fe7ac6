/*
 * Binding for a fragment layout whose root is a NestedScrollView; getRoot returns it with that
 * covariant return type.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * @Description: 游戏详情
 */

public final class FragmentGameDetailBinding implements ViewBinding {

    @NonNull
    private NestedScrollView root;

    @Override
    @NonNull public NestedScrollView getRoot() {
        return this.root;
    }
}
