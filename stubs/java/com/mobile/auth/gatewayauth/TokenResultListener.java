/*
 * Stand-in for the one-tap phone sign-in SDK's TokenResultListener (com.mobile.auth.gatewayauth):
 * receives each result as TokenRet JSON (see PhoneNumberAuthHelper).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
