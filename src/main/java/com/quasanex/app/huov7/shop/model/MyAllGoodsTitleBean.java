/*
 * Pairs a title with an optional description; the one-argument constructor leaves des null.
 */
package com.quasanex.app.huov7.shop.model;

public class MyAllGoodsTitleBean {

    public MyAllGoodsTitleBean(String title, String des) {
        this.title = title;
        this.des = des;
    }

    public MyAllGoodsTitleBean(String title) {
        this.title = title;
    }

    public String title;
    public String des;
}
