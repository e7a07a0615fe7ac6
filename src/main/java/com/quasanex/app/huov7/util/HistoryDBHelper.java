/*
 * An SQLiteOpenHelper for the file history.db, which holds one table named by tableName with an
 * autoincrement _id and a name column; the caller picks the schema version.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game search history table that SearchHistoryUtil reads and writes (one name a row), kept
 * in its own file beside the goods search history.
 */
public class HistoryDBHelper extends SQLiteOpenHelper {

    public static String tableName = "history";

    public HistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "history.db", factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when history.db is first created, and "if not exists" leaves an existing table
        // as it is.
        db.execSQL("create table if not exists " + tableName + "(_id integer primary key autoincrement,name String)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
