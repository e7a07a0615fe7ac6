/*
 * Stand-in for the one-tap phone sign-in SDK's reporter (PhoneNumberAuthHelper.getReporter()):
 * only keeps whether logging was asked for; nothing is reported anywhere.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean loggerEnable) {
        this.loggerEnable = loggerEnable;
    }

    public boolean isLoggerEnable() {
        return loggerEnable;
    }
}
