/*
 * Static helpers that load images into an ImageView with Glide, each as a variation on one
 * pattern: build RequestOptions, start a request from the view's context, apply the options and
 * load into the view. The variations are corner rounding, placeholder and error drawables, a fixed
 * size, a disk cache strategy, and a GIF path chosen by the URL's ending. Several helpers read the
 * shared placeholderColor field, so changing it affects every later load made through them. Most
 * corner radii are given in dp and converted with BaseAppUtil.dpToPx; loadRoundedCorners passes
 * its radius to RoundedCorners unconverted.
 */
package com.quasanex.app.huov7.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quasanex.app.huov7.base.BaseAppUtil;

import java.io.File;

public class GlideUtils {

    /**
     * 占位图的颜色
     */
    public static int placeholderColor = com.quasanex.app.huov7.R.color.gray;

    /**
     * 加载圆角图
     */
    public static void loadRounded(ImageView imageView, String imageUrl) {
        // Corners are rounded by 5 dp, converted to pixels for this view's context; dontAnimate
        // shows the result without Glide's default transition.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), 5.0F)));
        options.dontAnimate();

        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载图片，使用占位色
     */
    public static void loadPlaceholder(ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions();
        // The same resource serves as both placeholder and error image, so a failed load leaves
        // the gray color showing.
        options.placeholder(placeholderColor).error(placeholderColor);
        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载图片占位图
     */
    public static void loadWithPlaceholder(ImageView imageView, String imageUrl, int placeholderRes) {
        RequestOptions options = new RequestOptions();
        // The caller's resource is shown while loading and again if the load fails.
        options.placeholder(placeholderRes).error(placeholderRes);
        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载圆角图
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedCorners(ImageView imageView, String imageUrl, int radius) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderColor);
        // The radius goes to RoundedCorners without dp conversion, unlike the other helpers here,
        // and only a placeholder is set, with no error drawable.
        options.transform(new RoundedCorners(radius));
        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 显示圆角图片，加载GIF图
     */
    public static void loadRoundedOrGif(ImageView imageView, String url, int placeholder) {

        // Options are built before the branch so both the GIF and the plain request get the 12 dp
        // corners and the same placeholder and error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), 12.0F)));
        options.dontAnimate().placeholder(placeholder).error(placeholder);

        // The GIF path needs a non-empty URL ending in "gif" or ".GIF". So "a.gif" and "a.GIF"
        // load as GIFs, while "a.Gif" or a null URL take the plain Drawable path.
        if (!TextUtils.isEmpty(url) && (url.endsWith("gif") || url.endsWith(".GIF"))) {
            // RESOURCE caches only the decoded, transformed result on disk, not the original file.
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            RequestBuilder<GifDrawable> thumbnailRequest =
                    Glide.with(imageView.getContext()).asGif();

            // Both callbacks return false, so Glide goes on with its own handling and the target
            // shows the result or the error image.
            thumbnailRequest.listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            });
            thumbnailRequest.load(url);
            thumbnailRequest.apply(options);
            thumbnailRequest.into(imageView);

        } else {

            // Non-GIF and empty URLs load as a plain Drawable with the same rounded options.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(imageView.getContext()).load(url);

            thumbnailRequest.apply(options);
            thumbnailRequest.into(imageView);

        }

    }

