/*
 * Builds and fills one banner page. Each page is a rounded image view whose ad image Glide loads
 * as a bitmap. When a bitmap arrives, Palette extracts its vibrant color in the background and
 * stores it in a static map keyed by banner position. Every instance shares that map, and nothing
 * here removes entries from it. createView must run before updateUI, because updateUI loads into
 * the view that createView stores.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.AdImage;
import com.game.sdk.log.L;
import com.welvivex.views.convenientbanner.holder.Holder;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class NetImageHolderView implements Holder<AdImage> {

    /**
     * Extraction is skipped once colorCache already holds this many entries. The check happens
     * when each bitmap arrives.
     */
    private int maxColorCount;
    private RoundedImageView imageView;
    // banner position -> dominant color extracted from its image
    public static Map<Integer, Integer> colorCache = new HashMap<>();

    public NetImageHolderView(int maxColorCount) {
        this.maxColorCount = maxColorCount;
    }

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        // A 10 dp corner radius is converted to pixels for the current screen density.
        imageView.setCornerRadius(BaseAppUtil.dpToPx(context, 10.0F));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateUI(Context context, final int position, AdImage data) {
        L.logLine("UpdateUI position ==> "+position);
        RequestOptions options = new RequestOptions();
        // The same placeholder color is shown while loading and when the load fails.
        options.placeholder(com.quasanex.app.huov7.R.color.color_place_holder);
        options.error(com.quasanex.app.huov7.R.color.color_place_holder);

        // Loading as a Bitmap gives the listener a bitmap that Palette can read.
        RequestBuilder<Bitmap> bitmap = Glide.with(context).asBitmap();
        bitmap.load(data.getImage());
        bitmap.apply(options);
        bitmap.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide go on and show the error placeholder.
                return false;
            }
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                L.logWithTag("UpdateUI","rgbs.size() ===> " + colorCache.size());
                // put replaces any earlier color for the same position, so reloading a page does
                // not grow the map.
                if (resource != null && colorCache.size() < maxColorCount) {
                    try {
                        // generate works asynchronously, so the map changes only when this
                        // callback runs, after onResourceReady has returned.
                        Palette.from(resource).generate(palette -> {
                            Palette.Swatch lightVibrantSwatch = palette.getVibrantSwatch();
                            L.log("UpdateUI main lightVibrantSwatch ==> " + (lightVibrantSwatch == null));
                            L.log("UpdateUI main position ==> "+position);
                            if (lightVibrantSwatch != null) {
                                int rgb = lightVibrantSwatch.getRgb();
                                L.log("UpdateUI main rgb ==> "+rgb);
                                colorCache.put(position, rgb);
                            } else {
                                // With no vibrant swatch, the fallback is white with zero alpha,
                                // which is 0x00FFFFFF.
                                colorCache.put(position, parseColor("#ffffff"));
                            }
                        });
                    } catch (Exception e) {
                        L.logWithTag("", e.toString());
                    }

                }
                // Returning false lets Glide still put the bitmap into imageView.
                return false;
            }
        });
        bitmap.into(imageView);


    }


    /**
     * Strips '#', parses the rest as hex and splits out the three channels. For "#336699" this
     * gives R=51, G=102 and B=153. The result always has alpha 0, so it is fully transparent.
     * Input that is not hex, or is too large for an int, throws NumberFormatException.
     */
    public static int parseColor(String hexColor) {
        int colorString = Integer.parseInt(hexColor.replace("#", ""), 16);
        int R = (colorString & 0xff0000) >> 16;
        int G = (colorString & 0x00ff00) >> 8;
        int B = (colorString & 0x0000ff);
        System.out.println("red=" + R + "--green=" + G + "--blue=" + B);
        return Color.argb(0x00, R, G, B);
    }


}
