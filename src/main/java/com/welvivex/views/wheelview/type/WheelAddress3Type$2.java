package com.welvivex.views.wheelview.type;

import android.view.View;

import com.welvivex.views.wheelview.dialog.WheelViewDialog;
import com.welvivex.views.wheelview.model.WheelData;

class WheelAddress3Type$2 implements View.OnClickListener {
    WheelViewDialog dialog;

    WheelAddress3Type owner;
    @Override
    public void onClick(View v) {
        // Closes the dialog, then reports each level's current index and item with the tag. If no
        // listener is set, nothing is reported.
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
