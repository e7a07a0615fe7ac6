/*
 * Catalogs the task codes as a two-level tree. The seven top-level entries have an empty pcode,
 * and every other entry stores its group's code as pcode, e.g. DAY_LOGIN under "200000". Lookups
 * by code or by pcode scan values() in declaration order and return null when nothing matches. The
 * isNew* helpers test a raw code string against one fixed entry.
 */
package com.quasanex.app.huov7.task.model;

/**
 * 任务
 *
 */
public enum TaskEnum {
    NEW_TASK("", "100000", true,"新手任务"),
    DAY_TASK("", "200000", true,"每日任务"),
    TOTAL_CHARGE("", "300000", true,"累计充值"),
    TOTAL_SIGN("", "400000", true,"累计签到"),
    TOTAL_ANSWER("", "500000", true," 累计回答"),
    TOTAL_COMMENT("", "600000", true,"累计评论"),
    TOTAL_GOOD_COMMENT("", "700000", true,"累计优评"),
    NEW_SET_AVATAR("100000", "100001", false,"设置头像"),
    NEW_SET_NICKNAME("100000", "100002", false,"设置昵称"),
    NEW_BIND_MOBILE("100000", "100003", false,"绑定手机"),
    NEW_CERTIFICATION("100000", "100004", false,"实名认证"),
    NEW_SCAN_REBATE_GUIDE("100000", "100005", false,"浏览返利指南"),
    NEW_SCAN_EARN_GOLD("100000", "100006", false,"浏览赚金币"),
    NEW_SCAN_TRADE_INFORMATION("100000", "100007", false,"浏览交易须知"),
    NEW_FOLLOW_OFFICIAL_ACCOUNT("100000", "100008", false,"关注微信公众号"),
    NEW_BUY_VIP("100000", "100010", false,"成为乐玩星会员"),
    DAY_CHARGE("200000", "200001", true,"每日充值"),
    DAY_SHARE("200000", "200002", true,"分享好友"),
    DAY_ANSWER("200000", "200003", true,"参与回答"),
    DAY_COMMENT("200000", "200004", true,"参与评论"),
    DAY_LOGIN("200000", "200005", true,"每日登录"),
    DAY_CHARGE_HUNDRED("200000", "200006", true,"每日累充100"),
    DAY_INVITE("200000", "200007", true,"每日邀请好友注册"),
    DAY_SNATCH_TREASURE("200000", "200008", true,"每日夺宝"),
    ;

    private String pcode;
    private String code;
    /**
     * True for all top-level entries and for every DAY_* child; only the NEW_* children carry
     * false.
     */
    private boolean isParent;
    private String description;

    TaskEnum(String pcode, String code, boolean isParent, String description) {
        this.pcode = pcode;
        this.code = code;
        this.isParent = isParent;
        this.description = description;
    }

    /**
     * Linear scan comparing each entry's code to the argument. Codes are unique, so "200005"
     * yields DAY_LOGIN. A null or unknown code matches nothing and returns null, which callers
     * must handle.
     */
    public static TaskEnum getEnumByCode(String code) {
        for (TaskEnum taskEnum : TaskEnum.values()) {
            if (taskEnum.getCode().equals(code)) {
                return taskEnum;
            }
        }
        return null;
    }

    /**
     * Several entries share a pcode, so this returns only the first one in declaration order:
     * "100000" gives NEW_SET_AVATAR and "" gives NEW_TASK, and the later members of a group are
     * never returned. Unknown or null input returns null.
     */
    public static TaskEnum getEnumByPCode(String pcode) {
        for (TaskEnum taskEnum : TaskEnum.values()) {
            if (taskEnum.getPcode().equals(pcode)) {
                return taskEnum;
            }
        }
        return null;
    }

    /**
     * Calls equals on the constant's code, so a null argument just yields false; the isNew*
     * helpers below follow the same pattern.
     */
    public static boolean isNewBindMobile(String code) {
        return NEW_BIND_MOBILE.getCode().equals(code);
    }

    public static boolean isNewCertification(String code) {
        return NEW_CERTIFICATION.getCode().equals(code);
    }

    public static boolean isNewScanEarnGold(String code) {
        return NEW_SCAN_EARN_GOLD.getCode().equals(code);
    }

    public static boolean isNewScanRebateGuide(String code) {
        return NEW_SCAN_REBATE_GUIDE.getCode().equals(code);
    }

    public static boolean isNewScanTradeInformation(String code) {
        return NEW_SCAN_TRADE_INFORMATION.getCode().equals(code);
    }

    public static boolean isNewSetAvatar(String code) {
        return NEW_SET_AVATAR.getCode().equals(code);
    }

    public static boolean isNewSetNickname(String code) {
        return NEW_SET_NICKNAME.getCode().equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getPcode() {
        return pcode;
    }

    public boolean isParent() {
        return isParent;
    }
}
