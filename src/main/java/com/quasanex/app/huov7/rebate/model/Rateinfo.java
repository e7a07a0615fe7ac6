/*
 * Plain record of an id, pay time, money amount, role, role id, server and orders string. The
 * fields are public and also wrapped by getters and setters, with no logic or checks.
 */
package com.quasanex.app.huov7.rebate.model;

public class Rateinfo {
    public String id;
    /**
     * A long, so values beyond the int range fit without overflow.
     */
    public long pay_time;
    /**
     * A double, so the amount is binary floating point and some decimal values are not held
     * exactly.
     */
    public double money;
    public String roleid;
    public String role;
    public String server;
    public String orders;

    public String getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getOrders() {
        return orders;
    }

    public long getPay_time() {
        return pay_time;
    }

    public String getRole() {
        return role;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getServer() {
        return server;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
