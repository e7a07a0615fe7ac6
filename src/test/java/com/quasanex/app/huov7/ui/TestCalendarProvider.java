/*
 * Backs content URIs with an in-memory SQLite database whose tables and columns grow as callers
 * use them. Every entry point first calls table, which makes sure a table named by the URI's first
 * path segment exists with an auto-increment _id. insert and query then pass their value keys or
 * projection to columns, which adds any column the table lacks before the database call runs. A
 * query that still fails falls back to an empty cursor, so readers see no rows rather than an
 * exception.
 */
package com.quasanex.app.huov7.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The system calendar for tests (Robolectric has none): each path (calendars, events, reminders)
 * is a table in an in-memory database, its columns made as values name them. Register with
 * Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY).
 */
public class TestCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens a database held only in memory, so every provider
        // instance starts with no tables.
        db = SQLiteDatabase.create(null);
        return true;
    }

    private String table(Uri uri) {
        String name = uri.getPathSegments().get(0);
        // Only the first segment picks the table, so .../events and .../events/7 share one table;
        // IF NOT EXISTS lets this run on every call.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        return name;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        columns(table, values.keySet().toArray(new String[0]));
        long id = db.insert(table, null, values);
        // The query part is dropped before the new row id is appended: inserting into
        // .../events?x=1 and getting id 3 returns .../events/3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table = table(uri);
        if (projection != null) columns(table, projection);
        try {
            return db.query(table, projection, selection, args, null, null, sortOrder);
        } catch (RuntimeException noSuchColumnYet) {
            // Any RuntimeException, such as a selection naming a column never inserted, yields an
            // empty cursor with the requested columns, or just _id when no projection was given.
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }
    }

    private void columns(String table, String[] names) {
        java.util.Set<String> have = new java.util.HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1));
        }
        for (String key : names) {
            // have.add returns false for a name already present, so a name repeated within names
            // is added once; new columns get NUMERIC affinity, which stores number-like text as
            // numbers.
            if (have.add(key)) db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key + " NUMERIC");
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // A URI with an id segment, like .../events/7, deletes only that row and ignores the given
        // selection.
        if (uri.getPathSegments().size() > 1) {
            return db.delete(table(uri), "_id = ?", new String[]{uri.getLastPathSegment()});
        }
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Unlike delete, an id in the path is not applied here; only selection limits which rows
        // change.
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
