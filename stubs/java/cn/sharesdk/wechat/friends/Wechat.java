/*
 * Stand-in for ShareSDK's Wechat platform (WeChat friends). Sharing through it is recorded and answered
 * by Platform; nothing is sent.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
