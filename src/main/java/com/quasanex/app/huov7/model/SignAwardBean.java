/*
 * Holds one sign-in award entry: a day count, a score, an int status and flag, three boolean
 * markers and a string id, each with a plain getter and setter.
 */
package com.quasanex.app.huov7.model;

public class SignAwardBean {
    private int days;
    private int score;
    /**
     * Status and flag are bare ints with no constants defined here, so their meaning depends on
     * whoever sets them.
     */
    private int status;
    private int flag;
    /**
     * setFirst and setLast drop the "is" prefix while the getters are isFirst and isLast, so tools
     * that match fields by accessor name see properties named first and last.
     */
    private boolean isFirst;
    private boolean isLast;
    private boolean nextIsReceive;
    private String signAwardId;

    public int getDays() {
        return days;
    }

    public int getFlag() {
        return flag;
    }

    public int getScore() {
        return score;
    }

    public String getSignAwardId() {
        return signAwardId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isNextIsReceive() {
        return nextIsReceive;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setNextIsReceive(boolean nextIsReceive) {
        this.nextIsReceive = nextIsReceive;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSignAwardId(String signAwardId) {
        this.signAwardId = signAwardId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
