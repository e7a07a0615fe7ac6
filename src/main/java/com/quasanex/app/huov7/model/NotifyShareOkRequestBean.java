/*
 * Adds a single share id string to the base request fields, stored as given.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class NotifyShareOkRequestBean extends BaseRequestBean {
    private String shareid;

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }
}
