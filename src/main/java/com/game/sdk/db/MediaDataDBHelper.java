/*
 * Creates a mediaData table in the app's private database and serves a copy of that database file
 * kept in a fixed directory on external storage. The copy is made once, from the private file,
 * when the external file is missing; after that the two files are separate. getWritableDatabase
 * and getReadableDatabase both ask the super class for the private database first, so the file to
 * copy exists, and then try the external copy. The static useExternalDb flag is shared by every
 * instance. Once an external open fails, it turns off the external path for getWritableDatabase.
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
 * 创建数据库打开拷贝数据库到sdcard中
 */
public class MediaDataDBHelper extends SQLiteOpenHelper {

    /**
     * Tag passed with every message this class writes.
     */
    private static final String logTag =  MediaDataDBHelper.class.getSimpleName();

    // 默认数据库名称
    private static final String DATABASE_NAME = "mediaDataDbName.db";
    // 默认DbFile存储目录
    public static final String dbDirectory = Environment
            .getExternalStorageDirectory().toString() + File.separator
            + "system_hs" + File.separator + "189"
            + File.separator;

    // 数据库名称
    private String dbFileName;
    // 是否使用外部存储卡 默认使用
    public static boolean useExternalDb = true;

    /**
     * Used only to find the private database file that seeds the external copy.
     */
    private Context context;

    /**
     * The factory argument is not passed on: the super class always gets null and the fixed
     * DATABASE_NAME.
     */
    public MediaDataDBHelper(@Nullable Context context,
                             @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, null, version);
        this.context = context;
        this.dbFileName = DATABASE_NAME;
        //创建数据库
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Runs onCreate by hand because the handle may be the external copy, which the super class
        // never creates; the create statement uses "if not exists", so repeating it does nothing.
        onCreate(sqLiteDatabase);
        sqLiteDatabase.close();

    }

    /**
     * 功能描述：打开外置存储卡中的SQLiteDatabase
     */
    private SQLiteDatabase openExternalDatabase() {
        // Any exception from the directory, copy or open steps falls through to the same fallback
        // as an unmounted card.
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File directory = new File(dbDirectory);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(dbDirectory, dbFileName);
                // Seeds the external file only when it is absent; an existing external file is
                // never overwritten from the private one.
                if (!file.exists()) {
                    final File newFile = context.getDatabasePath(dbFileName);
                    copyFile(newFile, file);
                }
                return SQLiteDatabase.openOrCreateDatabase(file, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Static, so this turns the external path off for all instances, and nothing in this file
        // sets it back to true.
        MediaDataDBHelper.useExternalDb = false;
        return null;
    }


    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Called first so the private file exists before openExternalDatabase tries to copy it.
        SQLiteDatabase sqLiteDatabase = super.getReadableDatabase();
        // Runs even when useExternalDb is already false; its result is returned only while the
        // flag is still true.
        SQLiteDatabase database = openExternalDatabase();
        if (useExternalDb) {
            if (database != null) {
                return database;
            } else {
                Log.e(logTag, "外部存储卡不可用，分包功能不可用！");
            }
        }
        L.b(logTag,"使用了原始的db");
        return sqLiteDatabase;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Creates or opens the private file first, which is the source openExternalDatabase copies
        // from.
        SQLiteDatabase sqLiteDatabase = super.getWritableDatabase();
        // Skips the external attempt entirely once an earlier failure has cleared the flag.
        if (useExternalDb) {
            SQLiteDatabase database = openExternalDatabase();
            if (database != null) {
                return database;
            } else {
                L.b(logTag,"外部存储卡不可用，分包功能不可用！");
            }
        }

        return sqLiteDatabase;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists mediaData(id integer primary key autoincrement," +
                "event_type integer,user_type String,pay_channel String,money Float)");
         // Both versions are 1, so the guard in onUpgrade returns at once.
         onUpgrade(db,1,1);
    }

    /**
     * 拷贝文件
     */
    private void copyFile(File from, File to) {
        // A missing source means nothing is copied; the caller still goes on to open or create the
        // target file.
        if (from == null || !from.exists()) {
            L.b(logTag, "file(from) is null or is not exists!!");
            return;
        }
        if (to == null) {
            L.b(logTag, "file(to) is null!!");
            return;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(from);
            // The new file is made readable and writable, but these calls run only when the file
            // did not already exist.
            if (!to.exists()) {
                to.createNewFile();
                to.setReadable(true);
                to.setWritable(true);
            }

            // Opening without append truncates the target, so the copy replaces whatever bytes
            // were there.
            outputStream = new FileOutputStream(to);
            byte[] buff = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1; a 3000-byte file takes three reads
            // of 1024, 1024 and 952 bytes.
            while ((length = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, length);

            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            L.b(logTag, "拷贝失败了！");
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        L.b(logTag, "拷贝成功了！");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Returns early for equal or lower versions; no upgrade steps follow for higher ones
        // either.
        if(oldVersion >= newVersion){
            return ;
        }
    }
}
