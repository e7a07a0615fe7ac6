/*
 * A serializable data holder for one game video: its playback and image addresses, the game behind
 * it with labels and download details, and like, comment, share and player counts. Other code
 * fills it through the setters and reads it through the getters, and no method does more than get
 * or set one field. The status field decides, through GAME_SOLDOUT and GAME_AVAILABLE, whether a
 * history row plays the video or shows the sold-out overlay.
 */
package com.quasanex.app.huov7.video.model;

import com.quasanex.app.huov7.model.GameBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the two list fields, so serializing an instance needs their
 * elements to be serializable too.
 */
public class GameVideoBean implements Serializable{

    private String videoUrl;
    private String gameId;
    private String videoCoverImage;
    private String videoThumbnailImage;
    private int commentNum;
    private int shareNum;
    private List<String> gameClassifyList;
    private List<GameBean.TypeBean> gameLabel;
    private String onlineDesc;
    private String score;
    private String icon;
    private String gameName;
    private int playerNum;
    private String desc;
    private String id;
    private long operateTime;
    private String downUrl;
    private String gameSize;
    /** A video whose game went offline; its history row shows the sold-out overlay. */
    public static final int GAME_SOLDOUT = 0;
    /** A video whose game is still offered; it plays. */
    public static final int GAME_AVAILABLE = 1;
    /**
     * Starts at GAME_AVAILABLE (1), so an instance whose status is never set counts as available
     * and plays.
     */
    private int status = 1;
    private int isLike;
    private int likeNum;
    private int landscape;

    public int getCommentNum() {
        return commentNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownUrl() {
        return downUrl;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Returns the stored label list itself, not a copy.
     */
    public List<GameBean.TypeBean> getGameLabel() {
        return gameLabel;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLandscape() {
        return landscape;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public String getScore() {
        return score;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public String getVideoThumbnailImage() {
        return videoThumbnailImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setGameClassifyList(List<String> gameClassifyList) {
        this.gameClassifyList = gameClassifyList;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameLabel(List<GameBean.TypeBean> gameLabel) {
        this.gameLabel = gameLabel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setOnlineDesc(String onlineDesc) {
        this.onlineDesc = onlineDesc;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoCoverImage(String videoCoverImage) {
        this.videoCoverImage = videoCoverImage;
    }

    public void setVideoThumbnailImage(String videoThumbnailImage) {
        this.videoThumbnailImage = videoThumbnailImage;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
