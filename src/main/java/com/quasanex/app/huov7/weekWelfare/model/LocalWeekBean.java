/*
 * Builds a fixed weekly-welfare data object without any input: the VIP, month-card and glory-VIP
 * beans get all-zero arguments, and the top-level bean gets 1 as its first argument.
 */
package com.quasanex.app.huov7.weekWelfare.model;

public class LocalWeekBean {

    public static WeekDataBean getLocalData() {
        WeekVipBean weekVipBean = new WeekVipBean(0);
        WeekMonthCardBean weekMonthCardBean = new WeekMonthCardBean(0, 0);
        WeekGloryVipBean weekGloryVipBean = new WeekGloryVipBean(0);
        WeekInfoBean weekInfoBean = new WeekInfoBean(weekVipBean, weekMonthCardBean, weekGloryVipBean);
        WeekDataBean weekDataBean = new WeekDataBean(1, weekInfoBean);
        return weekDataBean;
    }
}
