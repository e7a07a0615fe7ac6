/*
 * Drives a game's download button through the FileDownloader library and the TasksManager record
 * kept per game id. A click looks up that record: with none, it checks the network and starts a
 * download; with one, the record's status decides whether to start again, pause, or install or
 * launch the APK. Starting goes through startTask, which picks the URL (the stored one, else the
 * layout's own, else the default through enqueueNewTask), adds a record when needed and hands off
 * to prepareTask, which reuses a running task or builds a new one. The layout's BaseGameDownModel
 * is changed on the way: its URL, download flag and task id are written into it.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.GlobalDownloadListener;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.InstallApkRecord;
import com.game.sdk.SdkConstant;
import com.game.sdk.util.ChannelNewUtil;
import com.welvivex.application.BaseApplication;
import com.welvivex.log.T;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * Both public entry points are static synchronized, so they lock the same class object and run one
 * at a time; onDownloadClick calls startTask while already holding that lock.
 */
public class GameViewUtil {

    /**
     * 点击下载按钮：按任务状态开始下载、暂停或安装
     */
    public synchronized static void onDownloadClick(IGameLayout mv) {
        BaseGameDownModel dm = mv.getBaseGameDownModel();
        TasksManagerModel model = TasksManager.getInstance().getTaskModelByGameId(dm.getGameId());
        // Only this no-record path checks the network; a record with a restartable status starts
        // again without that check.
        if (model == null) {
            if (!BaseAppUtil.isNetworkConnected(BaseApplication.getInstance())) {
                T.show(BaseApplication.getInstance(), "网络不通，请稍后再试！");
                return;
            }
            startDownload(mv);
            return;
        }
        // The status is read back from TasksManager by game id. 100, 103 and 106 start again, 102
        // pauses, 104 and 105 install or launch, and any other value makes the click do nothing.
        int status = TasksManager.getInstance().getStatus(model.getGameId());
        switch (status) {
            case 100:
                startDownload(mv);
                break;
            case 102:
                // The record's id is the id handed to FileDownloader to pause.
                pauseTask(model.getId());
                break;
            case 103:
                startDownload(mv);
                break;
            case 104:
                installApk(model);
                break;
            case 105:
                installApk(model);
                break;
            case 106:
                startDownload(mv);
                break;
            default:
                break;
        }
    }

    /**
     * 开始下载
     */
    private static void startDownload(IGameLayout mv) {
        startTask(mv, 1);
    }

    /**
     * 安装
     */
    private static void installApk(TasksManagerModel model) {
        // A record without a package name gets one read from the downloaded APK, and the record is
        // saved, but only when a path is set and that file exists; otherwise the name stays empty.
        if (TextUtils.isEmpty(model.getPackageName())) {
            if (!TextUtils.isEmpty(model.getPath()) && new File(model.getPath()).exists()) {
                String pkgName = BaseAppUtil.getApkPackageName(BaseApplication.getInstance(), model.getPath());
                model.setPackageName(pkgName);
                TasksManager.getInstance().updateTaskModel(model);
            }
        }
        // Launching needs both the system to report the package installed and the record's
        // installed flag to be 1; if either is missing, the APK goes to the installer instead.
        if (BaseAppUtil.isAppInstalled(BaseApplication.getInstance(), model.getPackageName()) && model.getInstalled() == 1) {
            BaseAppUtil.launchApp(BaseApplication.getInstance(), model.getPackageName());
        } else {
            // The cast needs the running application to be an AileApplication. Before the
            // installer opens, the APK's version code and the current time are stored under its
            // package name in the application's install record map.
            AileApplication application = (AileApplication) BaseApplication.getInstance();
            String packageName = BaseAppUtil.getApkPackageName(application, model.getPath());
            int versionCode = ChannelNewUtil.getVersionCodeFromApkFile(application, model.getPath());
            InstallApkRecord apkRecord = new InstallApkRecord(versionCode, System.currentTimeMillis());
            application.getInstallApkRecords().put(packageName, apkRecord);
            String versionInfo = "记录的版本号为：" + versionCode;
            BaseAppUtil.installApk(BaseApplication.getInstance(), new File(model.getPath()));
        }
    }

    /**
     * 暂停
     */
    private static void pauseTask(int downloadId) {
        // The pause goes to the downloader first; then the stored record, when one exists for that
        // id, gets status 1 and is saved.
        FileDownloader.getImpl().pause(downloadId);
        TasksManagerModel model = TasksManager.getInstance().getTaskModelById(downloadId);
        if (model != null) {
            model.setStatus(1);
            TasksManager.getInstance().updateTaskModel(model);
        }
        String info = "taskModelById暂停：" + (model != null ? model.getGameName() : null);
    }

