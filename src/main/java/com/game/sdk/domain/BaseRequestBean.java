/*
 * Base of request bodies: the constructor copies LoginControl's token into user_token, so a bean
 * made before sign-in keeps that earlier value.
 */
package com.game.sdk.domain;

import com.welvivex.control.LoginControl;

/**
 * The base of every encrypted request body: it carries the signed-in user's token, taken when the
 * bean is made.
 */
@NotProguard
public class BaseRequestBean {
    private String user_token;

    public BaseRequestBean() {
        user_token = LoginControl.getToken();
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
