/*
 * Holds one game's id, name, icon, classification labels and two separate online indicators.
 * Access is only through plain getters and setters, which store whatever they receive without
 * checks.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

public class GameInfo {
    private long game_id;
    private String gamename;
    private String icon;
    /**
     * Read through isOnline() and written through setOnline(). Nothing keeps it in step with
     * onlineStatus, so each must be set on its own.
     */
    private boolean isOnline;
    private List<String> gameClassifyList;
    private int onlineStatus;

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public long getGame_id() {
        return game_id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here; null is
     * kept as is.
     */
    public void setGameClassifyList(List<String> gameClassifyList) {
        this.gameClassifyList = gameClassifyList;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
