/*
 * Wraps a list of AchievementTaskBean entries, null until set and stored by reference as given.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

public class AchievementTaskResultBean {

    private List<AchievementTaskBean> list;

    public List<AchievementTaskBean> getList() {
        return list;
    }

    public void setList(List<AchievementTaskBean> list) {
        this.list = list;
    }
}
