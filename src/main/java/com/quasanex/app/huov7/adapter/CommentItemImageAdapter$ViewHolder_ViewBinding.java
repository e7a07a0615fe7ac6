/*
 * Binds the holder's iv_imgae field to the R.id.iv_image view and clears it on unbind. Calling
 * unbind a second time throws IllegalStateException because the target has already been set to
 * null.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CommentItemImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentItemImageAdapter.ViewHolder target;

    @UiThread
    public CommentItemImageAdapter$ViewHolder_ViewBinding(CommentItemImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_imgae = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_imgae'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentItemImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_imgae = null;
    }
}
