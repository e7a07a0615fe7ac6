/*
 * Carries one order from the picker to its subscribers. The reference is set once in the
 * constructor and is only read after that.
 */
package com.quasanex.app.huov7.rebate.model;

/**
 * Posted when an order of the rebate order list was checked or unchecked; the checked flags stay
 * on the list's items. order may be null.
 */
public class SelectOrderEvent {

    private GameRebateOrderListResualtBean.ListBean order;

    public SelectOrderEvent(GameRebateOrderListResualtBean.ListBean order) {
        this.order = order;
    }

    public GameRebateOrderListResualtBean.ListBean getOrder() {
        return order;
    }
}
