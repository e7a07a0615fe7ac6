/*
 * Holds the labels for feedback categories in one static array.
 */
package com.quasanex.app.huov7.feedback.model;

public class FeedbackType {

    /**
     * There are 17 entries, and an entry's index is its position in this order. The array is
     * public and mutable, so any code can change it.
     */
    public static String[] types =
    {"游戏充值"
            ,"恶意扣费"
            ,"账号问题"
            ,"违规外挂"
            ,"暴力色情"
            ,"违法信息"
            ,"侵犯版权"
            ,"游戏内容"
            ,"游戏下载"
            ,"返利问题"
            ,"账号交易"
            ,"平台币充值"
            ,"平台活动"
            ,"平台建议"
            ,"客服投诉"
            ,"恶意营销"
            ,"其他"};

}
