/*
 * Carries a game id and game name in public fields that its constructor sets.
 */
package com.quasanex.app.huov7.shop.model;

public class GoodsSearchEvent {
    public String gameId;
    public String gameName;

    public GoodsSearchEvent(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }
}
