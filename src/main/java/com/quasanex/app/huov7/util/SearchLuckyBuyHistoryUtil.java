/*
 * Records lucky-buy search terms in the table named by LuckyBuyHistoryDBHelper.tableName. Each
 * term is stored once, and re-adding a term moves it after the other rows. Reading returns at most
 * 10 names, starting from the cursor's last row and moving backwards. Single terms can be removed,
 * or the whole table can be cleared.
 */
package com.quasanex.app.huov7.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchLuckyBuyHistoryUtil {

    /**
     * 添加最近搜索
     */
    public static void addLuckyBuyHistory(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Because removal comes before insertion, re-adding x to rows [x, y] leaves [y, x].
        removeLuckyBuyHistory(db, name);
        db.insert(LuckyBuyHistoryDBHelper.tableName, null, values);
    }

    /**
     * 获取最近搜索
     */
    public static List<String> getLuckyBuyHistory(SQLiteDatabase db) {
        List<String> historyListLabelModels = new ArrayList<>();
        Cursor cursor = db.query(LuckyBuyHistoryDBHelper.tableName, new String[]{"name"}, null, null, null, null, null);
        // With no rows, moveToLast fails and isBeforeFirst is already true, so an empty list comes
        // back.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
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
    public static void clearLuckyBuyHistory(SQLiteDatabase db) {
        // There is no where clause, so every row is deleted.
        db.delete(LuckyBuyHistoryDBHelper.tableName, null, null);
    }

    public static void removeLuckyBuyHistory(SQLiteDatabase db, String name) {
        db.delete(LuckyBuyHistoryDBHelper.tableName, "name = ?", new String[]{name});
    }

}
