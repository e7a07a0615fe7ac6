/*
 * Paints the background under each danmaku item for the flame danmaku cache. drawBackground gets
 * the item and its top-left corner and reads the item's tag. It then either stretches the tagged
 * drawable over paintWidth × paintHeight or fills a pill-shaped dark box of the same size.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.quasanex.app.huov7.video.model.DanmakuTag;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Draws each danmaku on a background: the drawable its DanmakuTag names, stretched over the item,
 * or, without one, a translucent dark rounded box.
 */
public class BackgroundCacheStuffer extends BaseCacheStuffer {

    private final Context context;
    /**
     * Shared by every draw, like rect, so no object is made per item; the colour is black with
     * alpha 0x66.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BackgroundCacheStuffer(Context context) {
        this.context = context;
        paint.setColor(0x66000000);
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        Object tag = danmaku.getTag();
        // A tag of another type, or a resId of 0, goes straight to the default box, and so does a
        // drawable that can't be loaded.
        if (tag instanceof DanmakuTag && ((DanmakuTag) tag).bitmapResId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, ((DanmakuTag) tag).bitmapResId);
            if (drawable != null) {
                // The bounds are cut to int, so a left of 10.7 starts the drawable at pixel 10.
                drawable.setBounds((int) left, (int) top, (int) (left + danmaku.paintWidth),
                        (int) (top + danmaku.paintHeight));
                drawable.draw(canvas);
                return;
            }
        }
        rect.set(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
        // Half the height rounds the ends fully: a 40px-high item gets radius 20.
        float radius = danmaku.paintHeight / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
