/*
 * Holds a list of NewTaskBean entries plus a taskEggIsCompleted flag; the flag defaults to false
 * and the list to null until set.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

public class NewTaskResultBean {

    private boolean taskEggIsCompleted;
    private List<NewTaskBean> list;

    public boolean isTaskEggIsCompleted() {
        return taskEggIsCompleted;
    }

    public List<NewTaskBean> getList() {
        return list;
    }

    public void setTaskEggIsCompleted(boolean taskEggIsCompleted) {
        this.taskEggIsCompleted = taskEggIsCompleted;
    }

    public void setList(List<NewTaskBean> list) {
        this.list = list;
    }
}
