/*
 * Carries the msgid of one message to delete, taken from a Message row; unset, it stays null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of user/msg/delete.
 */
public class MessageDeleteRequestBean extends BaseRequestBean {

    private String msgid;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
