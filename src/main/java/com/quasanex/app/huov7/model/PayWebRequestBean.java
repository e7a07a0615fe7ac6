/*
 * Holds gameid, id, order_id and serverName as request data, on top of whatever it inherits from
 * BaseRequestBean. The setters store values without any checks.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class PayWebRequestBean extends BaseRequestBean {
    private String gameid;
    /**
     * Unlike the other identifiers this one is an int, so an unset value reads as 0, not null.
     */
    private int id;
    private String order_id;
    private String serverName;

    public String getGameid() {
        return gameid;
    }

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getServerName() {
        return serverName;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
