/*
 * Holds a text and an int bgColor; the text-only constructor leaves bgColor at 0, and both fields
 * are package-private, so code in the same package can bypass the accessors.
 */
package com.quasanex.app.huov7.comment.model;

public class EmptyBean {
    String text;
    int bgColor;

    public EmptyBean() {
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getText() {
        return text;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public EmptyBean(String text) {
        this.text = text;
    }

    public EmptyBean(String text, int bgColor) {
        this.text = text;
        this.bgColor = bgColor;
    }
}
