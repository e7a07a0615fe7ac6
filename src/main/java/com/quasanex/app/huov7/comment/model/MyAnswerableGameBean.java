/*
 * Carries a game's id, name, icon, question count and a more flag through unchecked getters and
 * setters.
 */
package com.quasanex.app.huov7.comment.model;

public class MyAnswerableGameBean {

    private long gameId;
    private String gameName;
    private String icon;
    /**
     * Zero until set, and no setter rejects negative values.
     */
    private int questionCount;
    /**
     * Read through isMore() and written through setMore(); it is false until set, since it is a
     * primitive field.
     */
    private boolean isMore;

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
