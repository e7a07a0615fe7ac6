package com.welvivex.views.wheelview.type;

import android.view.View;

import com.welvivex.views.wheelview.dialog.WheelViewDialog;
import com.welvivex.views.wheelview.model.WheelData;

class WheelTypeMore$1 implements View.OnClickListener {
    WheelViewDialog dialog;

    WheelTypeMore owner;
    @Override
    public void onClick(View v) {
        // Cancel path. The dialog closes, then a listener gets each level's current index and item
        // through onNegativeClick, together with the tag.
        dialog.dismiss();
        if (owner.listener != null) {
            int[] indexs = new int[owner.levelCount];
            WheelData[] sels = new WheelData[owner.levelCount];
            for (int i = 0; i < owner.levelCount; i++) {
                indexs[i] = owner.wheelViews[i].getCurrentItem();
                sels[i] = owner.levelItems.get(i).get(indexs[i]);
            }
            owner.listener.onNegativeClick(indexs, sels, owner.tag);
        }


    }
}