    /**
     * 开始下载任务
     */
    public static synchronized void startTask(IGameLayout mv, int autoRetryTimes) {
        // Any exception inside is printed and swallowed, so the caller gets no signal that the
        // download did not start.
        try {
            TasksManagerModel model = TasksManager.getInstance().getTaskModelByGameId(mv.getBaseGameDownModel().getGameId());
            if (model != null) {  //说明存在下载
                // A stored record's URL replaces whatever the layout's model held, even when it is
                // empty, which then sends the start to enqueueNewTask.
                mv.getBaseGameDownModel().setUrl(model.getUrl());
                if (TextUtils.isEmpty(mv.getBaseGameDownModel().getUrl())) {
                    enqueueNewTask(mv.getBaseGameDownModel(), autoRetryTimes);
                } else {
                    prepareTask(mv.getBaseGameDownModel()).start();
                }
            } else {
                if (TextUtils.isEmpty(mv.getBaseGameDownModel().getUrl())) {
                    enqueueNewTask(mv.getBaseGameDownModel(), autoRetryTimes);
                } else {
                    BaseGameDownModel dm = mv.getBaseGameDownModel();
                    // A new record is added only when the layout already has a URL; a null return
                    // from addTask means nothing is started.
                    TasksManagerModel taskManagermodel = TasksManager.getInstance().addTask(dm.getGameId(), dm.getGameName(), dm.getGameIcon(), dm.getUrl(), autoRetryTimes, dm.getPackageName());
                    if (taskManagermodel != null) {
                        prepareTask(mv.getBaseGameDownModel()).start();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取或创建下载任务并设置监听
     */
    private static BaseDownloadTask prepareTask(BaseGameDownModel downModel) {
        final BaseDownloadTask task;
        // TasksManager maps the URL to a downloader task id, which is then looked up among the
        // tasks FileDownloader is currently running.
        int taskId = TasksManager.getInstance().getTaskId(downModel.getUrl());
        BaseDownloadTask.IRunningTask ts = FileDownloadList.getImpl().get(taskId);
        if (ts != null && ts instanceof BaseDownloadTask) {//任务列表正在下载,设置监听处理
            task = (BaseDownloadTask) ts;
            // A listener already on a running task is kept; one is added only when the task has
            // none.
            if (task.getListener() == null) {
                task.setListener(new GlobalDownloadListener(downModel.getGameId()));
            }
        } else {//已经不在下载列表，重新创建并设置。
            task = FileDownloader.getImpl().create(downModel.getUrl());
            // A new task reports progress at most once per 1000 ms, retries up to 10 times and
            // saves to the downloader's default path for this URL.
            task.setCallbackProgressMinInterval(1000);
            task.setAutoRetryTimes(10);
            // Tag 0 carries the game id and tag 1 the download flag, which becomes "0" when empty;
            // enqueueNewTask sets it to "1" beforehand.
            task.setTag(0, downModel.getGameId());
            task.setPath(FileDownloadUtils.getDefaultSaveFilePath(downModel.getUrl()));
            if (TextUtils.isEmpty(downModel.getDownloadFlag())) {
                downModel.setDownloadFlag("0");
            }
            task.setTag(1, downModel.getDownloadFlag());
            task.setListener(new GlobalDownloadListener(downModel.getGameId()));
        }
        // The task id is written back into the model whether the task was reused or newly created.
        downModel.setTaskId(task.getId());
        return task;
    }

    /**
     * create时同时start
     */
    private static void enqueueNewTask(BaseGameDownModel downModel, int autoRetryTimes) {

        // Called when no URL is known: flag "1" marks the task, a record is added with the URL,
        // and the task starts only if addTask returns a record.
        String url = SdkConstant.DEFAULT_DOWNLOAD_URL;
        // Every task created here uses this setting's URL regardless of the game.
        downModel.setUrl(url);
        downModel.setDownloadFlag("1");
        TasksManagerModel taskManagermodel = TasksManager.getInstance().addTask(downModel.getGameId(), downModel.getGameName(),
                downModel.getGameIcon(), downModel.getUrl(), autoRetryTimes, downModel.getPackageName());
        if (taskManagermodel != null) {
            prepareTask(downModel).start();
        }
    }

}
