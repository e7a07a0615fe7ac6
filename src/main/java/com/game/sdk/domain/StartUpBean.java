/*
 * Request bean that carries an open_cnt string and copies the current LoginControl token into
 * user_token as soon as it is built.
 */
package com.game.sdk.domain;

import com.welvivex.control.LoginControl;

public class StartUpBean extends BaseRequestBean {
    public static final String OPEN_CNT = "open_cnt";

    public String open_cnt;

    public StartUpBean() {
        setUser_token(LoginControl.getToken());
    }

    public String getOpen_cnt() {
        return open_cnt;
    }

    public void setOpen_cnt(String open_cnt) {
        this.open_cnt = open_cnt;
    }

}
