/*
 * Adds page and offset to the common request fields of BaseRequestBean; both are ints that stay 0
 * unless they are set.
 */
package com.quasanex.app.huov7.share.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Page request of the income records (user/income/list): page and page size (offset).
 */
public class CommRrcordListRequestBean extends BaseRequestBean {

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
