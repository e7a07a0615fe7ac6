/*
 * Date and time selector state over five wheels: year, month, day, hour and minute, in the order
 * updateSubsequentWheels builds them. When a wheel changes, TimeWheelChangedListener rebuilds
 * every later wheel, stores the rows in levelItems and pulls each selection back inside its new
 * length. Day rows depend on the year and month currently selected, read through levelItems at the
 * wheels' positions, so months must be rebuilt before days. The positive click listener dismisses
 * the dialog and reports all five indexes and rows with the tag.
 */
package com.welvivex.views.wheelview.type;

import com.welvivex.views.wheelview.OnWheelChangedListener;
import com.welvivex.views.wheelview.WheelView;
import com.welvivex.views.wheelview.adapter.WheelViewTextAdapter;
import com.welvivex.views.wheelview.dialog.WheelViewDialogListener;
import com.welvivex.views.wheelview.model.TimeWheelData;
import com.welvivex.views.wheelview.model.WheelData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.view.View;
import com.welvivex.views.wheelview.dialog.WheelViewDialog;

public class WheelTypeTime extends WheelType {
    WheelViewDialogListener listener;
    /**
     * 标识控件的请求码
     */
    String tag;
    /**
     * 可多级配置的滚轮控件
     */
    WheelView[] wheelViews;

    List<List<? extends WheelData>> levelItems;

    /**
     * Any value other than 0 gives the full 24 hour and 60 minute rows.
     */
    private int mode;           //时间选择模式：为 0 时时、分滚轮只有 00

    // 开始时间
    private Calendar startDate;
    // 结束时间
    private Calendar endDate;

    /**
     * Read by wheel index: entries 1 to 4 are the month, day, hour and minute suffixes added to
     * labels. Entry 0 is not read here.
     */
    private String[] unitSuffixes;




    /**
     * 构建日期滚轮数据
     */
    private List<TimeWheelData> buildDayItems() {
        List<TimeWheelData> datas = null;
        // Year and month come from the rows selected on wheels 0 and 1, so wheel 1 must already
        // hold its current list.
        int selectPostion = wheelViews[0].getCurrentItem();
        String selYear = levelItems.get(0).get(selectPostion).getValue();
        startDate.get(Calendar.YEAR);
        endDate.get(Calendar.YEAR);
        String selMonth = levelItems.get(1).get(wheelViews[1].getCurrentItem()).getValue();
        startDate.get(Calendar.MONTH);
        endDate.get(Calendar.MONTH);
        // Values are zero-padded digits, so parseInt turns "02" into 2. A value that is not
        // numeric throws NumberFormatException.
        int daysAmount = getDaysInMonth(Integer.parseInt(selYear), Integer.parseInt(selMonth));
        // 设置日期显示
        datas = new ArrayList<>();
        for (int i = 1; i <= daysAmount; i++) {
            TimeWheelData tempData = new TimeWheelData();
            StringBuffer temp = new StringBuffer();
            // Single digits are zero-padded, so day 5 gets value "05" and label "05" followed by
            // the day suffix.
            if (i < 10) {
                temp.append("0").append(i);
            } else {
                temp.append(i);
            }
            tempData.setHint(temp.toString());
            tempData.setValue(temp.toString());
            temp.append(unitSuffixes[2]);
            tempData.setLabel(temp.toString());
            datas.add(tempData);
        }
        return datas;
    }

