/*
 * Holds one string, given at construction and replaceable through setText; null is stored as is.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * The text shown instead of the server list when the start-server page is in dynamic mode.
 */
public class DynamicServerBean {

    private String text;

    public DynamicServerBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
