/*
 * Carries one int code in type, with status constants 1 to 5 and option constants 10 to 12 defined
 * alongside; the constructor stores any int without checking it.
 */
package com.quasanex.app.huov7.shop.model;

public class SellOptionEvent {


    public static final int STATUS_VARIFY = 1;//审核中
    public static final int STATUS_ON = 2;//出售中
    public static final int STATUS_OFF = 3;//已下架
    public static final int STATUS_SOLD = 4;//已出售
    public static final int STATUS_VARIFY_FAIL = 5;//审核失败

    public static final int OPTION_CANCEL_SELL = 10;
    public static final int OPTION_DELETE_SELL = 11;
    public static final int OPTION_EDIT_SELL = 12;

    public int type;

    public SellOptionEvent(int type) {
        this.type = type;
    }
}
