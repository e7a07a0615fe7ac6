/*
 * Holds four strings, mobile, password, smscode and smstype, on top of whatever it inherits from
 * BaseRequestBean. Each has a plain getter and setter with no checks.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class RegisterMobileRequestBean extends BaseRequestBean {
    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getSmscode() {
        return smscode;
    }

    public String getSmstype() {
        return smstype;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }

    /**
     * Declared after the accessors that use them; a Java field is visible throughout its class
     * wherever it is declared.
     */
    private String smscode;
    private String smstype;

}
