/*
 * Request body with a game id, an amount and coupon content on top of BaseRequestBean's fields.
 * money is kept as a string, so formatting and parsing are left to callers.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class GamePayPreRequestBean extends BaseRequestBean {

    private String couponcontent;
    private String gameid;
    private String money;

    public GamePayPreRequestBean() {
    }

    public String getCouponcontent() {
        return couponcontent;
    }

    public String getGameid() {
        return gameid;
    }

    public String getMoney() {
        return money;
    }

    public void setCouponcontent(String couponcontent) {
        this.couponcontent = couponcontent;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
