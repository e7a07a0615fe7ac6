/*
 * Holds one danmaku tag's bitmap resource id in a public field.
 */
package com.quasanex.app.huov7.video.model;

public class DanmakuTag {

    public int bitmapResId;
}
