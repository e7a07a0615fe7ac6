/*
 * Binding for a fragment layout rooted at a FrameLayout, which getRoot returns with the narrower
 * FrameLayout type.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * @Description: 评论列表
 */

public final class FragmentCommentListBinding implements ViewBinding {

    @NonNull
    private FrameLayout root;

    @Override
    @NonNull public FrameLayout getRoot() {
        return this.root;
    }
}
