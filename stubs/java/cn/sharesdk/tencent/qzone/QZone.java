/*
 * Stand-in for ShareSDK's QZone platform (QQ Zone). Sharing through it is recorded and answered
 * by Platform; nothing is sent.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
