/*
 * Stand-in for ShareSDK's PlatformActionListener: how a share reports its outcome. The stand-in
 * platforms in this package answer every share with onComplete.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