    /**
     * 计算某年某月的天数
     */
    private static int getDaysInMonth(int year, int month) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        boolean leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return leapYear ? 29 : 28;
            // Months 4, 6, 9 and 11, and any month outside 1 to 12, give 30.
            default:
                return 30;
        }
    }

    /**
     * 构建月滚轮数据
     */

    private List<TimeWheelData> buildMonthItems() {
        List<TimeWheelData> datas = null;
        int selectPostion = wheelViews[0].getCurrentItem();
        levelItems.get(0).get(selectPostion).getValue();
        startDate.get(Calendar.YEAR);
        endDate.get(Calendar.YEAR);

        TimeWheelData tempData;
        // 设置月份显示
        datas = new ArrayList<>();
        // There are always twelve rows, 01 to 12, whatever year is selected.
        for (int i = 1; i <= 12; i++) {
            tempData = new TimeWheelData();
            StringBuffer temp = new StringBuffer();
            if (i < 10) {
                temp.append("0").append(i);
            } else {
                temp.append(i);
            }
            tempData.setHint(temp.toString());
            tempData.setValue(temp.toString());
            temp.append(unitSuffixes[1]);
            tempData.setLabel(temp.toString());
            datas.add(tempData);
        }
        return datas;
    }

    /**
     * 构建时滚轮数据
     */
    private List<TimeWheelData> buildHourItems() {
        List<TimeWheelData> datas = new ArrayList<>();
        TimeWheelData tempData = null;
        // Mode 0 gives one fixed 00 row, so the hour wheel cannot move.
        if (mode == 0) {
            tempData = new TimeWheelData();
            tempData.setHint("00");
            tempData.setValue("00");
            tempData.setLabel("00\u65f6");
            datas.add(tempData);
        } else {
            // Values run from "00" to "23".
            for (int i = 0; i < 24; i++) {
                tempData = new TimeWheelData();
                StringBuffer temp = new StringBuffer();
                if (i < 10) {
                    temp.append("0").append(i);
                } else {
                    temp.append(i);
                }
                tempData.setHint(temp.toString());
                tempData.setValue(temp.toString());
                temp.append(unitSuffixes[3]);
                tempData.setLabel(temp.toString());

                datas.add(tempData);
            }
        }
        return datas;
    }

    /**
     * 构建分钟滚轮数据
     */
    private List<TimeWheelData> buildMinuteItems() {
        List<TimeWheelData> datas = new ArrayList<>();
        TimeWheelData tempData = null;
        // As with hours, mode 0 leaves a single 00 minute row.
        if (mode == 0) {
            tempData = new TimeWheelData();
            tempData.setHint("00");
            tempData.setValue("00");
            tempData.setLabel("00\u5206");
            datas.add(tempData);
        } else {
            // Values run from "00" to "59".
            for (int i = 0; i < 60; i++) {
                tempData = new TimeWheelData();
                StringBuffer temp = new StringBuffer();
                if (i < 10) {
                    temp.append("0").append(i);
                } else {
                    temp.append(i);
                }
                tempData.setHint(temp.toString());
                tempData.setValue(temp.toString());
                temp.append(unitSuffixes[4]);
                tempData.setLabel(temp.toString());
                datas.add(tempData);
            }
        }
        return datas;
    }

    /**
     * 上下级关联滚轮更新
     */

    public void updateSubsequentWheels(int buttonId, int oldValue, int newValue) {
        // Walks from the wheel after buttonId up to the minute wheel. A change on wheel 2 rebuilds
        // hours and minutes, and a change on wheel 0 rebuilds all four later wheels.
        for (int index = buttonId + 1; index < 5; index++) {
            List<TimeWheelData> items = null;
            switch (index) {
                case 1:
                    items = buildMonthItems();
                    break;
                case 2:
                    items = buildDayItems();
                    break;
                case 3:
                    items = buildHourItems();
                    break;
                case 4:
                    items = buildMinuteItems();
                    break;

            }
            // An index outside 1 to 4 leaves items null, and it is replaced by an empty list.
            if (items == null) {
                items = new ArrayList<>();
            }
            // Stored before the next pass, because buildDayItems reads the month list rebuilt
            // here.
            levelItems.set(index, items);
            wheelViews[index].setViewAdapter(new WheelViewTextAdapter(wheelViews[index].getContext(), items));
            // The selection is pulled back when the list shrinks. For example, with day 31
            // selected and February chosen in a common year, there are 28 rows, so the selection
            // moves to index 27.
            if (wheelViews[index].getCurrentItem() >= items.size()) {
                wheelViews[index].setCurrentItem(items.size() - 1);
            }

        }


    }

    public class TimeWheelChangedListener implements OnWheelChangedListener {
        /**
         * 滚轮下标
         */
        private int wheelIndex;

        @Override
        public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
            // oldValue and newValue are passed through unused; only the wheel index decides which
            // wheels are rebuilt.
            updateSubsequentWheels(wheelIndex, oldValue, newValue);
        }

    }

    static class PositiveClickListener implements View.OnClickListener {
        WheelViewDialog dialog;

        WheelTypeTime owner;
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (owner.listener != null) {
                // Fixed at five, matching the year-to-minute wheels, instead of a level count.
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
}
