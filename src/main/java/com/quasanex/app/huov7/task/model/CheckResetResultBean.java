/*
 * Holds whether a reset is allowed and a remaining time, both fixed by the constructor and
 * changeable by setters; toString prints both, for example CheckResetResultBean{isCanReset=false,
 * remainTime=30}.
 */
package com.quasanex.app.huov7.task.model;

public class CheckResetResultBean {
    boolean isCanReset;
    long remainTime;

    public CheckResetResultBean(boolean isCanReset, long remainTime) {
        this.isCanReset = isCanReset;
        this.remainTime = remainTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public boolean isCanReset() {
        return isCanReset;
    }

    /**
     * The setter drops the "is" prefix from its name but still writes the isCanReset field.
     */
    public void setCanReset(boolean canReset) {
        isCanReset = canReset;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    @Override
    public String toString() {
        return "CheckResetResultBean{" +
                "isCanReset=" + isCanReset +
                ", remainTime=" + remainTime +
                '}';
    }
}
