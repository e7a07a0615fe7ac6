/*
 * Singleton that owns the app's record of download tasks and maps FileDownloader's live state onto
 * the app's status codes. Tasks live in a SQLite table and in modelList, a cache that refreshTasks
 * rebuilds from the table and that addTask, updateTaskModel and deleteTask keep in step. These
 * methods and the lookups synchronize on the instance. getStatus asks FileDownloader on each call
 * and falls back on the file on disk, and GlobalDownloadListener reads the listeners registered
 * here per game id.
 */
package com.quasanex.app.huov7.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.welvivex.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's download tasks: kept in a small database beside FileDownloader's own, one per game,
 * with the app's status codes over FileDownloader's states:
 * 100 none, 101 waiting, 102 downloading, 103 paused, 104 downloaded, 105 installed, 106 failed.
 */
public class TasksManager {
    public static final int STATUS_NONE = 100;
    public static final int STATUS_WAITING = 101;
    public static final int STATUS_DOWNLOADING = 102;
    public static final int STATUS_PAUSED = 103;
    public static final int STATUS_COMPLETED = 104;
    public static final int STATUS_INSTALLED = 105;
    public static final int STATUS_ERROR = 106;
    /** Names of the status codes, indexed by the code itself. */
    public static final String[] STATUS_NAMES = new String[107];

    static {
        // Only indices 100 to 106 are filled, so a code below 100 looks up null.
        STATUS_NAMES[STATUS_NONE] = "未下载";
        STATUS_NAMES[STATUS_WAITING] = "等待中";
        STATUS_NAMES[STATUS_DOWNLOADING] = "下载中";
        STATUS_NAMES[STATUS_PAUSED] = "已暂停";
        STATUS_NAMES[STATUS_COMPLETED] = "下载完成";
        STATUS_NAMES[STATUS_INSTALLED] = "已安装";
        STATUS_NAMES[STATUS_ERROR] = "下载失败";
    }

    private static final String TABLE = "tasksmanager";
    /**
     * volatile so that the double-checked getInstance hands other threads a fully built instance.
     */
    private static volatile TasksManager instance;

    private final TaskDbHelper dbHelper;
    /**
     * In-memory copy of the table, in id order after a refresh. The list getters return copies of
     * it.
     */
    private final List<TasksManagerModel> modelList = new ArrayList<>();
    /**
     * Maps a game id to its listeners in registration order; nothing in this class removes them.
     */
    private final Map<String, List<ApklDownloadListener<BaseDownloadTask>>> listeners = new HashMap<>();

    private TasksManager(Context context) {
        dbHelper = new TaskDbHelper(context);
        // Loads the cache at once, so the first getInstance call reads the database on the calling
        // thread.
        refreshTasks();
    }

