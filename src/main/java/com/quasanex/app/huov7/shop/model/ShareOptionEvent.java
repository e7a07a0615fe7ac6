/*
 * Carries one share-target code in type; the constants run from 1 to 6, and the constructor
 * accepts any int without checking it.
 */
package com.quasanex.app.huov7.shop.model;

public class ShareOptionEvent {
    public static final int WEIBO = 1;//微博
    public static final int WEIXIN = 2;//微信
    public static final int PENGYOUQUAN = 3;//朋友圈
    public static final int QQ = 4;//QQ
    public static final int QQKONGJIAN = 5;//QQ空间
    public static final int COPY = 6;//复制链接

    public int type;
    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
