/*
 * Formats and compares times for display, using the device's default time zone and the Chinese
 * locale. Every helper builds its own SimpleDateFormat per call, since that class keeps parse
 * state and isn't thread-safe. formatRelativeTime picks a text by how far back the time is,
 * testing in order: future, under a minute, under an hour, same calendar day, yesterday, same
 * year. sameDay compares year and day-of-year.
 */
package com.quasanex.app.huov7.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the lists. Day strings are "yyyy-MM-dd" (the start-server groups are keyed so);
 * server times arrive in seconds and are passed here in milliseconds unless the name says
 * Seconds.
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /** Whether day {@code date} (yyyy-MM-dd) comes after day {@code other}; false if either can't be read. */
    public static boolean isAfter(String date, String other) {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
        try {
            // The test is strictly after, so the same day gives false; a null argument throws
            // inside parse and is caught as false.
            return format.parse(date).after(format.parse(other));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public static String formatTimeMillis(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /** Seconds since 1970 as yyyy-MM-dd HH:mm:ss. */
    public static String formatDateTimeSeconds(long seconds) {
        return formatTimeMillis(seconds * 1000L, "yyyy-MM-dd HH:mm:ss");
    }

    /** Seconds since 1970 as yyyy-MM-dd. */
    public static String formatDateSeconds(long seconds) {
        return formatTimeMillis(seconds * 1000L, DAY);
    }

    /**
     * A past time told relative to now: under a minute "刚刚", under an hour "N分钟前", earlier
     * today "N小时前", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", before that
     * "yyyy-MM-dd". A time in the future is shown as its date and time.
     */
    public static String formatRelativeTime(long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // Tested first, so a negative diff never reaches the 刚刚 branch.
        if (diff < 0) {
            return formatTimeMillis(timeMillis, "yyyy-MM-dd HH:mm");
        }
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        // Reached only with a diff of an hour or more. Hours truncate, so 3h59m shows 3小时前. A time
        // two hours back that falls before midnight fails this test and shows as 昨天.
        if (sameDay(then, today)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = (Calendar) today.clone();
        // Calendar.add rolls over months and years, so on the first day of a year, yesterday falls
        // in the year before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, yesterday)) {
            return "昨天 " + formatTimeMillis(timeMillis, "HH:mm");
        }
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return formatTimeMillis(timeMillis, "MM-dd HH:mm");
        }
        return formatTimeMillis(timeMillis, DAY);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
