/*
 * Holds a real-name verification result: a status code, a workday/holiday flag and a time value,
 * each written through a setter and read back through a getter. The four constants name the status
 * codes listed on identifyStatus, and they are named like the four AddictionInfoCallBack methods.
 */
package com.quasanex.app.huov7.model;

public class AddictionInfoResultBean {
    /**
     * 0:未提交实名认证 1:已实名认证未成年 2:已实名认证成年人 3:实名认证中
     */
    private int identifyStatus;

    /**
     * 0:工作日 1:节假日
     */
    private int isHoliday;

    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public int getIsHoliday() {
        return isHoliday;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setIdentifyStatus(int identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    public void setIsHoliday(int isHoliday) {
        this.isHoliday = isHoliday;
    }

    @Override
    public String toString() {
        return "AddictionInfoResultBean{" +
                "identifyStatus=" + identifyStatus +
                ", isHoliday=" + isHoliday +
                ", currentTime=" + currentTime +
                '}';
    }

    /**
     * Compare getIdentifyStatus() against these constants; a value outside 0 to 3 matches none of
     * them.
     */
    public static final int NOTVERIFY = 0;
    public static final int UNDERAGE = 1;
    public static final int MATURED = 2;
    public static final int VALIDATIONING = 3;
}
