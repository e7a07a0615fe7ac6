/*
 * Bridges FileDownloader's callbacks for one game to the app. Each callback looks up the stored
 * task, passes it to a copy of the game's registered ApklDownloadListeners, and posts an
 * UpdateDownloadDataEvent for the game. DownloadHelper.startDownload makes one instance per
 * download it starts.
 */
package com.quasanex.app.huov7.down;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.quasanex.app.huov7.model.UpdateDownloadDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * FileDownloader's listener for one game's task: keeps the stored task in step and hands every event
 * to the screens listening for that game (TasksManager.addListener), then tells the download
 * manager's lists to refresh.
 */
public class GlobalDownloadListener extends FileDownloadListener {
    /**
     * Fixed at construction. It selects the listeners and is the fallback key when the task id is
     * not stored.
     */
    private final String gameId;

    public GlobalDownloadListener(String gameId) {
        this.gameId = gameId;
    }

    private TasksManagerModel model(BaseDownloadTask task) {
        // Looks up by FileDownloader's task id first and then by game id. The result may still be
        // null, and listeners receive it unchanged.
        TasksManagerModel model = TasksManager.getInstance().getTaskModelById(task.getId());
        return model != null ? model : TasksManager.getInstance().getTaskModelByGameId(gameId);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManagerModel model = model(task);
        // Resets the stored status flag to 0 when a download begins, writing to the database only
        // if the flag changed. TasksManager.getStatus reads a flag of 1 as paused when
        // FileDownloader has no state for the task.
        if (model != null && model.getStatus() != 0) {
            model.setStatus(0);
            TasksManager.getInstance().updateTaskModel(model);
        }
        // getListeners returns a copy, so a listener registered during a callback does not disturb
        // this loop.
        for (ApklDownloadListener<BaseDownloadTask> l : TasksManager.getInstance().getListeners(gameId)) {
            l.pending(model, soFarBytes, totalBytes);
        }
        EventBus.getDefault().post(new UpdateDownloadDataEvent(gameId));
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManagerModel model = model(task);
        for (ApklDownloadListener<BaseDownloadTask> l : TasksManager.getInstance().getListeners(gameId)) {
            l.progress(model, soFarBytes, totalBytes);
        }
        EventBus.getDefault().post(new UpdateDownloadDataEvent(gameId));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        TasksManagerModel model = model(task);
        for (ApklDownloadListener<BaseDownloadTask> l : TasksManager.getInstance().getListeners(gameId)) {
            l.completed(model);
        }
        EventBus.getDefault().post(new UpdateDownloadDataEvent(gameId));
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManagerModel model = model(task);
        for (ApklDownloadListener<BaseDownloadTask> l : TasksManager.getInstance().getListeners(gameId)) {
            l.paused(model, soFarBytes, totalBytes);
        }
        EventBus.getDefault().post(new UpdateDownloadDataEvent(gameId));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        TasksManagerModel model = model(task);
        for (ApklDownloadListener<BaseDownloadTask> l : TasksManager.getInstance().getListeners(gameId)) {
            l.error(model, e);
        }
        EventBus.getDefault().post(new UpdateDownloadDataEvent(gameId));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // warn is passed on as canceled with no task. The stored task is left alone and no event
        // is posted.
        for (ApklDownloadListener<BaseDownloadTask> l : TasksManager.getInstance().getListeners(gameId)) {
            l.canceled();
        }
    }
}
