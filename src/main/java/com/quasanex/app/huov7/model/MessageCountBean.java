/*
 * Holds message counts: an overall count plus separate social and system counts.
 */
package com.quasanex.app.huov7.model;

public class MessageCountBean {
    /**
     * Set on its own; nothing here computes it from the other two counts or checks it against
     * their sum.
     */
    private int allCount;
    private int socialMessageCount;
    private int systemMessageCount;


    public int getAllCount() {
        return allCount;
    }

    public int getSocialMessageCount() {
        return socialMessageCount;
    }

    public int getSystemMessageCount() {
        return systemMessageCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setSocialMessageCount(int socialMessageCount) {
        this.socialMessageCount = socialMessageCount;
    }


    public void setSystemMessageCount(int systemMessageCount) {
        this.systemMessageCount = systemMessageCount;
    }
}
