/*
 * One launch image entry whose three public fields are set in the constructor but stay mutable
 * afterwards.
 */
package com.quasanex.app.huov7.model;

public class LaunchImageBean {
    public String imageUrl;
    public int    target;
    public String url;

    public LaunchImageBean(String imageUrl, int target, String url) {
        this.imageUrl = imageUrl;
        this.target = target;
        this.url = url;
    }
}
