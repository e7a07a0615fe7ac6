/*
 * Maps the response for the top of the answer page in three layers. The outer layer holds a status
 * code and message. Its DataBean holds the game's question count, game info, VIP info and the
 * question being answered. Inside that, QuestionInfo holds the asker's id, nickname, avatar, text,
 * time and an allow_answer value. Any layer can be null when it was not set, so readers going from
 * getData to getQuestionInfo must check each step.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

/**
 * 游戏咨询回答页 顶部接口返回bean
 */

public class ConsultAnswerTopResultBean {

    private String code;//状态码
    private String msg;//返回提示
    /**
     * Written with the outer class name, though the nested name alone refers to the same type.
     */
    private ConsultAnswerTopResultBean.DataBean data;

    /**
     * Static nested, so it needs no outer instance.
     */
    public static class DataBean {

        private int questionCount;
        private GameInfo gameInfo;
        private QuestionInfo questionInfo;
        /**
         * VIP data sits on DataBean, next to the question rather than inside QuestionInfo.
         */
        private ExtentionVipInfo vipInfo;

        public int getQuestionCount() {
            return questionCount;
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }

        public QuestionInfo getQuestionInfo() {
            return questionInfo;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setGameInfo(GameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }

        public ExtentionVipInfo getVipInfo() {
            return vipInfo;
        }

        public void setVipInfo(ExtentionVipInfo vipInfo) {
            this.vipInfo = vipInfo;
        }

        public void setQuestionInfo(QuestionInfo questionInfo) {
            this.questionInfo = questionInfo;
        }

        /**
         * Static and nested inside DataBean; its full name is
         * ConsultAnswerTopResultBean.DataBean.QuestionInfo.
         */
        public static class QuestionInfo {

            /**
             * Kept as a plain int; nothing here limits it to 0 and 1 or reads it as a flag.
             */
            private int allow_answer;
            private String avatar;
            private String content;
            /**
             * A long, unlike mem_id, which is an int in this class.
             */
            private long create_time;
            private int mem_id;
            private String nickname;

            public int getAllow_answer() {
                return allow_answer;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getMem_id() {
                return mem_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setAllow_answer(int allow_answer) {
                this.allow_answer = allow_answer;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setMem_id(int mem_id) {
                this.mem_id = mem_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    public String getCode() {
        return code;
    }

    public ConsultAnswerTopResultBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ConsultAnswerTopResultBean.DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
