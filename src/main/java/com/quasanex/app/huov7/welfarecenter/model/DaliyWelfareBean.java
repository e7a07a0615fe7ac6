/*
 * Holds nested lists of daily data beans, exposed through a getter, a setter and a toString. The
 * list stays null until setList is called.
 */
package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;

public class DaliyWelfareBean {
    ArrayList<ArrayList<DaliyDataBean>> list;

    public ArrayList<ArrayList<DaliyDataBean>> getList() {
        return list;
    }

    public void setList(ArrayList<ArrayList<DaliyDataBean>> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DaliyWelfareBean{" +
                "list=" + list +
                '}';
    }
}
