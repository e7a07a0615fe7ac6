/*
 * Opens the searchHistory.db SQLite file and, when the file is first created, makes a table with
 * an autoincrement _id column and a name column.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryDBHelper extends SQLiteOpenHelper {

    /**
     * SearchGoodsHistoryUtil reads this for every query; because it is not final, assigning it
     * redirects those calls.
     */
    public static String tableName = "searchHistory";

    public SearchHistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "searchHistory.db", factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + tableName + "(_id integer primary key autoincrement,name String)");
    }

    /**
     * Left empty, so raising the version keeps the existing table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
