/*
 * Plain holder filled from a userlogin row; either field may be null.
 */
package com.game.sdk.domain;

/**
 * An account saved on this device (name and password, as UserLoginInfodao reads them back).
 */
public class UserInfo {
    public String username;
    public String password;
}
