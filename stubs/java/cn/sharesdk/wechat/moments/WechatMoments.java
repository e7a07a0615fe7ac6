/*
 * Stand-in for ShareSDK's WechatMoments platform (WeChat Moments). Sharing through it is recorded and answered
 * by Platform; nothing is sent.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
