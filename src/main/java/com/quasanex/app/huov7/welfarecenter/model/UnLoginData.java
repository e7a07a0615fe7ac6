/*
 * Builds placeholder welfare-center data for a logged-out state. It has three fixed score rows, an
 * empty daily list, zeroed totals, and freshman flags read from SdkConstant.
 */
package com.quasanex.app.huov7.welfarecenter.model;

import com.game.sdk.SdkConstant;

import java.util.ArrayList;

public class UnLoginData {
    public static WelfareCenterAllData getAllData() {
        ArrayList<ScoreDataBean> scoreDataBeans = new ArrayList<>();
        // These are three hard-coded rows whose values are passed straight into the ScoreDataBean
        // constructor.
        scoreDataBeans.add(new ScoreDataBean("0","0","100","每日充值","0",0,"1"));
        scoreDataBeans.add(new ScoreDataBean("0","0","600","每日累充100","0",0,"100"));
        scoreDataBeans.add(new ScoreDataBean("0","0","100","累计充值10元","0",0,"10"));

        ArrayList<DaliyDataBean> lists = new ArrayList<>();
        // Reads the three SdkConstant flags each time the method runs, so changes made to them
        // later show up on the next call.
        FreshmanBean freshmanBean = new FreshmanBean(SdkConstant.isNewUserAddKingkong,SdkConstant.isStartTask,SdkConstant.isOpenNeWUserBigGift);
        WelfareCenterAllData welfareCenterAllData = new WelfareCenterAllData(0,"0",scoreDataBeans,0,lists,freshmanBean);
        return welfareCenterAllData;
    }
}
