/*
 * Four bare constants, a success and a failure for each call; they carry no data.
 */
package com.quasanex.app.huov7.constant;

/**
 * EventBus events for the outcome of the system-message calls (mark all read, delete read).
 */
public enum AppMsgStatusEnum {
    SYS_MSG_READED_SUCCESS,
    SYS_MSG_READED_FAIL,
    SYS_MSG_DELETE_SUCCESS,
    SYS_MSG_DELETE_FAIL
}
