/*
 * Carries one public success flag, which the no-argument constructor leaves false.
 */
package com.quasanex.app.huov7.model;

/**
 * 支付结果事件
 */
public class PayResultEvent {
    public boolean isSuccess;

    public PayResultEvent() {
    }


    public PayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
