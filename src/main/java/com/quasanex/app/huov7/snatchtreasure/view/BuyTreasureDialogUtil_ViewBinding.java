/*
 * Looks up seventeen views of a BuyTreasureDialogUtil under one root view and stores each in the
 * dialog's matching field, then clears those fields on unbind. Each lookup is required: if an id
 * is absent from the root, or its view is of another type, construction stops with an exception
 * and later lookups are skipped. unbind nulls the fields so the dialog stops holding the views,
 * and it may run only once.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public final class BuyTreasureDialogUtil_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and that null is what marks the binding as released.
     */
    private BuyTreasureDialogUtil target;

    @UiThread
    public BuyTreasureDialogUtil_ViewBinding(BuyTreasureDialogUtil target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        // space_top is bound as a plain View with no type cast, so any view type under that id is
        // accepted.
        target.space_top = Utils.findRequiredView(source, R.id.space_top, "field 'space_top'");
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.riv_treasure_icon = Utils.findRequiredViewAsType(source, R.id.riv_treasure_icon, "field 'riv_treasure_icon'", RoundedImageView.class);
        target.tv_treasure_price = Utils.findRequiredViewAsType(source, R.id.tv_treasure_price, "field 'tv_treasure_price'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
        target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
        // et_count is typed as EditText, so the view under this id must be an EditText or a
        // subclass for the cast to succeed.
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.tv_count_five = Utils.findRequiredViewAsType(source, R.id.tv_count_five, "field 'tv_count_five'", TextView.class);
        target.tv_count_ten = Utils.findRequiredViewAsType(source, R.id.tv_count_ten, "field 'tv_count_ten'", TextView.class);
        target.tv_count_fifty = Utils.findRequiredViewAsType(source, R.id.tv_count_fifty, "field 'tv_count_fifty'", TextView.class);
        target.tv_count_hundred = Utils.findRequiredViewAsType(source, R.id.tv_count_hundred, "field 'tv_count_hundred'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_remaining_integral = Utils.findRequiredViewAsType(source, R.id.tv_remaining_integral, "field 'tv_remaining_integral'", TextView.class);
        // The id here comes from the com.wangle.dongyoudi R class, not the com.quasanex.app.huov7
        // R class imported above, so that class must define tv_buy.
        target.tv_buy = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_buy, "field 'tv_buy'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyTreasureDialogUtil target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeat call hits the check above and
        // throws.
        this.target = null;

        target.ll_container = null;
        target.space_top = null;
        target.iv_close = null;
        target.riv_treasure_icon = null;
        target.tv_treasure_price = null;
        target.tv_amount = null;
        target.tv_limit = null;
        target.tv_reduce = null;
        target.et_count = null;
        target.tv_add = null;
        target.tv_count_five = null;
        target.tv_count_ten = null;
        target.tv_count_fifty = null;
        target.tv_count_hundred = null;
        target.tv_total_price = null;
        target.tv_remaining_integral = null;
        target.tv_buy = null;
    }
}
