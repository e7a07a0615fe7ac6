/*
 * Holds three strings, cp_user_token, mem_id and agentgame, each with a plain getter and setter
 * and no checks, so any field never set reads as null.
 */
package com.quasanex.app.huov7.model;

public class RegisterResultBean {
    private String cp_user_token;
    private String mem_id;
    private String agentgame;

    public String getAgentgame() {
        return agentgame;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }

    public String getMem_id() {
        return mem_id;
    }

    public void setAgentgame(String agentgame) {
        this.agentgame = agentgame;
    }

    public void setCp_user_token(String cp_user_token) {
        this.cp_user_token = cp_user_token;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }
}