    /**
     * 加载圆角图
     */
    public static void loadRoundedWithPlaceholder(ImageView imageView, String imageUrl, int placeholderRes) {
        // Same as loadRounded but with the caller's resource as both placeholder and error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), 5.0F)));
        options.dontAnimate().placeholder(placeholderRes).error(placeholderRes);

        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载固定尺寸的圆角图片
     *
     * @param imageView  展示图片的容器
     * @param imageUrl   图片的地址
     * @param loadFailed 占位及错误图的资源ID
     * @param width      容器的宽度
     * @param height     容器的高度
     */
    public static void loadSized(ImageView imageView, String imageUrl, int loadFailed, int width, int height) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), 5.0F)));
        // DATA caches the original downloaded bytes on disk, and override asks Glide to decode at
        // width by height pixels instead of the view's measured size.
        options.dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(width, height)
                .placeholder(loadFailed)
                .error(loadFailed);
        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadResource(ImageView imageView, int resourceId) {
        // A drawable resource gets the same 5 dp rounding and gray placeholder as the URL loaders.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), 5.0F)));
        options.dontAnimate()
                .placeholder(placeholderColor)
                .error(placeholderColor);

        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(resourceId);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载GIF资源
     */
    public static void loadGifResource(ImageView imageView, int resourceId) {
        RequestOptions options = new RequestOptions();
        // The resource is also its own placeholder and error image, and no corner rounding is
        // applied.
        options.dontAnimate().placeholder(resourceId).error(resourceId);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The request is forced to decode as a GIF whatever the resource holds.
        RequestBuilder<GifDrawable> thumbnailRequest =
                Glide.with(imageView.getContext()).asGif();

        thumbnailRequest.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                return false;
            }
        });
        thumbnailRequest.load(resourceId);
        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载本地文件图片
     */
    public static void loadFile(ImageView imageView, File file) {

        // Loads from a local file with 5 dp corners and the gray placeholder and error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), 5.0F)));
        options.dontAnimate()
                .placeholder(placeholderColor)
                .error(placeholderColor);

        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(file);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 显示指定圆角的图片，加载GIF图
     */
    public static void loadRoundedOrGifWithRadius(ImageView imageView, String url, int placeholder, float radius) {
        // The caller's radius is in dp and converted for this context; the GIF test below is the
        // same as in loadRoundedOrGif.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), radius)));
        options.dontAnimate().placeholder(placeholder).error(placeholder);

        if (!TextUtils.isEmpty(url) && (url.endsWith("gif") || url.endsWith(".GIF"))) {
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            RequestBuilder<GifDrawable> thumbnailRequest =
                    Glide.with(imageView.getContext()).asGif();

            thumbnailRequest.listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            });
            thumbnailRequest.load(url);
            thumbnailRequest.apply(options);
            thumbnailRequest.into(imageView);

        } else {

            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(imageView.getContext()).load(url);

            thumbnailRequest.apply(options);
            thumbnailRequest.into(imageView);

        }
    }

    /**
     * 加载指定圆角的图片
     */
    public static void loadWithRadius(ImageView imageView, String imageUrl, int placeholderRes, float radius) {
        // Same as loadRoundedWithPlaceholder with the radius supplied in dp by the caller.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), radius)));
        options.dontAnimate().placeholder(placeholderRes).error(placeholderRes);

        RequestBuilder<Drawable> thumbnailRequest =
                Glide.with(imageView.getContext()).load(imageUrl);

        thumbnailRequest.apply(options);
        thumbnailRequest.into(imageView);
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        // No options: Glide's defaults apply, with no placeholder, error image or rounding.
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
    }

    /**
     * 加载网络图片，占位及错误图
     */
    public static void loadImage(ImageView imageView, String imageUrl, int placeholderRes) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderRes).error(placeholderRes);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载网络图片，圆角（dp）及占位图
     */
    public static void loadImage(ImageView imageView, String imageUrl, int placeholderRes, float radius) {
        // Corners rounded by the caller's dp radius, with the resource as both placeholder and
        // error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(imageView.getContext(), radius)));
        options.placeholder(placeholderRes).error(placeholderRes);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载网络图片，指定尺寸（像素；Target.SIZE_ORIGINAL 为原图大小）
     */
    public static void loadImage(ImageView imageView, String imageUrl, int placeholderRes, int width, int height) {
        RequestOptions options = new RequestOptions();
        // Width and height are passed to override as given, so they are in pixels.
        options.override(width, height).placeholder(placeholderRes).error(placeholderRes);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载本地图片资源
     */
    public static void loadLocalImage(ImageView imageView, int resourceId) {
        Glide.with(imageView.getContext()).load(resourceId).into(imageView);
    }
}
