/*
 * Paged request for a collect list, adding type, limit and lastId to the CommPageRequstBean
 * fields; any of them left unset stays 0.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.shop.model.CommPageRequstBean;

public class CollectListRequestBean extends CommPageRequstBean {

    private int type;
    private int limit;
    /**
     * Declared long, so ids beyond the int range still fit.
     */
    private long lastId;

    public long getLastId() {
        return lastId;
    }

    public int getLimit() {
        return limit;
    }

    public int getType() {
        return type;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setType(int type) {
        this.type = type;
    }
}
