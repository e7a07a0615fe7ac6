/*
 * Request payload that adds date, id, offset, role, server and game filters to the base request
 * fields. Every value, offset included, is a String and stays null until set, with no checks or
 * conversions here.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

public class GameRebateOrderListRequestBean extends BaseRequestBean {

    private String date;
    private String id;
    /**
     * A String, so a numeric offset must be converted by the caller before setOffset.
     */
    private String offset;
    private String role_id;
    private String server_id;
    private String game_id;

    public String getDate() {
        return date;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getId() {
        return id;
    }

    public String getOffset() {
        return offset;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

}
