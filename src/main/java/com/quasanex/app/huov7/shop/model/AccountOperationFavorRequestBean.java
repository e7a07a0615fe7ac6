/*
 * Serialized by Gson into an HttpParamsBuild body; GoodsDetailNewActivity sets id to the goods id
 * when it opens the buy page.
 */
package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of the operations on one trade goods (take off shelf, delete): the goods id.
 */
public class AccountOperationFavorRequestBean extends BaseRequestBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
