/*
 * Wraps the gift-bag list in a BaseModel. Each item carries card and game ids, the card and game
 * names, an icon, a content text, a list of game category labels and a player count. All fields
 * have plain getters and setters with no checks, so any field not set stays null, or 0 for the
 * count.
 */
package com.quasanex.app.huov7.welfarecenter.model;

import com.quasanex.app.huov7.model.BaseModel;

import java.util.ArrayList;

public class GiftBagWelfareBean extends BaseModel {

    private ArrayList<WelfareCenterGiftBagItembean> data;

    public ArrayList<WelfareCenterGiftBagItembean> getData() {
        return data;
    }

    public void setData(ArrayList<WelfareCenterGiftBagItembean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FreeCouponWelfareBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * GiftBagWelfareBean.
     */
    public class WelfareCenterGiftBagItembean {
        String cardId;
        String gameName;
        String icon;
        String cardName;
        String gameId;
        String content;
        /**
         * May be null. No empty list is created here, so callers must check before iterating.
         */
        ArrayList<String> gameClassifyList;
        /**
         * A primitive int, so it reads 0 until it is set.
         */
        int playerCount;

        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<String> getGameClassifyList() {
            return gameClassifyList;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public int getPlayerCount() {
            return playerCount;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGameClassifyList(ArrayList<String> gameClassifyList) {
            this.gameClassifyList = gameClassifyList;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPlayerCount(int playerCount) {
            this.playerCount = playerCount;
        }

        @Override
        public String toString() {
            // Prints every field, with the category list shown through ArrayList's own toString.
            return "WelfareCenterGiftBagItembean{" +
                    "cardId='" + cardId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", icon='" + icon + '\'' +
                    ", cardName='" + cardName + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", content='" + content + '\'' +
                    ", gameClassifyList=" + gameClassifyList +
                    ", playerCount=" + playerCount +
                    '}';
        }
    }
}
