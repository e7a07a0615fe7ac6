/*
 * Fixed catalogue of nine product kinds, each pairing a numeric id with a type label and a display
 * name, passed to the constructor in that order.
 */
package com.quasanex.app.huov7.model;

public enum ProductEnum {
    //小号交易
    ACCOUNT_DEAL(1,"小号交易","游戏账号"),
    //会员
    VIP_BUY(2,"懂游弟会员","VIP"),
    //月卡
    MONTH_CARD(3,"懂游弟月卡","畅玩卡"),
    //平台币
    PTB_BUY(4,"平台币","平台币"),
    //游戏充值
    SDK_PAY(5,"游戏充值","购买游戏币"),
    //三元礼包
    THREE_RMB_GIFT(6,"三元礼包","购买三元礼包"),
    //半价券
    HALF_PRICE_COUPON(7,"半价购券","购买半价券"),
    //超值拣漏账号
    LUCKY_BUY(8,"超值拣漏","购买拣漏账号"),
    //双倍卡
    DOUBLE_CARD_BUY(9,"省钱加倍卡","购买省钱加倍卡");



    /**
     * Ids run from 1 to 9 in declaration order, so ordinal() + 1 equals the id; for example
     * SDK_PAY is ordinal 4 and id 5. Reordering the constants keeps each id but breaks that match.
     */
    long productId;
    String productType;

    String productName;

    ProductEnum(long productId, String productType, String productName) {
        this.productId = productId;
        this.productType = productType;
        this.productName = productName;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }
}
