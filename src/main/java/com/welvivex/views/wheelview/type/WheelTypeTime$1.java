package com.welvivex.views.wheelview.type;

import android.view.View;

import com.welvivex.views.wheelview.dialog.WheelViewDialog;
import com.welvivex.views.wheelview.model.WheelData;

class WheelTypeTime$1 implements View.OnClickListener {
    WheelViewDialog dialog;

    WheelTypeTime owner;
    @Override
    public void onClick(View v) {
        // There are five fixed wheels: year, month, day, hour and minute. The dialog closes before
        // a listener gets each index and item with the tag.
        dialog.dismiss();
        if (owner.listener != null) {
            int[] indexs = new int[5];
            WheelData[] sels = new WheelData[5];
            for (int i = 0; i < 5; i++) {
                indexs[i] = owner.wheelViews[i].getCurrentItem();
                sels[i] = owner.levelItems.get(i).get(indexs[i]);
            }
            owner.listener.onPositiveClick(indexs, sels, owner.tag);
        }


    }
}
