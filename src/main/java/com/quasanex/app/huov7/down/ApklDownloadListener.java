/*
 * Callbacks a screen implements to follow one game's download. GlobalDownloadListener forwards
 * FileDownloader's events to every listener registered for the game, and
 * DownloadHelper.prepareDownload calls prepareDown or installed.
 */
package com.quasanex.app.huov7.down;

/**
 * What a screen hears of one game's download (registered per game id with
 * TasksManager.addListener, or handed to DownloadHelper.prepareDownload). T is the task type.
 */
public interface ApklDownloadListener<T> {
    /** Called by prepareDownload: the task, if one exists, and whether mobile data needs the user's consent. */
    void prepareDown(TasksManagerModel tasksManagerModel, boolean needConfirm);

    /**
     * The byte counts are ints as FileDownloader passes them. The model can be null when no stored
     * task matches the id or the game.
     */
    void pending(TasksManagerModel tasksManagerModel, int soFarBytes, int totalBytes);

    void progress(TasksManagerModel tasksManagerModel, int soFarBytes, int totalBytes);

    void paused(TasksManagerModel tasksManagerModel, int soFarBytes, int totalBytes);

    void completed(TasksManagerModel tasksManagerModel);

    void error(TasksManagerModel tasksManagerModel, Throwable e);

    /**
     * Fired from FileDownloader's warn callback; it carries no task.
     */
    void canceled();

    void installed();
}
