/*
 * Carries a chosen game's id, name and icon URL, with a getter and a setter for each.
 */
package com.quasanex.app.huov7.shop.model;

public class SelectGameEvent {
    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    String gameId;
    String gameName;
    String gameIconUrl;

    public SelectGameEvent(String gameId, String gameName, String gameIconUrl) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIconUrl = gameIconUrl;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Leaves gameIconUrl null, so getGameIconUrl returns null for events built this way.
     */
    public SelectGameEvent(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }
}
