/*
 * Stand-in for the one-tap phone sign-in SDK's PreLoginResultListener: the answer to
 * PhoneNumberAuthHelper.accelerateVerify (the carrier name on success).
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String message);
}
