/*
 * Maps the response for a game's question list: a code and message, then a DataBean with a total
 * count and the questions, and for each Question its text, ids, status, times, answer count and a
 * list of AnswerBean answers. Both lists start as empty ArrayLists, so a new object can be
 * iterated without a null check. The setters, however, replace the lists with whatever is passed
 * in, including null.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询问题列表返回实体类
 */

public class ConsultQuestionResultBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * count is held apart from questionList; nothing here makes it match the list's size.
         */
        private int count;
        /**
         * Starts empty rather than null, but only until setQuestionList is called.
         */
        private List<Question> questionList = new ArrayList<>();

        public int getCount() {
            return count;
        }

        public List<Question> getQuestionList() {
            return questionList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Replaces the list reference itself, so passing null removes the non-null default.
         */
        public void setQuestionList(List<Question> questionList) {
            this.questionList = questionList;
        }

        public static class Question {

            /**
             * answer_num is a separate int and may differ from the number of entries in
             * answerList.
             */
            private int answer_num;
            private int app_id;
            private String content;
            private long create_time;
            private int id;
            private int mem_id;
            private int status;
            private long update_time;
            /**
             * Starts empty, so a question whose answers were never set returns an empty list
             * rather than null.
             */
            private List<AnswerBean> answerList = new ArrayList<>();

            public List<AnswerBean> getAnswerList() {
                return answerList;
            }

            public int getAnswer_num() {
                return answer_num;
            }

            public int getApp_id() {
                return app_id;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public int getMem_id() {
                return mem_id;
            }

            public int getStatus() {
                return status;
            }

            public long getUpdate_time() {
                return update_time;
            }

            /**
             * Stores the given reference as is; later changes made through the caller's list show
             * up here too.
             */
            public void setAnswerList(List<AnswerBean> answerList) {
                this.answerList = answerList;
            }

            public void setAnswer_num(int answer_num) {
                this.answer_num = answer_num;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMem_id(int mem_id) {
                this.mem_id = mem_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }
        }
    }
}
