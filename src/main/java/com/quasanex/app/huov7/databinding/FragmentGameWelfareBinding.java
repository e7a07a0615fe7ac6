/*
 * Binding whose root is a NestedScrollView, which getRoot returns to meet the ViewBinding
 * contract; nothing else is bound.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGameWelfareBinding implements ViewBinding {

    @NonNull
    private NestedScrollView root;

    @Override
    @NonNull public NestedScrollView getRoot() {
        return this.root;
    }
}
