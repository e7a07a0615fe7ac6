/*
 * Builds one ShareSDK share request from a ShareDataEvent and hands the outcome to the caller's
 * listener. The static share source is held for the whole process, apart from any ShareUtil
 * instance.
 */
package com.quasanex.app.huov7.sharesdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a ShareDataEvent on the platform it names (Wechat, WechatMoments, QQ, QZone) through
 * ShareSDK, as a web page: title, text, link, and the image link or, without one, the image
 * resource. The outcome goes to the listener. The share source names where shares come from
 * ("邀请好友") and stays set for every later share.
 */
public class ShareUtil {

    private static String shareSource = "";

    public static void setShareSource(String source) {
        // A null source is stored as an empty string, so getShareSource never returns null.
        shareSource = source == null ? "" : source;
    }

    public static String getShareSource() {
        return shareSource;
    }

    public void share(Context context, ShareDataEvent data, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(data.platformName);
        // An unknown platform name reports through onError with a null platform and ACTION_SHARE,
        // and nothing is shared; with no listener it ends silently.
        if (platform == null) {
            if (listener != null) {
                listener.onError(null, Platform.ACTION_SHARE,
                        new IllegalArgumentException("no share platform " + data.platformName));
            }
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(data.title);
        params.setText(data.shareText);
        params.setUrl(data.url);
        // Platforms that link the title get url when titleUrl is null or empty.
        params.setTitleUrl(TextUtils.isEmpty(data.titleUrl) ? data.url : data.titleUrl);
        // imageUrl wins; the resource is decoded only when imageUrl is empty and imageResId is not
        // 0, e.g. imageUrl "" with a drawable id sends that bitmap.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            params.setImageUrl(data.imageUrl);
        } else if (data.imageResId != 0) {
            params.setImageData(BitmapFactory.decodeResource(context.getResources(), data.imageResId));
        }
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
