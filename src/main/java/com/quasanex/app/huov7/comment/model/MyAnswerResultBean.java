/*
 * Pairs a list of answer records with a count. The count is set on its own and never derived from
 * the list's size, so the two can differ.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

public class MyAnswerResultBean {
    private int count;
    private List<MyAnswerBean> answerList;

    public List<MyAnswerBean> getAnswerList() {
        return answerList;
    }

    public int getCount() {
        return count;
    }

    public void setAnswerList(List<MyAnswerBean> answerList) {
        this.answerList = answerList;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
