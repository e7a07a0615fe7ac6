/*
 * Pairs an int status with a login result; loginInfo stays null until its setter runs, whatever
 * the status.
 */
package com.quasanex.app.huov7.model;

public class LoginSmsResultBean {

    private LoginResultBean loginInfo;
    private int status;

    public LoginResultBean getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginResultBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
