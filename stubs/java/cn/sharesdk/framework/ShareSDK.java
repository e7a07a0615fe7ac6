/*
 * Stand-in for ShareSDK's entry point. getPlatform(name) hands out the stand-in platform of that
 * name (Wechat, WechatMoments, QQ, QZone); every share those platforms are asked for is recorded
 * here, in order, so a test can read it.
 */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /** One share request: the platform name and the parameters it was given. */
    public static class Share {
        public final String platform;
        public final Map<String, Object> params;

        Share(String platform, Map<String, Object> params) {
            this.platform = platform;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return platform + params;
        }
    }

    private static final List<Share> SHARES = new ArrayList<>();

    /** The platform of that name, or null when there is no such platform. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        }
        return null;
    }

    static void record(String platform, Map<String, Object> params) {
        synchronized (SHARES) {
            SHARES.add(new Share(platform, params));
        }
    }

    /** The shares asked for so far, oldest first. */
    public static List<Share> getRecordedShares() {
        synchronized (SHARES) {
            return new ArrayList<>(SHARES);
        }
    }

    public static void clearRecordedShares() {
        synchronized (SHARES) {
            SHARES.clear();
        }
    }
}
