/*
 * Lists purchase kinds, each with a numeric string code and a Chinese description, and resolves a
 * code back to its constant.
 */
package com.quasanex.app.huov7.model;

public enum PayBackTypeEnum {

    /**
     * The codes skip "5", so getEnum("5") returns null.
     */
    ACCOUNT_DEAL("1", "购买小号"),
    VIP_BUY("2", "购买会员"),
    MONTH_CARD("3", "购买月卡"),
    PTB_BUY("4", "购买平台币"),
    THREE_RMB_GIFT("6", "购买三元礼包"),
    HALF_PRICE_COUPON("7", "半价购券"),
    LUCKY_BUY("8", "购买拣漏账号"),
    DOUBLE_CARD_BUY("9", "加倍卡购买");

    String type;
    String des;

    PayBackTypeEnum(String type, String des) {
        this.type = type;
        this.des = des;
    }

    /**
     * Matches codes by equals in declaration order: getEnum("4") gives PTB_BUY, while an unknown
     * or null code gives null.
     */
    public static PayBackTypeEnum getEnum(String type) {
        PayBackTypeEnum[] values = PayBackTypeEnum.values();
        for (PayBackTypeEnum attribute : values) {
            if (attribute.getType().equals(type)) {
                return attribute;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the code on the shared constant itself, which changes what getEnum matches from then
     * on.
     */
    public void setType(String type) {
        this.type = type;
    }
}
