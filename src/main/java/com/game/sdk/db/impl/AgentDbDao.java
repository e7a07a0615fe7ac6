/*
 * Keeps one stored agent per install in huosdk.db's agent table. initAgent must run after
 * SdkConstant.init has set HS_AGENT. On the first run with a non-empty agent it inserts that
 * agent. On later runs it overwrites SdkConstant.HS_AGENT with the stored one, so requests built
 * afterwards by HttpParamsBuild carry the first agent.
 */
package com.game.sdk.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.game.sdk.db.DBHelper;

/**
 * Keeps the agent (channel) the app was first started with, so later requests keep crediting it.
 */
public class AgentDbDao {
    private static AgentDbDao instance;
    private final DBHelper dbHelper;

    private AgentDbDao(Context context) {
        // Uses the application context because the singleton outlives any activity; version 2 is
        // the schema version DBHelper receives.
        dbHelper = new DBHelper(context.getApplicationContext(), null, 2);
    }

    public static synchronized AgentDbDao getInstance(Context context) {
        if (instance == null) {
            instance = new AgentDbDao(context);
        }
        return instance;
    }

    /**
     * Stores SdkConstant.HS_AGENT when no agent is stored yet; otherwise the stored one becomes
     * SdkConstant.HS_AGENT.
     */
    public synchronized void initAgent(Context context) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String stored = null;
        // Ordered by _id ascending with limit "1", so if several rows exist the earliest inserted
        // agent wins.
        Cursor cursor = db.query(DBHelper.TABLE_AGENT, new String[]{"agent"}, null, null, null, null,
                "_id asc", "1");
        try {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        } finally {
            // In finally, so the cursor is closed even if reading the column throws.
            cursor.close();
        }
        // A null or empty stored value both count as nothing stored.
        if (TextUtils.isEmpty(stored)) {
            // An empty configured agent is not inserted, so a later start with a real agent can
            // still become the first one stored.
            if (!TextUtils.isEmpty(SdkConstant.HS_AGENT)) {
                ContentValues values = new ContentValues();
                values.put("agent", SdkConstant.HS_AGENT);
                db.insert(DBHelper.TABLE_AGENT, null, values);
            }
        } else {
            SdkConstant.HS_AGENT = stored;
        }
    }
}