    public static TasksManager getInstance() {
        if (instance == null) {
            synchronized (TasksManager.class) {
                if (instance == null) {
                    instance = new TasksManager(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /** Reloads the tasks from the database, marking downloaded games that are now installed. */
    public synchronized void refreshTasks() {
        modelList.clear();
        // try-with-resources closes the cursor. A missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException.
        try (Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + " ORDER BY id", null)) {
            while (c.moveToNext()) {
                TasksManagerModel m = new TasksManagerModel();
                m.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                m.setGameId(c.getString(c.getColumnIndexOrThrow("gameId")));
                m.setGameName(c.getString(c.getColumnIndexOrThrow("gameName")));
                m.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
                m.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                m.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                m.setPackageName(c.getString(c.getColumnIndexOrThrow("packageName")));
                m.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
                m.setInstalled(c.getInt(c.getColumnIndexOrThrow("installed")));
                m.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                m.setAllowMobileNetwork(c.getInt(c.getColumnIndexOrThrow("allowMobileNetwork")));
                modelList.add(m);
            }
        }
        for (TasksManagerModel m : modelList) {
            // A task counts as newly installed when its stored flag is still 0, it has a package
            // name, that package is on the device and the download is complete. The flag is then
            // saved as 1, so DownInstallSuccessEvent is posted once per task. updateTaskModel only
            // replaces elements, so calling it here does not break the loop.
            if (m.getInstalled() == 0 && !TextUtils.isEmpty(m.getPackageName())
                    && BaseAppUtil.isAppInstalled(BaseApplication.getInstance(), m.getPackageName())
                    && getStatus(m.getId()) == STATUS_COMPLETED) {
                m.setInstalled(1);
                updateTaskModel(m);
                EventBus.getDefault().post(new DownInstallSuccessEvent(m));
            }
        }
    }

    public synchronized List<TasksManagerModel> getModelList() {
        return new ArrayList<>(modelList);
    }

    public synchronized List<TasksManagerModel> getAllTasks() {
        return new ArrayList<>(modelList);
    }

    /** Tasks not finished yet (waiting, downloading, paused or failed). */
    public synchronized List<TasksManagerModel> getDownloadingTasks() {
        // Status comes from FileDownloader for each task rather than from the stored column. Tasks
        // that failed or never started are included.
        List<TasksManagerModel> list = new ArrayList<>();
        for (TasksManagerModel m : modelList) {
            int status = getStatus(m.getId());
            if (status != STATUS_COMPLETED && status != STATUS_INSTALLED) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized TasksManagerModel getTaskModelByGameId(String gameId) {
        for (TasksManagerModel m : modelList) {
            // Returns the first match in cache order; a null gameId matches nothing.
            if (m.getGameId() != null && m.getGameId().equals(gameId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized TasksManagerModel getTaskModelById(int id) {
        for (TasksManagerModel m : modelList) {
            // getId is an Integer, so the null check guards the unboxing in the comparison.
            if (m.getId() != null && m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    /** The FileDownloader id of a URL saved to its default path. */
    public int getTaskId(String url) {
        // Uses the same id formula as addTask, so a URL can be matched to its task before one is
        // stored.
        return FileDownloadUtils.generateId(url, FileDownloadUtils.getDefaultSaveFilePath(url));
    }

    /** Stores a new task for the game (or gives the stored one); null without a URL. */
    public synchronized TasksManagerModel addTask(String gameId, String gameName, String icon, String url, int autoRetryTimes, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = FileDownloadUtils.getDefaultSaveFilePath(url);
        // The id depends only on the URL and its default path, so one URL has one task. A second
        // game with the same URL gets the first game's task back.
        int id = FileDownloadUtils.generateId(url, path);
        TasksManagerModel existing = getTaskModelById(id);
        if (existing != null) {
            return existing;
        }
        TasksManagerModel m = new TasksManagerModel();
        m.setId(id);
        m.setGameId(gameId);
        m.setGameName(gameName);
        m.setIcon(icon);
        m.setUrl(url);
        m.setPath(path);
        m.setPackageName(packageName);
        dbHelper.getWritableDatabase().insert(TABLE, null, valuesOf(m));
        modelList.add(m);
        return m;
    }

    public synchronized void updateTaskModel(TasksManagerModel model) {
        // A model without an id is ignored, since rows are keyed by it.
        if (model == null || model.getId() == null) {
            return;
        }
        // Every column is rewritten from the model, so a caller must pass a complete model. The
        // cached entry with the same id is replaced by this object.
        dbHelper.getWritableDatabase().update(TABLE, valuesOf(model), "id = ?", new String[]{String.valueOf(model.getId())});
        for (int i = 0; i < modelList.size(); i++) {
            if (model.getId().equals(modelList.get(i).getId())) {
                modelList.set(i, model);
            }
        }
    }

    /** Stops the task, forgets it and deletes its file. */
    public synchronized void deleteTask(TasksManagerModel model) {
        if (model == null || model.getId() == null) {
            return;
        }
        // Pauses the task first, then clears FileDownloader's record of it for the saved path.
        FileDownloader.getImpl().pause(model.getId());
        FileDownloader.getImpl().clear(model.getId(), model.getPath());
        if (model.getPath() != null) {
            // With no row and no file left, later lookups find no task and getStatus reports
            // STATUS_NONE.
            new File(model.getPath()).delete();
        }
        dbHelper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(model.getId())});
        // Walks backwards so that removing by index does not skip the next element.
        for (int i = modelList.size() - 1; i >= 0; i--) {
            if (model.getId().equals(modelList.get(i).getId())) {
                modelList.remove(i);
            }
        }
    }

    public int getStatus(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        // A game with no stored task is STATUS_NONE without asking FileDownloader.
        return model == null ? STATUS_NONE : getStatus(model.getId());
    }

    /** The app's status code of a task, from FileDownloader's state and the file on disk. */
    public int getStatus(int id) {
        TasksManagerModel model = getTaskModelById(id);
        if (model == null) {
            return STATUS_NONE;
        }
        // FileDownloader's state for this id and path decides the code; for example, progress and
        // retry both show as downloading.
        byte status = FileDownloader.getImpl().getStatus(id, model.getPath());
        switch (status) {
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                return STATUS_WAITING;
            case FileDownloadStatus.progress:
            case FileDownloadStatus.retry:
            case FileDownloadStatus.blockComplete:
                return STATUS_DOWNLOADING;
            case FileDownloadStatus.paused:
                return STATUS_PAUSED;
            case FileDownloadStatus.error:
                return STATUS_ERROR;
            case FileDownloadStatus.completed:
                return completedStatus(model);
            default:
                // With no live state, an existing file at the saved path counts as downloaded even
                // though FileDownloader has no record of it.
                if (model.getPath() != null && new File(model.getPath()).exists()) {
                    return completedStatus(model);
                }
                // Otherwise a stored flag of 1, or any bytes FileDownloader still counts, shows as
                // paused, so an interrupted download offers to resume.
                if (model.getStatus() == 1 || FileDownloader.getImpl().getSoFar(id) > 0) {
                    return STATUS_PAUSED;
                }
                return STATUS_NONE;
        }
    }

    private int completedStatus(TasksManagerModel model) {
        // Installed needs both the stored flag and the package on the device. An app removed after
        // installing drops back to downloaded.
        if (model.getInstalled() == 1 && BaseAppUtil.isAppInstalled(BaseApplication.getInstance(), model.getPackageName())) {
            return STATUS_INSTALLED;
        }
        return STATUS_COMPLETED;
    }

    /** What the game's download button says. */
    public String getStatusText(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        // Each status maps to one button label. While downloading, the label is the percent, for
        // example 42% when 42 of 100 MB are in.
        int status = model == null ? STATUS_NONE : getStatus(model.getId());
        switch (status) {
            case STATUS_WAITING:
                return "等待中";
            case STATUS_DOWNLOADING:
                return getPercent(model.getId()) + "%";
            case STATUS_PAUSED:
                return "继续";
            case STATUS_COMPLETED:
                return "安装";
            case STATUS_INSTALLED:
                return "打开";
            case STATUS_ERROR:
                return "重试";
            default:
                return "下载";
        }
    }

    /** Percent downloaded, 0 to 100. */
    public int getPercent(int id) {
        TasksManagerModel model = getTaskModelById(id);
        // A file at the saved path means done, so 100 is returned without asking FileDownloader.
        if (model != null && model.getPath() != null && new File(model.getPath()).exists()) {
            return 100;
        }
        long total = FileDownloader.getImpl().getTotal(id);
        long soFar = FileDownloader.getImpl().getSoFar(id);
        // The division is done in long and truncated before the cast, so 999 of 1000 bytes gives
        // 99. An unknown total of 0 or less gives 0.
        return total <= 0 ? 0 : (int) (soFar * 100 / total);
    }

    /** The progress ring's value (0 to 100); 0 for a task not stored yet (no id). */
    public int getProgress(Integer id) {
        // Takes an Integer so that a model's null id can be passed straight in.
        return id == null ? 0 : getPercent(id);
    }

    /** Registers a screen's listener for a game's download events. */
    public synchronized void addListener(String gameId, ApklDownloadListener<BaseDownloadTask> listener) {
        // Adding the same listener twice registers it twice, and it then hears each event twice.
        List<ApklDownloadListener<BaseDownloadTask>> list = listeners.get(gameId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(gameId, list);
        }
        list.add(listener);
    }

    synchronized List<ApklDownloadListener<BaseDownloadTask>> getListeners(String gameId) {
        List<ApklDownloadListener<BaseDownloadTask>> list = listeners.get(gameId);
        // Returns a copy, so callers can loop while others register. An unknown game gives an
        // empty list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static ContentValues valuesOf(TasksManagerModel m) {
        ContentValues v = new ContentValues();
        // Keys must be the column names created in onCreate, so a new field means changing both
        // places.
        v.put("id", m.getId());
        v.put("gameId", m.getGameId());
        v.put("gameName", m.getGameName());
        v.put("icon", m.getIcon());
        v.put("url", m.getUrl());
        v.put("path", m.getPath());
        v.put("packageName", m.getPackageName());
        v.put("description", m.getDescription());
        v.put("installed", m.getInstalled());
        v.put("status", m.getStatus());
        v.put("allowMobileNetwork", m.getAllowMobileNetwork());
        return v;
    }

    private static final class TaskDbHelper extends SQLiteOpenHelper {
        TaskDbHelper(Context context) {
            super(context, "tasksmanager.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id is both the FileDownloader id and the primary key, which gives one row per URL
            // and save path.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, gameId TEXT, gameName TEXT, icon TEXT, url TEXT,"
                    + " path TEXT, packageName TEXT, description TEXT, installed INTEGER, status INTEGER, allowMobileNetwork INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
