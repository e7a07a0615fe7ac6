/*
 * Binds six views of a TreasureNotWinDialogUtil under a root view into the dialog's fields and
 * nulls them again on unbind. Ids are read from two R classes: the imported com.wangle.dongyoudi
 * one for riv_head_img and tv_nick_name, and the fully named com.quasanex.app.huov7 one for the
 * rest, so each id must exist in the class it is read from. Any missing or wrongly typed view
 * throws during construction.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public final class TreasureNotWinDialogUtil_ViewBinding implements Unbinder {
    private TreasureNotWinDialogUtil target;

    @UiThread
    public TreasureNotWinDialogUtil_ViewBinding(TreasureNotWinDialogUtil target, View source) {
        this.target = target;

        target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
        target.tv_period = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_period, "field 'tv_period'", TextView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_winning_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_winning_number, "field 'tv_winning_number'", TextView.class);
        target.tv_join_next = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_join_next, "field 'tv_join_next'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        TreasureNotWinDialogUtil target = this.target;
        // unbind is single-use: after the first call, target is null and this line throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.riv_head_img = null;
        target.tv_period = null;
        target.tv_nick_name = null;
        target.tv_winning_number = null;
        target.tv_join_next = null;
        target.iv_close = null;
    }
}
