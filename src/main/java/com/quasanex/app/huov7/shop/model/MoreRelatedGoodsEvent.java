/*
 * Holds a game id and game name in public fields, both filled in by the constructor.
 */
package com.quasanex.app.huov7.shop.model;

public class MoreRelatedGoodsEvent {
    public String gameId;
    public String gameName;

    public MoreRelatedGoodsEvent(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }
}
