/*
 * Holds one score record: an int score, a create_time kept as a long, and two strings, remark and
 * remarkDetail, each with plain accessors.
 */
package com.quasanex.app.huov7.model;

public class ScoreDetailBean {
    private int score;
    /**
     * Stored as a long with no unit or conversion here, so a reader must know elsewhere which time
     * unit it counts.
     */
    private long create_time;
    private String remark;
    private String remarkDetail;

    public long getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkDetail() {
        return remarkDetail;
    }

    public int getScore() {
        return score;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkDetail(String remarkDetail) {
        this.remarkDetail = remarkDetail;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
