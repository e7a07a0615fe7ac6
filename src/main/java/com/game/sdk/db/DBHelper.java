/*
 * Opens or creates huosdk.db with two tables: userlogin for saved accounts and agent for the first
 * stored channel. Creation and upgrade share onCreate's idempotent statements.
 */
package com.game.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's own database: the accounts saved on this device (userlogin) and the agent (channel)
 * the app was first started with (agent).
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "huosdk.db";
    public static final String TABLE_USER_LOGIN = "userlogin";
    public static final String TABLE_AGENT = "agent";

    /**
     * The caller chooses the schema version; AgentDbDao passes 2.
     */
    public DBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" lets onUpgrade re-run these statements without failing on tables that
        // already exist.
        db.execSQL("create table if not exists " + TABLE_USER_LOGIN
                + "(_id integer primary key autoincrement, username text, password text)");
        db.execSQL("create table if not exists " + TABLE_AGENT
                + "(_id integer primary key autoincrement, agent text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only adds missing tables; existing tables and their rows are left as they
        // are.
        onCreate(db);
    }
}
