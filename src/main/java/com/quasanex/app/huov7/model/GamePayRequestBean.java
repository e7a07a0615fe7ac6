/*
 * Request body naming an order id, a pay token and a pay type on top of BaseRequestBean's fields.
 * Each value is a plain unchecked string, and only the implicit constructor exists, so values
 * arrive through setters.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class GamePayRequestBean extends BaseRequestBean {

    private String orderid;
    private String paytoken;
    private String paytype;

    public String getOrderid() {
        return orderid;
    }

    public String getPaytoken() {
        return paytoken;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPaytoken(String paytoken) {
        this.paytoken = paytoken;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }
}
