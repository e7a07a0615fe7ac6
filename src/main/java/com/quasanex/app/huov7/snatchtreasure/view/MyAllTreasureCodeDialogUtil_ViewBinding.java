/*
 * Binds three views of a MyAllTreasureCodeDialogUtil, found by id under a root view, into the
 * dialog's fields, and nulls them on unbind. A missing id throws during construction, and a second
 * unbind throws because the target reference is already cleared.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public final class MyAllTreasureCodeDialogUtil_ViewBinding implements Unbinder {
    private MyAllTreasureCodeDialogUtil target;

    @UiThread
    public MyAllTreasureCodeDialogUtil_ViewBinding(MyAllTreasureCodeDialogUtil target, View source) {
        this.target = target;

        // space is stored as a plain View, so no type is checked for it.
        target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_all_code = Utils.findRequiredViewAsType(source, R.id.tv_all_code, "field 'tv_all_code'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAllTreasureCodeDialogUtil target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space = null;
        target.iv_close = null;
        target.tv_all_code = null;
    }
}
