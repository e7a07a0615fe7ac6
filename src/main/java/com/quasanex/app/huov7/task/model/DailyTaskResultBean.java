/*
 * Wraps a list of DailyTaskBean entries, null until set and stored by reference as given.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

public class DailyTaskResultBean {

    private List<DailyTaskBean> list;

    public List<DailyTaskBean> getList() {
        return list;
    }

    public void setList(List<DailyTaskBean> list) {
        this.list = list;
    }
}
