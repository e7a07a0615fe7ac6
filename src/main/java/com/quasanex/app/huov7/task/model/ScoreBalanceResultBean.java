/*
 * Holds one decoded page of the score statement: the total count and this page's ScoreDetailBean
 * rows, through plain getters and setters.
 */
package com.quasanex.app.huov7.task.model;

import com.quasanex.app.huov7.model.ScoreDetailBean;

import java.util.List;

/**
 * One page of the score statement; count is the total.
 */
public class ScoreBalanceResultBean {

    private int count;
    /**
     * Stays null unless set, so an answer with no list leaves it null.
     */
    private List<ScoreDetailBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ScoreDetailBean> getList() {
        return list;
    }

    public void setList(List<ScoreDetailBean> list) {
        this.list = list;
    }
}
