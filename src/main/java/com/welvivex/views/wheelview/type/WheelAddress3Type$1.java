package com.welvivex.views.wheelview.type;

import android.view.View;

import com.welvivex.views.wheelview.dialog.WheelViewDialog;
import com.welvivex.views.wheelview.model.WheelData;

class WheelAddress3Type$1 implements View.OnClickListener {
    WheelViewDialog dialog;

    WheelAddress3Type owner;
    @Override
    public void onClick(View v) {
        // The dialog closes first. A listener then gets each level's current index and item,
        // together with the tag. With no listener, only the dismiss happens.
        dialog.dismiss();
        if (owner.listener != null) {
            int[] indexs = new int[owner.levelCount];
            WheelData[] sels = new WheelData[owner.levelCount];
            for (int i = 0; i < owner.levelCount; i++) {
                indexs[i] = owner.wheelViews[i].getCurrentItem();
                sels[i] = owner.levelItems.get(i).get(indexs[i]);
            }
            owner.listener.onPositiveClick(indexs, sels, owner.tag);
        }


    }
}
