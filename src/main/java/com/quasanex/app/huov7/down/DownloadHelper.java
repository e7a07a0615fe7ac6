/*
 * Static entry points that turn a button tap or a confirmed prompt into TasksManager and
 * FileDownloader calls. prepareDownload reports the install state or the mobile-data question back
 * to the listener. The caller then builds a TasksManagerModel and passes it to startDownload,
 * which stores the task if it is new and starts FileDownloader with a GlobalDownloadListener for
 * the game.
 */
package com.quasanex.app.huov7.down;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.util.GameViewUtil;
import com.quasanex.app.huov7.util.IGameLayout;

/**
 * Entry points of the download buttons that are not an IGameLayout of their own: a tap on a game's
 * button (download), the video feed's ask-then-start (prepareDownload, startDownload).
 */
public class DownloadHelper {

    /** A tap on the game's download button, acted on by the game's status (see GameViewUtil). */
    public static void download(String gameId, IGameLayout layout) {
        // Only a missing game id is filled in, so a model already bound to a game keeps its id.
        if (layout.getBaseGameDownModel() != null && layout.getBaseGameDownModel().getGameId() == null) {
            layout.getBaseGameDownModel().setGameId(gameId);
        }
        GameViewUtil.onDownloadClick(layout);
    }

    /**
     * Tells the listener what it needs before a download starts: the stored task, if any, and
     * whether the user must consent to mobile data (a task that was not allowed it).
     */
    public static void prepareDownload(String gameId, ApklDownloadListener<BaseDownloadTask> listener) {
        TasksManagerModel model = TasksManager.getInstance().getTaskModelByGameId(gameId);
        int status = TasksManager.getInstance().getStatus(gameId);
        if (status == TasksManager.STATUS_INSTALLED) {
            listener.installed();
            return;
        }
        // Consent is needed when no task is stored or when the stored flag is anything but 1; for
        // example, a stored task with allowMobileNetwork 0 gives needConfirm true.
        boolean needConfirm = model == null || model.getAllowMobileNetwork() != 1;
        listener.prepareDown(model, needConfirm);
    }

    /** Stores the task (if new) and starts it. */
    public static void startDownload(TasksManagerModel model) {
        TasksManagerModel stored = TasksManager.getInstance().getTaskModelByGameId(model.getGameId());
        if (stored == null) {
            // addTask returns null for an empty URL, and then nothing starts.
            stored = TasksManager.getInstance().addTask(model.getGameId(), model.getGameName(), model.getIcon(),
                    model.getUrl(), 1, model.getPackageName());
            if (stored == null) {
                return;
            }
            // addTask stores only identity, URL and path, so the consent flag and description are
            // copied onto the stored task and written with a second update.
            stored.setAllowMobileNetwork(model.getAllowMobileNetwork());
            stored.setDescription(model.getDescription());
            TasksManager.getInstance().updateTaskModel(stored);
        }
        // The save path is the same default path TasksManager uses, so its getStatus and
        // getPercent find this task by id. Progress arrives at most once a second, one automatic
        // retry is allowed, and tag 0 carries the game id.
        FileDownloader.getImpl().create(stored.getUrl())
                .setPath(FileDownloadUtils.getDefaultSaveFilePath(stored.getUrl()))
                .setCallbackProgressMinInterval(1000)
                .setAutoRetryTimes(1)
                .setTag(0, stored.getGameId())
                .setListener(new GlobalDownloadListener(stored.getGameId()))
                .start();
    }
}
