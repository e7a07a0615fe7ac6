/*
 * Plain mutable record with no logic: every field has a getter and setter that store and return it
 * as given. The three int flags use 1 for set and 0, the int default, for unset. A new task starts
 * with installed and status at 0 and allowMobileNetwork at 1, so mobile data is allowed until a
 * caller sets it otherwise. The checked flag is public with no accessor, is read and written
 * directly, and has no bearing on the stored download fields.
 */
package com.quasanex.app.huov7.down;

/**
 * One stored download task: the FileDownloader id (made from URL and path), the game it belongs
 * to, where the file goes, and the states the download layer keeps beside FileDownloader's own
 * (installed, paused by the user, mobile data allowed).
 */
public class TasksManagerModel {
    /**
     * Boxed, so it stays null until setId is called and getId can return null; unboxing that null
     * into an int would throw.
     */
    private Integer id;
    private String gameId;
    private String gameName;
    private String icon;
    private String url;
    private String path;
    private String packageName;
    private String description;
    /** 1 once the game was installed from this task. */
    private int installed;
    /** 1 when the user paused the task. */
    private int status;
    /** 1 when the task may use mobile data. */
    private int allowMobileNetwork = 1;
    /** Marked in the finished list's edit mode. */
    public boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getInstalled() {
        return installed;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The value is stored as given; nothing here limits it to 0 and 1.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getAllowMobileNetwork() {
        return allowMobileNetwork;
    }

    public void setAllowMobileNetwork(int allowMobileNetwork) {
        this.allowMobileNetwork = allowMobileNetwork;
    }
}
