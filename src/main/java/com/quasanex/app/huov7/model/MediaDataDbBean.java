/*
 * Holds one media event record (event type, user type, pay channel and amount) and turns it into
 * ContentValues keyed by the column-name constants for writing to an Android database.
 */
package com.quasanex.app.huov7.model;

import android.content.ContentValues;

public class MediaDataDbBean {
    /**
     * Column names used as ContentValues keys; ID is never written by toContentValues.
     */
    public static final String ID = "id";
    public static final String EVENT_TYPE = "event_type";
    public static final String USER_TYPE = "user_type";
    public static final String PAY_CHANNEL = "pay_channel";
    public static final String MONEY = "money";
    private int id;
    private int eventType;

    /**
     * Both strings default to empty rather than null, so toContentValues writes an empty string
     * for an unset value, unless null is passed in through a constructor or setter.
     */
    private String userType = "";
    private String payChannel = "";
    private float money;


    public MediaDataDbBean() {

    }

    /**
     * Sets only event type and user type; id stays 0, money 0.0 and payChannel empty.
     */
    public MediaDataDbBean(int eventType, String userType) {
        this.eventType = eventType;
        this.userType = userType;
    }

    public int getEventType() {
        return eventType;
    }

    public int getId() {
        return id;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getMoney() {
        return money;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getUserType() {
        return userType;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return "MediaDataDbBean{" +
                "id=" + id +
                ", eventType=" + eventType +
                ", userType='" + userType + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", money=" + money +
                '}';
    }

    /**
     * Writes four columns and leaves id out; for example eventType 2, userType "new", payChannel
     * "" and money 6.0 yield event_type=2, user_type="new", pay_channel="" and money=6.0.
     */
    public ContentValues toContentValues() {

        ContentValues contentValues = new ContentValues();
        contentValues.put(EVENT_TYPE, eventType);
        contentValues.put(USER_TYPE, userType);
        contentValues.put(PAY_CHANNEL, payChannel);
        contentValues.put(MONEY, money);
        return contentValues;
    }
}
