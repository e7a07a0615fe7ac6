/*
 * Opens the luckybuyhistory.db SQLite database and, on first creation, makes a table with an
 * autoincrement _id and a name column. The schema version is supplied by the caller, and upgrades
 * leave the database untouched.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LuckyBuyHistoryDBHelper extends SQLiteOpenHelper {

    /**
     * Public and mutable; onCreate uses whatever value it holds when the database is first
     * created.
     */
    public static String tableName = "luckybuyhistory";

    /**
     * 使用 luckybuyhistory.db 数据库
     */
    public LuckyBuyHistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "luckybuyhistory.db", factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        /**
         * 创建表
         */
        db.execSQL("create table if not exists " + tableName + "(_id integer primary key autoincrement,name String)");

    }

    /**
     * Raising the version runs this empty body, so existing tables and rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
