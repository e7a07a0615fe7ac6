/*
 * Wraps one vipGoodsCode string on top of BaseRequestBean. There is no no-argument constructor, so
 * the code must be supplied up front, though the setter can still replace it.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ScoreBargainExchangeRequestBean extends BaseRequestBean{
    private String vipGoodsCode;

    public ScoreBargainExchangeRequestBean(String vipGoodsCode) {
        this.vipGoodsCode = vipGoodsCode;
    }

    public String getVipGoodsCode() {
        return vipGoodsCode;
    }

    public void setVipGoodsCode(String vipGoodsCode) {
        this.vipGoodsCode = vipGoodsCode;
    }
}
