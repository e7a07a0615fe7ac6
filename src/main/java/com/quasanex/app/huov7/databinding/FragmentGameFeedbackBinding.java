/*
 * Binding for a fragment layout rooted at a RelativeLayout, which getRoot returns; no child views
 * are bound.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * @Description: 游戏反馈
 */

public final class FragmentGameFeedbackBinding implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @Override
    @NonNull public RelativeLayout getRoot() {
        return this.root;
    }
}
