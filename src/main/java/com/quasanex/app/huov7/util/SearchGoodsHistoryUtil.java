/*
 * Keeps recent goods search terms as rows in SearchHistoryDBHelper's table, with one row per
 * distinct term. Adding a term deletes its old row before inserting it, so a repeated search moves
 * to the end of the table. Reading walks the cursor from its last row back to its first and keeps
 * at most 10 names.
 */
package com.quasanex.app.huov7.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsHistoryUtil {

    /**
     * 添加最近搜索
     */
    public static void addGoodsHistory(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Deleting first keeps each term unique: with rows [a, b], adding a again gives [b, a],
        // and reading returns [a, b].
        removeGoodsHistory(db, name);
        db.insert(SearchHistoryDBHelper.tableName, null, values);
    }

    /**
     * 获取最近搜索
     */
    public static List<String> getGoodsHistory(SQLiteDatabase db) {
        List<String> historyListLabelModels = new ArrayList<>();
        Cursor cursor = db.query(SearchHistoryDBHelper.tableName, new String[]{"name"}, null, null, null, null, null);
        // On an empty table the cursor is already before the first row, so the loop never runs and
        // an empty list is returned.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            int count = 10;
            // The limit only caps the list: with 25 rows the loop still steps through all 25 and
            // keeps the last 10 returned.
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
    public static void clearGoodsHistory(SQLiteDatabase db) {
        // A null where clause removes every row.
        db.delete(SearchHistoryDBHelper.tableName, null, null);
    }

    public static void removeGoodsHistory(SQLiteDatabase db, String name) {
        db.delete(SearchHistoryDBHelper.tableName, "name = ?", new String[]{name});
    }

}
