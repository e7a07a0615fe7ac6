/*
 * Holds three counts for the game Q&A section (players, questions and answers) as ints that
 * default to 0, and implements Serializable so it can go through Java serialization.
 */
package com.quasanex.app.huov7.comment.model;

import java.io.Serializable;

/**
 * 游戏问答模块
 */
public class ConsultCountInfo implements Serializable{

    private int playerCount;//有多少玩家在游戏问答社区
    private int questionCount;//有多少问题
    private int answerCount;//有多少回复

    public int getPlayerCount() {
        return playerCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Prints the three counts on one line, e.g. playerCount=3, questionCount=5 and answerCount=7
     * appear inside ConsultCountInfo{...}.
     */
    @Override
    public String toString() {
        return "ConsultCountInfo{" +
                "playerCount=" + playerCount +
                ", questionCount=" + questionCount +
                ", answerCount=" + answerCount +
                '}';
    }
}
