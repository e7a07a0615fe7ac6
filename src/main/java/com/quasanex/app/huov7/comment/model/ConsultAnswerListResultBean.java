/*
 * Maps the response for a question's answer list: a code and message, plus a nested AnswerInfo
 * that holds a total count and the answers as AnswerBean items.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * 咨询问题回复列表返回实体类
 */

public class ConsultAnswerListResultBean {

    private String code;
    private AnswerInfo data;
    private String msg;

    /**
     * Static nested class, so it can be created without an outer instance; data stays null until
     * set.
     */
    public static class AnswerInfo {

        /**
         * count is stored apart from answerList, so it need not equal the list's size.
         */
        private int count;
        private List<AnswerBean> answerList;

        public List<AnswerBean> getAnswerList() {
            return answerList;
        }

        public int getCount() {
            return count;
        }

        public void setAnswerList(List<AnswerBean> answerList) {
            this.answerList = answerList;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public String getCode() {
        return code;
    }

    public AnswerInfo getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(AnswerInfo data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
