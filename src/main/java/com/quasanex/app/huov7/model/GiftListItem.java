/*
 * One gift or voucher entry in a list, carrying an isTook flag beside its other fields. total and
 * remain are ints, the start and end times are strings, and the spending window uses long values.
 * Nothing here keeps remain within total or payStartTime before payEndTime. toString prints every
 * field, with null strings shown as the text null.
 */
package com.quasanex.app.huov7.model;

/**
 * 礼包列表项
 */
public class GiftListItem {
    private String giftid;
    private String gameid;
    private String gameName;

    private String giftname;
    private int total;//礼包总量
    private int remain;//礼包剩余
    private String content;//礼包内容
    private String icon;
    /**
     * starttime and enttime are strings, unlike the long spending-window times, so they must be
     * parsed before any comparison.
     */
    private String starttime;
    private String enttime;

    /**
     * isget is a string while isTook is a boolean; the two are independent, and no method here
     * derives one from the other.
     */
    private String isget;
    /**
     * giftcode is null until set; in that case toString prints it as giftcode='null'.
     */
    private String giftcode;

    private String scope;//代金券领取范围
    private String func;//代金券使用函数
    private String conditionText; // 购买代金券面值需要满足的消费金额

    /**
     * 礼包类型
     */
    private int type;

    /* 消费额 */
    private int payNeeded;
    /* 购买代金券面值需要满足的消费开始的时间 */
    private long payStartTime;
    /* 购买代金券面值需要满足的消费结束的时间 */
    private long payEndTime;

    // 自定义属性 是否领取
    private boolean isTook;

    public String getConditionText() {
        return conditionText;
    }

    public String getContent() {
        return content;
    }

    public String getEnttime() {
        return enttime;
    }

    public String getFunc() {
        return func;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGiftcode() {
        return giftcode;
    }

    public String getGiftid() {
        return giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsget() {
        return isget;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    /**
     * payNeeded is a whole-number int, so fractional amounts cannot be stored; conditionText is a
     * separate string that is set on its own.
     */
    public int getPayNeeded() {
        return payNeeded;
    }

    /**
     * Both window times are longs that default to 0, and nothing here fixes their unit, so an
     * unset window reads the same as one stored as 0.
     */
    public long getPayStartTime() {
        return payStartTime;
    }

    public int getRemain() {
        return remain;
    }

    public String getScope() {
        return scope;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    /**
     * Follows the boolean getter pattern, so property-based tools see a property named took, which
     * matches setTook.
     */
    public boolean isTook() {
        return isTook;
    }

    public void setConditionText(String conditionText) {
        this.conditionText = conditionText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnttime(String enttime) {
        this.enttime = enttime;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setGiftcode(String giftcode) {
        this.giftcode = giftcode;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsget(String isget) {
        this.isget = isget;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayNeeded(int payNeeded) {
        this.payNeeded = payNeeded;
    }

    public void setPayStartTime(long payStartTime) {
        this.payStartTime = payStartTime;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTook(boolean took) {
        isTook = took;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the text by concatenation: strings are quoted and nulls become null, e.g.
     * giftname='null', while numbers and booleans print bare, e.g. total=0, isTook=false for a
     * fresh item.
     */
    @Override
    public String toString() {
        return "GiftListItem{" +
                "giftid='" + giftid + '\'' +
                ", gameid='" + gameid + '\'' +
                ", gameName='" + gameName + '\'' +
                ", giftname='" + giftname + '\'' +
                ", total=" + total +
                ", remain=" + remain +
                ", content='" + content + '\'' +
                ", icon='" + icon + '\'' +
                ", starttime='" + starttime + '\'' +
                ", enttime='" + enttime + '\'' +
                ", isget='" + isget + '\'' +
                ", giftcode='" + giftcode + '\'' +
                ", scope='" + scope + '\'' +
                ", func='" + func + '\'' +
                ", type=" + type +
                ", payNeeded=" + payNeeded +
                ", conditionText='" + conditionText + '\'' +
                ", payStartTime=" + payStartTime +
                ", payEndTime=" + payEndTime +
                ", isTook=" + isTook +
                '}';
    }
}
