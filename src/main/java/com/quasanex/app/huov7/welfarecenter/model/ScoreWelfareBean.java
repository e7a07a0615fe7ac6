/*
 * Holds the total score as a string that starts out empty, a list of score data beans, and a VIP
 * flag stored as an int.
 */
package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;

public class ScoreWelfareBean {

    /**
     * 总积分
     */
    String totalScore = "";

    /**
     * Stays null until setScoreDataBeans is called.
     */
    ArrayList<ScoreDataBean> scoreDataBeans;

    int isVip = 0;

    public ArrayList<ScoreDataBean> getScoreDataBeans() {
        return scoreDataBeans;
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Returns the raw int instead of a boolean, so callers compare the value themselves. It starts
     * at 0.
     */
    public int isVip() {
        return isVip;
    }

    public void setScoreDataBeans(ArrayList<ScoreDataBean> scoreDataBeans) {
        this.scoreDataBeans = scoreDataBeans;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setVip(int vip) {
        isVip = vip;
    }

    @Override
    public String toString() {
        return "ScoreWelfareBean{" +
                "scoreDataBeans=" + scoreDataBeans +
                ", totalScore='" + totalScore + '\'' +
                ", isVip=" + isVip+ '}';
    }
}
