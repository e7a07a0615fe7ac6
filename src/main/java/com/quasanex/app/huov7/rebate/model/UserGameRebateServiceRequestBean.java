/*
 * Request payload that adds date, game id and service id to the base request fields. All three are
 * Strings that stay null until set, and the class has no logic of its own.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

public class UserGameRebateServiceRequestBean extends BaseRequestBean {
    private String date;
    private String game_id;
    private String service_id;

    public String getDate() {
        return date;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
