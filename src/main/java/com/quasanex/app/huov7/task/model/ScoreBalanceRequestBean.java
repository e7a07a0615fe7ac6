/*
 * Carries page, offset and type for a score statement page request, each with a plain getter and
 * setter. Extending BaseRequestBean lets it be passed wherever that type is expected.
 */
package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Page request of the score statement (amount/scoreFlowList); type 1 income, 2 expense.
 */
public class ScoreBalanceRequestBean extends BaseRequestBean {

    /**
     * Each field defaults to 0 and is used as set; nothing here ties offset to page.
     */
    private int page;
    private int offset;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
