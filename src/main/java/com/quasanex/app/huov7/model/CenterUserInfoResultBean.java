/*
 * Wraps a user-center info object in a single field, and the nested CenterUserInfo holds the
 * profile counters and flags. The outer toString embeds the inner toString, so logging the wrapper
 * prints every nested field, or null when no info was set. The boolean flags are read through
 * is-prefixed getters, while hasGameRebate and hasGameActivity are plain ints rather than
 * booleans.
 */
package com.quasanex.app.huov7.model;

public class CenterUserInfoResultBean {
    /**
     * Null until setUserCenterInfo is called, so callers must check it before reading nested
     * fields.
     */
    private CenterUserInfo userCenterInfo;

    public CenterUserInfo getUserCenterInfo() {
        return userCenterInfo;
    }

    public void setUserCenterInfo(CenterUserInfo userCenterInfo) {
        this.userCenterInfo = userCenterInfo;
    }

    /**
     * String concatenation calls CenterUserInfo.toString, and it prints null if no info was set
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "CenterUserInfoResultBean{" +
                "userCenterInfo=" + userCenterInfo +
                '}';
    }

    /**
     * Static nested type, so it can be created without an outer instance. The counters take
     * whatever values are set, with no range or sign checks.
     */
    public static class CenterUserInfo {
        /**
         * nickname : dfgdfgdfg
         * portrait :
         * gameNum : 3
         * commentLikeCount : 4
         * commentCount : 8
         * qualityCommentCount : 5
         * answerCount : 4
         * questionCount : 8
         * taskIsCompleted : false
         * hasGameRebate : 2
         * hasGameActivity : 2
         * isShowVipAccess : true
         */

        private String nickname;
        private String portrait;
        private int gameNum;
        private int commentLikeCount;
        private int commentCount;
        private int qualityCommentCount;
        private int answerCount;
        private int questionCount;
        /**
         * Its getter is isTaskIsCompleted, which keeps the whole field name after the is prefix.
         */
        private boolean taskIsCompleted;
        /**
         * The field already starts with is, so its getter is isShowVipAccess and its setter is
         * setShowVipAccess, each without a second prefix.
         */
        private boolean isShowVipAccess;

        /**
         * hasGameRebate and hasGameActivity are declared below these accessors but are ordinary
         * instance fields; where they are declared does not change how they are read or written.
         */
        public int getHasGameRebate() {
            return hasGameRebate;
        }

        public void setHasGameRebate(int hasGameRebate) {
            this.hasGameRebate = hasGameRebate;
        }

        public int getHasGameActivity() {
            return hasGameActivity;
        }

        public void setHasGameActivity(int hasGameActivity) {
            this.hasGameActivity = hasGameActivity;
        }

        /**
         * 是否有游戏返利
         */

        private int hasGameRebate;
        /**
         * 是否有游戏活动
         */
        private int hasGameActivity;

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getGameNum() {
            return gameNum;
        }

        public int getCommentLikeCount() {
            return commentLikeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getQualityCommentCount() {
            return qualityCommentCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public boolean isTaskIsCompleted() {
            return taskIsCompleted;
        }

        public boolean isShowVipAccess() {
            return isShowVipAccess;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setGameNum(int gameNum) {
            this.gameNum = gameNum;
        }

        public void setCommentLikeCount(int commentLikeCount) {
            this.commentLikeCount = commentLikeCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setQualityCommentCount(int qualityCommentCount) {
            this.qualityCommentCount = qualityCommentCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setTaskIsCompleted(boolean taskIsCompleted) {
            this.taskIsCompleted = taskIsCompleted;
        }

        /**
         * Assigns the isShowVipAccess field, and the parameter drops the is prefix to match the
         * setter name.
         */
        public void setShowVipAccess(boolean showVipAccess) {
            isShowVipAccess = showVipAccess;
        }

        /**
         * Lists every field, including hasGameRebate, hasGameActivity and isShowVipAccess, in the
         * order written here rather than the order the fields are declared.
         */
        @Override
        public String toString() {
            return "CenterUserInfo{" +
                    "nickname='" + nickname + '\'' +
                    ", portrait='" + portrait + '\'' +
                    ", gameNum=" + gameNum +
                    ", commentLikeCount=" + commentLikeCount +
                    ", commentCount=" + commentCount +
                    ", qualityCommentCount=" + qualityCommentCount +
                    ", answerCount=" + answerCount +
                    ", questionCount=" + questionCount +
                    ", taskIsCompleted=" + taskIsCompleted +
                    ", hasGameRebate=" + hasGameRebate +
                    ", hasGameActivity=" + hasGameActivity +
                    ", isShowVipAccess=" + isShowVipAccess +
                    '}';
        }
    }
}
