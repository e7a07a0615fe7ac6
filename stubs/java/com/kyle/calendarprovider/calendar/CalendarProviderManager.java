/*
 * Stand-in for CalendarProviderManager (com.kyle.calendarprovider.calendar): writes, reads and
 * deletes events of the system calendar through android.provider.CalendarContract. Events go to
 * a local calendar account of the app, made on first use. Names as the callers use them:
 *   c(context)            id of the app's calendar account (made when missing), -1 on failure
 *   addCalendarEvent(...) 0 written, -1 failed, -2 no calendar permission
 *   b(context, calId)     events of that calendar, null without permission
 *   a(context, eventId)   rows deleted, -2 without permission
 */
package com.kyle.calendarprovider.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarProviderManager {
    private static final String CALENDAR_NAME = "AppReminders";
    private static final String CALENDAR_DISPLAY_NAME = "提醒";

    private CalendarProviderManager() {
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String accountName(Context context) {
        return context.getPackageName();
    }

    /** The id of the app's local calendar account, made when missing; -1 on failure. */
    public static long c(Context context) {
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return -1;
        }
        long id = findCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return -1;
        }
        return createCalendarAccount(context);
    }

    private static long findCalendarAccount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{accountName(context), CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException e) {
            return -1;
        }
        return -1;
    }

    private static long createCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName(context));
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName(context));
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A local calendar is made through the sync-adapter side of the provider.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName(context))
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, values);
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (SecurityException | IllegalArgumentException e) {
            return -1;
        }
    }

    /** Writes the event and its reminder: 0 written, -1 failed, -2 no calendar permission. */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)
                || !hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return -2;
        }
        long calId = c(context);
        if (calId < 0) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, event.title);
        values.put(CalendarContract.Events.DESCRIPTION, event.description);
        values.put(CalendarContract.Events.EVENT_LOCATION, event.eventLocation);
        values.put(CalendarContract.Events.DTSTART, event.start);
        values.put(CalendarContract.Events.DTEND, event.end);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        if (event.rRule != null) {
            values.put(CalendarContract.Events.RRULE, event.rRule);
        }
        try {
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return -1;
            }
            long eventId = ContentUris.parseId(eventUri);
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminder.put(CalendarContract.Reminders.MINUTES, event.advanceTime);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                return -1;
            }
            event.id = eventId;
            event.calId = calId;
            return 0;
        } catch (SecurityException | IllegalArgumentException e) {
            return -1;
        }
    }

    /** The events of a calendar, null without calendar permission. */
    public static List<CalendarEvent> b(Context context, long calId) {
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return null;
        }
        List<CalendarEvent> events = new ArrayList<>();
        String[] projection = {
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.RRULE,
        };
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calId)}, null)) {
            if (cursor == null) {
                return events;
            }
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getLong(5),
                        firstReminderMinutes(context, eventId), cursor.getString(6));
                event.id = eventId;
                event.calId = calId;
                events.add(event);
            }
        } catch (SecurityException e) {
            return null;
        }
        return events;
    }

    private static int firstReminderMinutes(Context context, long eventId) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                new String[]{CalendarContract.Reminders.MINUTES},
                CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    /** Deletes an event: the number of rows deleted, -2 without calendar permission. */
    public static int a(Context context, long eventId) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return -2;
        }
        try {
            return context.getContentResolver().delete(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
        } catch (SecurityException e) {
            return -2;
        }
    }
}
