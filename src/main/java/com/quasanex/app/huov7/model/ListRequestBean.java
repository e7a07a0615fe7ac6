/*
 * Adds paging parameters to the base request fields, both carried as strings.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ListRequestBean extends BaseRequestBean {

    /**
     * Neither value is parsed or validated here, so a non-numeric string passes through unchanged.
     */
    private String offset;//列表项的偏移量
    private String page;//页数

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
