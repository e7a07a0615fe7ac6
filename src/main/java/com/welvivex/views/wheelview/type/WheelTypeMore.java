/*
 * Holds cascading multi-level wheel state and its listeners. Moving one wheel rebuilds every lower
 * level from levelMaps, keyed by the value selected one level up, and resets each rebuilt wheel to
 * row 0. Both click listeners first dismiss the dialog. Then, if a listener is set, they gather
 * each level's current index and WheelData and report them with the tag, differing only in whether
 * they call onNegativeClick or onPositiveClick.
 */
package com.welvivex.views.wheelview.type;

import com.welvivex.views.wheelview.OnWheelChangedListener;
import com.welvivex.views.wheelview.WheelView;
import com.welvivex.views.wheelview.adapter.WheelViewTextAdapter;
import com.welvivex.views.wheelview.dialog.WheelViewDialogListener;
import com.welvivex.views.wheelview.model.WheelData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.view.View;
import com.welvivex.views.wheelview.dialog.WheelViewDialog;

public class WheelTypeMore extends WheelType {
    WheelViewDialogListener listener;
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
    List<List<? extends WheelData>> levelItems;
    /**
     * 滚轮控件的层级映射关系，键值对表示上级数据为key，下级数据为value
     */
    Map<String, ? extends List<? extends WheelData>>[] levelMaps;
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
            WheelData levelData = levelItems.get(levelIndex).get(newValue);
            // The parent row is newValue only on the first pass and 0 afterwards, because each
            // refilled wheel is reset to row 0. For example, moving level 0 of three to row 4
            // fills level 1 from row 4's value, then fills level 2 from level 1's first row.
            for (int index = levelIndex + 1; index < levelCount; index++) {
                WheelData top = levelItems.get(index - 1).get(newValue);
                List<? extends WheelData> items = (top == null ? null : levelMaps[index - 1].get(top.getValue()));
                // An unknown parent value gives an empty list, which the adapter pads with one
                // blank row.
                if (items == null) {
                    items = new ArrayList<>();
                }
                // The list must be stored before the next iteration, which reads its parent row
                // from this level.
                levelItems.set(index, items);
                wheelViews[index].setViewAdapter(new WheelViewTextAdapter(wheelViews[index].getContext(), items));
                wheelViews[index].setCurrentItem(0);
                newValue = 0;
            }
        }

    }

    static class NegativeClickListener implements View.OnClickListener {
        WheelViewDialog dialog;

        WheelTypeMore owner;
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (owner.listener != null) {
                int[] indexs = new int[owner.levelCount];
                WheelData[] sels = new WheelData[owner.levelCount];
                for (int i = 0; i < owner.levelCount; i++) {
                    indexs[i] = owner.wheelViews[i].getCurrentItem();
                    // Indexes come from the wheels and rows come from levelItems, so both must
                    // describe the same lists. The change listener keeps them in step.
                    sels[i] = owner.levelItems.get(i).get(indexs[i]);
                }
                owner.listener.onNegativeClick(indexs, sels, owner.tag);
            }


        }
    }

    static class PositiveClickListener implements View.OnClickListener {
        WheelViewDialog dialog;

        WheelTypeMore owner;
        @Override
        public void onClick(View v) {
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
}
