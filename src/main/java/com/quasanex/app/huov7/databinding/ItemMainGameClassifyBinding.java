/*
 * Gives typed access to a game category item's root, a RoundAngleRelativeLayout, through the
 * ViewBinding getRoot method.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class ItemMainGameClassifyBinding implements ViewBinding {
    @NonNull
    private RoundAngleRelativeLayout root;

    @Override
    @NonNull
    public RoundAngleRelativeLayout getRoot() {
        return root;
    }
}
