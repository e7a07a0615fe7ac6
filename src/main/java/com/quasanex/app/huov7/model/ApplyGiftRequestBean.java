/*
 * Request payload for applying for a gift, adding a gift id and a small-account id to the base
 * request fields.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyGiftRequestBean extends BaseRequestBean {
    private String giftId;

    private String smallAccountId;

    public String getGiftId() {
        return giftId;
    }

    public String getSmallAccountId() {
        return smallAccountId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /**
     * Writes the same giftId field as setGiftId, so after calls to either spelling getGiftId
     * returns the last value set.
     */
    public void setGiftid(String giftId) {
        this.giftId = giftId;
    }

    public void setSmallAccountId(String smallAccountId) {
        this.smallAccountId = smallAccountId;
    }

    @Override
    public String toString() {
        return "ApplyGiftRequestBean{" +
                "giftId='" + giftId + '\'' +
                ", smallAccountId='" + smallAccountId + '\'' +
                '}';
    }
}
