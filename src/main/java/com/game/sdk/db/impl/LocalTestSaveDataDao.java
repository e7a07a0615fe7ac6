/*
 * Process-wide single entry point that writes bean rows into the localData table of a
 * LocalTestDataDBHelper database at version 1. Each insert opens the writable database, inserts
 * the bean's ContentValues and closes the handle again. Failures are swallowed, so a caller gets
 * no signal that a row was not stored.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quasanex.app.huov7.model.MediaDataDbBean;
import com.game.sdk.db.LocalTestDataDBHelper;
import com.game.sdk.log.L;

public class LocalTestSaveDataDao {
    private LocalTestDataDBHelper dbHelper;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile LocalTestSaveDataDao instance;
    /**
     * 单列
     */
    private LocalTestSaveDataDao(Context context) {
        // The helper is built with whatever context the first getInstance call passed in; later
        // contexts are ignored.
        dbHelper = new LocalTestDataDBHelper(context, null, 1);
    }
    /**
     * 获取LocalTestSaveDataDao实例
     */
    public static LocalTestSaveDataDao getInstance(Context context) {
        // The outer check avoids locking once the instance exists; the inner one stops two racing
        // threads from both constructing it.
        if (instance == null) {
            synchronized (LocalTestSaveDataDao.class) {
                if (instance == null) {
                    instance = new LocalTestSaveDataDao(context);
                }
            }
        }
        return instance;
    }

    public void insertData(MediaDataDbBean mediaDataBean) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // insert returns the new row id, or -1 when the row could not be written.
            long count = database.insert("localData", null, mediaDataBean.toContentValues());
            L.b("LocalTestSaveDataDao", "存入agent-->" + mediaDataBean.toString() + "  \ncount = " + count);
            // Closed after every insert, so each call reopens the database.
            database.close();
        } catch (Exception e) {
        }
    }
}
