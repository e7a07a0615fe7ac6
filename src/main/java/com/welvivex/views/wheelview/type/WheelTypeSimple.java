/*
 * String-based cascading wheel state. Moving one wheel refills only the next level from levelMaps,
 * using the selected string itself as the key, and leaves that wheel's selected row as it was. The
 * two click listeners dismiss the dialog and, if a listener is set, pass every level's current
 * index and string, with the tag, to onPositiveClick or onNegativeClick.
 */
package com.welvivex.views.wheelview.type;

import com.welvivex.views.wheelview.OnWheelChangedListener;
import com.welvivex.views.wheelview.WheelView;
import com.welvivex.views.wheelview.adapter.WheelViewTextAdapter;
import com.welvivex.views.wheelview.dialog.WheelViewDialogSimpleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.view.View;
import com.welvivex.views.wheelview.dialog.WheelViewDialog;

public class WheelTypeSimple extends WheelType {
    WheelViewDialogSimpleListener listener;
    /**
     * 标识控件的请求码
     */
    String tag;
    /**
     * 可多级配置的滚轮控件
     */
    WheelView[] wheelViews;
    /**
     * 滚轮控件的层级数目
     */
    int levelCount;
    /**
     * 滚轮控件的层级数据
     */
    List<List<String>> levelItems;
    /**
     * 滚轮控件的层级映射关系，键值对表示上级数据为key，下级数据为value
     */
    Map<String, List<String>>[] levelMaps;
    /**
     * 滚轮更新监听者，可经此更新子滚轮的数据
     */
    public class MoreWheelChangedListener implements OnWheelChangedListener {
        /**
         * 滚轮控件实例
         */
        private WheelView[] wheelViews;

        /**
         * 滚轮下标
         */
        private int levelIndex;

        @Override
        public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
            // Only one level down is refilled, so deeper levels keep their old lists. The wheel at
            // levelIndex + 1 must exist, which means this listener cannot serve the last wheel.
            String levelData = levelItems.get(levelIndex).get(newValue);
            int index = levelIndex + 1;
            List<String> items = levelMaps[index-1].get(levelData);
            // A key with no mapping gives a fresh empty list instead of null.
            if (items == null) {
                items = new ArrayList<String>();
            }
            levelItems.set(index, items);
            wheelViews[index].setViewAdapter(new WheelViewTextAdapter(wheelViews[index].getContext(), items));

        }

    }

    static class PositiveClickListener implements View.OnClickListener {
        WheelViewDialog dialog;

        WheelTypeSimple owner;
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before reporting, so the listener runs after it closes.
            dialog.dismiss();
            if (owner.listener != null) {
                int[] indexs = new int[owner.levelCount];
                String[] sels = new String[owner.levelCount];
                for (int i = 0; i < owner.levelCount; i++) {
                    indexs[i] = owner.wheelViews[i].getCurrentItem();
                    sels[i] = owner.levelItems.get(i).get(indexs[i]);
                }
                owner.listener.onPositiveClick(indexs, sels, owner.tag);
            }


        }
    }

    static class NegativeClickListener implements View.OnClickListener {
        WheelViewDialog dialog;

        WheelTypeSimple owner;
        @Override
        public void onClick(View v) {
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
}
