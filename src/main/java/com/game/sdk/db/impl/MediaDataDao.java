/*
 * Process-wide access point for the mediaData table kept by MediaDataDBHelper. Building the single
 * instance builds the helper, which opens the database and may copy it to external storage right
 * away. queryMediaData reads up to a given number of rows into beans, and deleteData removes one
 * row by its id. Both methods open the database through the helper's overridden
 * getWritableDatabase, so they use the external copy while it is available, and they close it
 * before returning.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quasanex.app.huov7.model.MediaDataDbBean;
import com.game.sdk.db.MediaDataDBHelper;
import com.game.sdk.log.L;

import java.util.ArrayList;
import java.util.List;

public class MediaDataDao {
    private static final String logTag =   MediaDataDao.class.getSimpleName();
    private MediaDataDBHelper dbHelper;
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile MediaDataDao instance;

    /**
     * 单列
     */
    private MediaDataDao(Context context) {
        // Version 1 and a null factory; this constructor call is what triggers table creation and
        // the external copy.
        dbHelper = new MediaDataDBHelper(context, null, 1);
    }

    /**
     * 获取MediaDataDao实例
     */
    public static MediaDataDao getInstance(Context context) {
        // The lock is taken only while no instance exists; the second check inside stops a
        // duplicate being built.
        if (instance == null) {
            synchronized (MediaDataDao.class) {
                if (instance == null) {
                    instance = new MediaDataDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询表中的记录
     */
    public List<MediaDataDbBean> queryMediaData(int limit) {
        // Returned as is on failure, so a caller sees an empty or partly filled list, not an
        // exception.
        List<MediaDataDbBean> list = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            // Rows come back in whatever order SQLite returns them, as there is no ORDER BY; a
            // negative limit means no upper bound in SQLite.
            Cursor cursor = database.rawQuery("select * from mediaData limit ?", new String[]{String.valueOf(limit)});
            while (cursor.moveToNext()) {
                MediaDataDbBean mediaDataBean = new MediaDataDbBean();
                // Column names must match the schema created in MediaDataDBHelper.onCreate.
                mediaDataBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                mediaDataBean.setEventType(cursor.getInt(cursor.getColumnIndex("event_type")));
                mediaDataBean.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
                mediaDataBean.setPayChannel(cursor.getString(cursor.getColumnIndex("pay_channel")));
                mediaDataBean.setMoney(cursor.getFloat(cursor.getColumnIndex("money")));
                list.add(mediaDataBean);
            }
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 根据id删除数据
     */
    public void deleteData(MediaDataDbBean mediaDataBean) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database.isOpen()) {
                // Matches on the bean's id only; delete returns how many rows were removed, 0 when
                // no row had that id.
                int count = database.delete("mediaData", "id = ?", new String[]{String.valueOf(mediaDataBean.getId())});

                L.b(logTag, "删除id：" + mediaDataBean.getId() + "  \ncount = " + count);
                database.close();
            }
        } catch (Exception e) {
        }
    }
}
