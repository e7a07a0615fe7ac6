/*
 * Binds eight views of a TreasureWinDialogUtil under a root view into the dialog's fields, then
 * nulls them on unbind so the dialog no longer holds them. Only tv_treasure_name and tv_tip_msg
 * use the imported com.wangle.dongyoudi R class; the other six ids are read from
 * com.quasanex.app.huov7.R. Lookups run in order, and the first missing or mistyped view throws,
 * leaving later fields unset.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public final class TreasureWinDialogUtil_ViewBinding implements Unbinder {
    private TreasureWinDialogUtil target;

    @UiThread
    public TreasureWinDialogUtil_ViewBinding(TreasureWinDialogUtil target, View source) {
        this.target = target;

        target.tv_treasure_name = Utils.findRequiredViewAsType(source, R.id.tv_treasure_name, "field 'tv_treasure_name'", TextView.class);
        // ll_active_code_container must be a LinearLayout, or a subclass of it, for the typed
        // lookup to succeed.
        target.ll_active_code_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_active_code_container, "field 'll_active_code_container'", LinearLayout.class);
        target.tv_card_password = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_card_password, "field 'tv_card_password'", TextView.class);
        target.tv_copy = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_copy, "field 'tv_copy'", TextView.class);
        // The view under this id must be a RoundedImageView or a subclass, since the lookup casts
        // to that class.
        target.riv_treasure_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.riv_treasure_img, "field 'riv_treasure_img'", RoundedImageView.class);
        target.tv_tip_title = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
        target.tv_tip_msg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tv_tip_msg'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        TreasureWinDialogUtil target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind throw rather than run twice.
        this.target = null;

        target.tv_treasure_name = null;
        target.ll_active_code_container = null;
        target.tv_card_password = null;
        target.tv_copy = null;
        target.riv_treasure_img = null;
        target.tv_tip_title = null;
        target.tv_tip_msg = null;
        target.iv_close = null;
    }
}
