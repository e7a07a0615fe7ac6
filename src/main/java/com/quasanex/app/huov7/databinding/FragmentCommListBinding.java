/*
 * Binding holding just the root LinearLayout of a fragment layout and returning it from the
 * ViewBinding getRoot method.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCommListBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @Override
    @NonNull public LinearLayout getRoot() {
        return this.root;
    }
}
