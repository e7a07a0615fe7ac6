/*
 * Static helpers with no instance. The three tap guards each keep their own last-accepted time
 * under the class lock, and the text and number helpers are pure functions. The list helpers put
 * an EmptyBean row, or an end of paging, into a list through BaseRefreshLayout.resultLoadData when
 * a layout is given, or straight into the list when not. showPageResult and showLoadError choose
 * by page: page 1 or below, or no layout, goes to showEmptyView, and a later page goes to the
 * layout.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small rules the screens share: the fast-click guards (a tap within the window after the last
 * accepted tap of the same guard is a fast click and is dropped), the mobile-number check, counts
 * in 万, text widths in bytes, the version name and the id code of a start-server reminder.
 */
public class CommonUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * -1 means no tap has been accepted yet, so the first tap always passes; each guard keeps its
     * own time, so a tap accepted by one leaves the others as they were.
     */
    private static long lastClick200 = -1;
    private static long lastClick500 = -1;
    private static long lastClick1000 = -1;

    /** True when this tap comes less than 200ms after the last accepted one. */
    public static synchronized boolean isFastClick200() {
        // elapsedRealtime counts from boot and doesn't jump when the wall clock is changed. Only
        // accepted taps move the window: taps at t, t+150 and t+300ms give false, true, false,
        // since t+300 is measured from t.
        long now = SystemClock.elapsedRealtime();
        if (lastClick200 >= 0 && now - lastClick200 < 200) {
            return true;
        }
        lastClick200 = now;
        return false;
    }

    /** True when this tap comes less than 500ms after the last accepted one. */
    public static synchronized boolean isFastClick500() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick500 >= 0 && now - lastClick500 < 500) {
            return true;
        }
        lastClick500 = now;
        return false;
    }

    /** True when this tap comes less than 1000ms after the last accepted one. */
    public static synchronized boolean isFastClick1000() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick1000 >= 0 && now - lastClick1000 < 1000) {
            return true;
        }
        lastClick1000 = now;
        return false;
    }

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /** A count as shown under games and videos: below 10000 as is, from 10000 on in 万 with one decimal ("1.2万"). */
    public static String formatCountW(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Division truncates and never rounds: 12345 gives 12 tenths and "1.2万", 19999 gives
        // "1.9万", and 20000 gives 20 tenths and "2万" with no ".0". Negative counts are below 10000
        // and print as they are.
        long tenths = count / 1000;
        if (tenths % 10 == 0) {
            return tenths / 10 + "万";
        }
        return String.format(Locale.CHINA, "%d.%d万", tenths / 10, tenths % 10);
    }

    public static String formatCountW(int count) {
        return formatCountW((long) count);
    }

    /** Width of a text in bytes: a character outside ASCII counts 2, others 1. */
    public static int getChineseWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 0x7f ? 2 : 1;
        }
        return width;
    }

    /** The longest start of a text whose width ({@link #getChineseWidth}) is at most {@code maxBytes}. */
    public static String subStringByBytes(String text, int maxBytes) {
        if (text == null) {
            return null;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 0x7f ? 2 : 1;
            // The check comes after the char is added, so a 2-wide char that would cross the limit
            // is left out whole: "ab中文" with maxBytes 3 reaches 4 at 中 and returns "ab". A
            // maxBytes of 0 or below gives "" for any non-empty text.
            if (width > maxBytes) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The code that names a server in a calendar reminder ("game name(code)"), so the reminder
     * can be found again: the id written in base 36, upper case.
     */
    public static String encodeBits(long id) {
        // For example, 35 gives "Z" and 36 gives "10"; a negative id keeps its leading minus.
        return Long.toString(id, 36).toUpperCase(Locale.ROOT);
    }

    /**
     * Replaces the list with one empty row (EmptyBean) telling msg, and lets the refresh helper
     * show it: the row's tap reloads through the helper.
     */
    public static void showEmptyView(java.util.List items, String msg, BaseRefreshLayout refreshLayout) {
        showEmptyView(items, msg, 0, refreshLayout);
    }

    /** As above, with the row's background colour (a colour resource, 0 for none). */
    @SuppressWarnings("unchecked")
    public static void showEmptyView(java.util.List items, String msg, int bgColor, BaseRefreshLayout refreshLayout) {
        java.util.List<Object> rows = new java.util.ArrayList<>();
        // A colour of 0 picks the one-argument EmptyBean; any other value is passed on as the
        // row's colour.
        rows.add(bgColor == 0 ? new EmptyBean(msg) : new EmptyBean(msg, bgColor));
        if (refreshLayout != null) {
            // The single row goes to the layout as page 1. Without a layout the list is cleared
            // and refilled in place, and nothing else is told of the change.
            refreshLayout.resultLoadData(items, rows, 1);
        } else {
            items.clear();
            items.addAll(rows);
        }
    }

    /**
     * An empty answer for page: the first page shows the empty row telling msg, a later page
     * ends paging at the page before it, keeping the rows already shown.
     */
    public static void showPageResult(int page, java.util.List items, String msg, BaseRefreshLayout refreshLayout) {
        showPageResult(page, items, msg, 0, refreshLayout);
    }

    /** As above, with the empty row's background colour (a colour resource, 0 for none). */
    public static void showPageResult(int page, java.util.List items, String msg, int bgColor, BaseRefreshLayout refreshLayout) {
        // A null layout sends every page to the empty row, not just the first. With a layout, page
        // 3 coming back empty calls resultLoadData with an empty list and page 2.
        if (page <= 1 || refreshLayout == null) {
            showEmptyView(items, msg, bgColor, refreshLayout);
        } else {
            refreshLayout.resultLoadData(items, new java.util.ArrayList(), page - 1);
        }
    }

    /**
     * A failed load of page: the first page shows a retry row (its tap reloads), a later page
     * leaves the rows already shown as they are.
     */
    public static void showLoadError(int page, java.util.List items, BaseRefreshLayout refreshLayout) {
        if (page <= 1 || refreshLayout == null) {
            showEmptyView(items, "加载数据失败，请点击重试！", refreshLayout);
        } else {
            refreshLayout.resultLoadData(items, null, null);
        }
    }
}
