/*
 * Plain mutable holder of a game's download data, passed between the download buttons and the
 * download layer. DownloadHelper.download fills in gameId when a layout's model lacks one. Fields
 * start null or zero and nothing is checked on set.
 */
package com.quasanex.app.huov7.down;

/**
 * What a download button knows of its game: id, name, icon, download URL and package, plus the
 * task id and flag the download layer writes back.
 */
public class BaseGameDownModel {
    /**
     * The key under which the download layer looks up the game's stored task and its listeners.
     */
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String url;
    private String packageName;
    /** "1" for a task made by enqueueNewTask, "0" otherwise. */
    private String downloadFlag;
    /**
     * FileDownloader task id, 0 until set. TasksManager derives such ids from the URL and its
     * default save path.
     */
    private int taskId;

    public BaseGameDownModel() {
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(String downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
