/*
 * Shows the same row with its own layout; layoutId returns a constant because the parent
 * constructor reads it before this class is initialised.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;

import com.quasanex.app.huov7.R;

/** The rebate game row of the apply list (its own layout). */
public class RebateListGameItem_Apply extends RebateListGameItem {

    public RebateListGameItem_Apply(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_rebate_game_list_apply_item;
    }
}
