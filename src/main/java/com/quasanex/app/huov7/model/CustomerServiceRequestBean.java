/*
 * Customer-service request that adds a single int agent_id to the base request fields; it is 0
 * when never set.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class CustomerServiceRequestBean extends BaseRequestBean {
    private int agent_id;

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }
}
