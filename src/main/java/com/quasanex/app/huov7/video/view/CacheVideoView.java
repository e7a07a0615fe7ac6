/*
 * Routes every address that starts with http through the proxy server from VideoCacheManager
 * before handing it to VideoView. Any other address, such as a local path or null, is passed on
 * unchanged.
 */
package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;
import com.quasanex.app.huov7.video.util.VideoCacheManager;

/**
 * Video view that plays network videos through the shared proxy cache (VideoCacheManager), so a
 * video watched once is read from disk the next time.
 */
public class CacheVideoView extends VideoView {

    public CacheVideoView(@NonNull Context context) {
        super(context);
    }

    public CacheVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUrl(String url) {
        // The prefix http also matches https, so both schemes go through the proxy.
        if (url != null && url.startsWith("http")) {
            super.setUrl(VideoCacheManager.getProxyServer(getContext().getApplicationContext()).getProxyUrl(url));
        } else {
            super.setUrl(url);
        }
    }
}
