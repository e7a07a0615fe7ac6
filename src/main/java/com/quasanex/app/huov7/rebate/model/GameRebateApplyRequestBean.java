/*
 * Request payload for a rebate application, adding role, server, selected ids and a remark to the
 * base request fields. The fields are public and also have accessors, so they can be set either
 * way.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

import java.util.List;

public class GameRebateApplyRequestBean extends BaseRequestBean {
    public String roleid;
    public String role;
    public String server;
    public String serverid;
    /**
     * Held by reference: setIds stores the caller's list, and a null list stays null.
     */
    public List<String> ids;
    public String remark;

    public List<String> getIds() {
        return ids;
    }

    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getServer() {
        return server;
    }

    public String getServerid() {
        return serverid;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }
}
