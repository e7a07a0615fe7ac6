/*
 * Plain holder with a getter and setter per field; nothing is checked or derived, so each value is
 * exactly what was set or parsed.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * A game in the user's footprint (played/recharged games); firstPayTime is unix seconds.
 */
public class FootprintBean {

    private long gameId;
    private String gameName;
    private String icon;
    /**
     * Type labels of the game; null when never set.
     */
    private List<String> gameTypeList;
    /**
     * Seconds, not milliseconds: multiply by 1000L before building a java.util.Date.
     */
    private long firstPayTime;
    private boolean isNew;
    private boolean isOnline;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public void setGameTypeList(List<String> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public long getFirstPayTime() {
        return firstPayTime;
    }

    public void setFirstPayTime(long firstPayTime) {
        this.firstPayTime = firstPayTime;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Bean naming for the isNew field: isNew() reads it and setNew() writes it; isOnline follows
     * the same pattern.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }
}
