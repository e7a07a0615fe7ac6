/*
 * Holds only the type. As an int it defaults to 0, so a bean sent without setting it marks every
 * message read.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of user/msg/setRead; type 0 marks all messages read.
 */
public class MessageReadedRequestBean extends BaseRequestBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
