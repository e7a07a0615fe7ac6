/*
 * Binding for a fragment layout rooted at a ConstraintLayout, which getRoot returns with that
 * narrower type and no children bound.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * @Description: 首页
 */

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return this.root;
    }
}
