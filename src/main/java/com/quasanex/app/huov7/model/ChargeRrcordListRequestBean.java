/*
 * Holds the page number and page size for the record list. Both are ints defaulting to 0 when
 * never set, and they are sent beside whatever BaseRequestBean contributes.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Page request of the consumption records (user/consume/cslist): page and page size (offset).
 */
public class ChargeRrcordListRequestBean extends BaseRequestBean {

    private int page;
    private int offset;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
