/*
 * Holds one member's score record: remaining score, an amount, a record id, the member id, and
 * creation and update times. Each is stored exactly as set, with no conversion or checks.
 */
package com.quasanex.app.huov7.task.model;

public class MyScoreBean {

    private float amount; //金额
    /**
     * createTime and updateTime are raw long values; nothing here converts or compares them.
     */
    private long createTime;
    private int id;
    private long memId; // 用户ID
    private int score_remain;   // 积分
    private long updateTime;

    public float getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public long getMemId() {
        return memId;
    }

    public int getScore_remain() {
        return score_remain;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemId(long memId) {
        this.memId = memId;
    }

    public void setScore_remain(int score_remain) {
        this.score_remain = score_remain;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
