/*
 * Maps the response for the top of the question list page: a code and message, plus a DataBean
 * with answer, player and question counts, game info and VIP info. The accessors only store and
 * return values; data is null until set, and the counts default to 0.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

/**
 * 游戏问题回复列表页  顶部
 */

public class ConsultQuestionTopResultBean {

    private String code;
    private DataBean data;
    private String msg;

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
         * The three counts are independent ints; nothing here derives one from another or from the
         * game info.
         */
        private int answerCount;
        private GameInfo gameInfo;
        private int playerCount;
        private int questionCount;
        /**
         * VIP data travels with the counts in the same DataBean, as it does in
         * ConsultAnswerTopResultBean.
         */
        private ExtentionVipInfo vipInfo;

        public int getAnswerCount() {
            return answerCount;
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }

        public int getPlayerCount() {
            return playerCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public ExtentionVipInfo getVipInfo() {
            return vipInfo;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setGameInfo(GameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }

        public void setPlayerCount(int playerCount) {
            this.playerCount = playerCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setVipInfo(ExtentionVipInfo vipInfo) {
            this.vipInfo = vipInfo;
        }
    }
}
