/*
 * Holds a goods record with typed fields: numeric ids and times, float amounts, a score and a
 * vertical-image flag, each read and set through plain accessors. Compared with GoodsBean, the
 * same kinds of data use camelCase names and numbers instead of Strings, so values need no parsing
 * before arithmetic.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class GoodsModelNew {
    private String description;
    private String gameIcon;
    /**
     * Primitive ids and times default to 0 when unset, so an unset value reads the same as a real
     * zero.
     */
    private long gameId;
    private String gameName;
    private int givenScore;
    private int id;
    /**
     * Unlike GoodsBean.image, this list is not initialised and stays null until setImage is
     * called.
     */
    private List<String> image;
    private long mgMemId;
    /**
     * Amounts are floats, which keep about seven significant decimal digits; 0.1f, for example, is
     * held as a binary approximation of 0.1, so compare amounts after rounding or with a
     * tolerance.
     */
    private float paySum;
    private float price;
    /**
     * Free-text fields such as reason and status default to null.
     */
    private String reason;
    private String server;
    private String status;
    private long time;
    private String title;
    private long updateTime;
    /**
     * The accessors are isVerticalImg and setVerticalImg, matching the boolean field name
     * directly.
     */
    private boolean verticalImg;

    public String getDescription() {
        return description;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGivenScore() {
        return givenScore;
    }

    public int getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public long getMgMemId() {
        return mgMemId;
    }

    public float getPaySum() {
        return paySum;
    }

    public float getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getServer() {
        return server;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isVerticalImg() {
        return verticalImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGivenScore(int givenScore) {
        this.givenScore = givenScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setMgMemId(long mgMemId) {
        this.mgMemId = mgMemId;
    }

    public void setPaySum(float paySum) {
        this.paySum = paySum;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVerticalImg(boolean verticalImg) {
        this.verticalImg = verticalImg;
    }
}
