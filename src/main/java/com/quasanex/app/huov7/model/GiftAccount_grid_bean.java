/*
 * Grid item whose title, status, id and is_get are all set by its only constructor. status is a
 * boolean while is_get is an int, so it can hold values other than 0 and 1. Code that instantiates
 * through a no-argument constructor cannot build this class.
 */
package com.quasanex.app.huov7.model;

public class GiftAccount_grid_bean {

    private String title;
    private boolean status;
    private int id;
    private int is_get;

    public GiftAccount_grid_bean(String title, boolean status, int id, int is_get) {
        this.title = title;
        this.status = status;
        this.id = id;
        this.is_get = is_get;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int isIs_get() {
        return is_get;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
