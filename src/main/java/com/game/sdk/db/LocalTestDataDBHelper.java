/*
 * Keeps a SQLite table, localData, of event records, and prefers a copy of the database on
 * external storage over the app's internal database. Both getters first open the internal database
 * through the superclass, then try the external copy, which is made from the internal file the
 * first time it is needed. An unmounted card or any error clears the shared static useExternalDb
 * flag, after which getWritableDatabase returns the internal database without trying again.
 */
package com.game.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import com.game.sdk.log.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 分包存储的
 */
public class LocalTestDataDBHelper extends SQLiteOpenHelper {

    public static final String externalDbDir = Environment.getExternalStorageDirectory().toString() + File.separator +
            "system_hs" + File.separator + "189" + File.separator;

    /**
     * Shared by all instances and set to false by openExternalDatabase on failure; nothing in this
     * class sets it back to true.
     */
    public static boolean useExternalDb = true;

    private Context context;
    private String dbName;
    private static final String TAG = LocalTestDataDBHelper.class.getSimpleName();

    public LocalTestDataDBHelper(@Nullable Context context, @Nullable SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, "LocalTestDataDbName.db", null, version);
        this.context = context;
        this.dbName = "LocalTestDataDbName.db";
        // This call goes through the overridden getter, so it may return the external copy; the
        // explicit onCreate then makes sure the table exists in whichever database was returned.
        SQLiteDatabase db = this.getWritableDatabase();
        onCreate(db);
        db.close();
    }

    private SQLiteDatabase openExternalDatabase() {
        SQLiteDatabase result = null;
        try {
            // When storage is not mounted, control skips to the end, where the flag is cleared and
            // null is returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File d = new File(externalDbDir);
                if (!d.exists())
                    d.mkdirs();
                File f = new File(externalDbDir, dbName);
                // The copy is made only when the external file is missing, so an existing external
                // file is reused as it is.
                if (!f.exists()) {
                    File mfile = context.getDatabasePath(dbName);
                    copyFile(mfile, f);
                }
                result = SQLiteDatabase.openOrCreateDatabase(f, null);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both when storage is not mounted and after a caught exception.
        useExternalDb = false;
        return result;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase uSQLiteDatabase = null;
        // The superclass is called first so the internal database exists, and has gone through
        // onCreate, before its file may be copied out.
        SQLiteDatabase db = super.getReadableDatabase();
        uSQLiteDatabase = openExternalDatabase();
        // 优先使用外部存储卡上的数据库，不可用时使用内部的数据库
        if (useExternalDb) {
            if (uSQLiteDatabase == null) {
                Log.e(TAG, "外部存储卡不可用，分包功能不可用！");
            } else {
                return uSQLiteDatabase;
            }
        }
        L.b(TAG, "使用了原始的db");
        return db;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // 如果内存卡不可用，就使用内部的数据库
        SQLiteDatabase uSQLiteDatabase;
        SQLiteDatabase db = super.getWritableDatabase();
        if (useExternalDb) {
            uSQLiteDatabase = openExternalDatabase();
            if (uSQLiteDatabase != null) {
                return uSQLiteDatabase;
            } else {
                L.b(TAG, "外部存储卡不可用，分包功能不可用！");
            }
        }
        return db;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // "if not exists" lets the constructor run this again on a database that already has the
        // table.
        sqLiteDatabase.execSQL("create table if not exists localData(" +
                "id integer primary key autoincrement," +
                "event_type integer," +
                "user_type String," +
                "pay_channel String," +
                "money Float)");

        //加一个数据库迁移功能
        this.onUpgrade(sqLiteDatabase, 1, 1);
    }

    /**
     * 表示从旧版本迁移到新版本的逻辑。
     * 更新本地数据库的时候，请注意已有的数据
     *
     * @param sqLiteDatabase: 数据库连接
     * @param oldVersion:     当前数据库的版本号
     * @param newVersion:     目标数据库的版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // With equal versions, as in the call from onCreate with 1 and 1, this returns at once.
        if (oldVersion >= newVersion) {
            return;
        }
    }

    private void copyFile(File from, File to) {

        // If there is no source file, nothing is copied, and openOrCreateDatabase then creates a
        // new, empty external file.
        if (from == null || !from.exists()) {
            L.b(TAG, "file(from) is null or is not exists!!");
            return;
        }

        if (to == null) {
            L.b(TAG, "file(to) is null!!");
            return;
        }

        InputStream fis = null;
        OutputStream fos = null;
        try {
            fis = new FileInputStream(from);

            if (!to.exists()) {
                to.createNewFile();
                to.setReadable(true);
                to.setWritable(true);
            }

            fos = new FileOutputStream(to);

            byte[] buffer = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the file.
            while (-1 != (len = fis.read(buffer))) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            L.b(TAG, "拷贝失败了！");
        } finally {
            try {
                fis.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        L.b(TAG, "拷贝成功了！");
    }

}
