/*
 * Stores recent search terms in the table named by HistoryDBHelper.tableName, one row per term.
 * Adding a term removes any equal name first and then inserts it, so a repeated term moves to the
 * newest end. getHistory reads from the cursor's last row back to its first and keeps up to 10
 * names.
 */
package com.quasanex.app.huov7.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil {

    /**
     * 添加最近搜索
     */
    public static void addHistory(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The exact-match delete with a bound argument keeps a term from appearing twice.
        removeHistory(db, name);
        db.insert(HistoryDBHelper.tableName, null, values);
    }

    /**
     * 获取最近搜索
     */
    public static List<String> getHistory(SQLiteDatabase db) {
        List<String> historyListLabelModels = new ArrayList<>();
        Cursor cursor = db.query(HistoryDBHelper.tableName, new String[]{"name"}, null, null, null, null, null);
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            // Only the list size is capped; the cursor is still walked back to its first row, so
            // 12 rows yield the last 10 in reverse order.
            int count = 10;
            if (historyListLabelModels.size() < count) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                historyListLabelModels.add(name);
            }
            cursor.moveToPrevious();
        }

        return historyListLabelModels;

    }

    /**
     * 清空最近历史搜索
     */
    public static void clearHistory(SQLiteDatabase db) {
        db.delete(HistoryDBHelper.tableName, null, null);
    }

    public static void removeHistory(SQLiteDatabase db, String name) {
        db.delete(HistoryDBHelper.tableName, "name = ?", new String[]{name});
    }

}
