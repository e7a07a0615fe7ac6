package com.welvivex.views.wheelview.type;

import android.view.View;

import com.welvivex.views.wheelview.dialog.WheelViewDialog;

class WheelTypeSimple$2 implements View.OnClickListener {
    WheelViewDialog dialog;

    WheelTypeSimple owner;
    @Override
    public void onClick(View v) {
        // Cancel path. After dismissing, each level's current index and string go to
        // onNegativeClick with the tag. With no listener, only the dismiss happens.
        dialog.dismiss();
        if (owner.listener != null) {
            int[] indexs = new int[owner.levelCount];
            String[] sels = new String[owner.levelCount];
            for (int i = 0; i < owner.levelCount; i++) {
                indexs[i] = owner.wheelViews[i].getCurrentItem();
                sels[i] = owner.levelItems.get(i).get(indexs[i]);
            }
            owner.listener.onNegativeClick(indexs, sels, owner.tag);
        }


    }
}
