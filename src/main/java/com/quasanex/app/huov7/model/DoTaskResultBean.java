/*
 * Task result holding myintegral and mymoney as strings, plus a list of DoTaskItem entries.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class DoTaskResultBean {

    private String myintegral;

    private String mymoney;

    /**
     * Null until setList is called. getList returns the stored list itself, so changes made
     * through it also show up in this bean.
     */
    private List<DoTaskItem> list;

    public List<DoTaskItem> getList() {
        return list;
    }

    public String getMyintegral() {
        return myintegral;
    }

    public String getMymoney() {
        return mymoney;
    }

    public void setList(List<DoTaskItem> list) {
        this.list = list;
    }

    public void setMyintegral(String myintegral) {
        this.myintegral = myintegral;
    }

    public void setMymoney(String mymoney) {
        this.mymoney = mymoney;
    }
}
