/*
 * Carries one server name in a public field set by its constructor.
 */
package com.quasanex.app.huov7.shop.model;

public class SelectServerEvent {

    public String serverName;

    public SelectServerEvent(String serverName) {
        this.serverName = serverName;
    }
}
