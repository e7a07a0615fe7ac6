/*
 * Pairs a server name with a selection flag that starts false.
 */
package com.quasanex.app.huov7.shop.model;

public class ServerNameBean{
    public String serverName;
    public boolean isSelected;
}
