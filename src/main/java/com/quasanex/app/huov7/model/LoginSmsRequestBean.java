/*
 * Carries a mobile number and an SMS code for a login request, on top of the base request fields.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class LoginSmsRequestBean extends BaseRequestBean {

    /**
     * Both values are stored exactly as given, with no format checks in this class.
     */
    private String mobile;
    private String smscode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
