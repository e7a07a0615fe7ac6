/*
 * Holds the game summary shown at the top of the answer page: id, icon URL, name, question count
 * and an online flag. Each constructor fills a different subset, and any field it skips stays at
 * its default value.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * 游戏咨询回答页第顶部模型类
 */

public class AnswerTopGameBean {
    private String gameId;
    private String gameIconUrl;
    private String gameName;
    private int questionCount;
    private boolean isOnline;

    public AnswerTopGameBean() {
    }

    public AnswerTopGameBean(String gameId, String gameIconUrl, String gameName, int questionCount,boolean isOnline) {
        this.gameId = gameId;
        this.gameIconUrl = gameIconUrl;
        this.gameName = gameName;
        this.questionCount = questionCount;
        this.isOnline = isOnline;
    }

    /**
     * Omits the online flag, which stays false.
     */
    public AnswerTopGameBean(String gameId, String gameIconUrl, String gameName, int questionCount) {
        this.gameId = gameId;
        this.gameIconUrl = gameIconUrl;
        this.gameName = gameName;
        this.questionCount = questionCount;
    }

    /**
     * Omits both the id, which stays null, and the online flag, which stays false; code that needs
     * the game id must set it afterwards.
     */
    public AnswerTopGameBean(String gameIconUrl, String gameName, int questionCount) {
        this.gameIconUrl = gameIconUrl;
        this.gameName = gameName;
        this.questionCount = questionCount;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * The accessor pair is named isOnline and setOnline for the boolean field isOnline, following
     * the bean naming rule for booleans.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
