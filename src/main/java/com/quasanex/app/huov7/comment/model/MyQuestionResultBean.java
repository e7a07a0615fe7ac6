/*
 * Pairs a list of question records with a separately set count. The count is not taken from the
 * list's size, and the list is stored by reference.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

public class MyQuestionResultBean {
    private int count;
    private List<MyQuestionBean> questionList;

    public int getCount() {
        return count;
    }

    public List<MyQuestionBean> getQuestionList() {
        return questionList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuestionList(List<MyQuestionBean> questionList) {
        this.questionList = questionList;
    }
}
