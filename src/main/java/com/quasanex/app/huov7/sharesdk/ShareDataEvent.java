/*
 * Plain data holder that callers fill and ShareUtil.share reads; an imageResId of 0 means no local
 * image, and an empty titleUrl falls back to url.
 */
package com.quasanex.app.huov7.sharesdk;

/**
 * What to share and where: the text, title, link (url, and titleUrl for the platforms that link
 * the title), an image link or a local image resource, and the platform name.
 */
public class ShareDataEvent {

    public String shareText;
    public String title;
    public String url;
    public String titleUrl;
    public String imageUrl;
    public String platformName;
    public int imageResId;
}
