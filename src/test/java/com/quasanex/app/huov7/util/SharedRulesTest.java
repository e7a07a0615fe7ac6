/*
 * Checks CommonUtil's and DateUtil's helpers on Robolectric's fake clock. It also checks
 * RxVolleyUtil's timeout for each attempt, using a request queue whose HTTP stack fails every
 * attempt. Time-based cases move ShadowSystemClock forward instead of sleeping, so the edges of
 * each window are hit exactly.
 */
package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/** The shared rules the screens rest on: fast-click guards, date texts, the mobile-number check, request timeouts. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void aTapInsideTheWindowIsDroppedAndTheNextOneAfterItPasses() throws Exception {
        // the guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        // With -1 stored as the last tap, the first call is never inside the window and is
        // accepted.
        guard.setLong(null, -1);
        assertFalse(CommonUtil.isFastClick1000());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertTrue(CommonUtil.isFastClick1000());
        // The dropped tap does not restart the window: 1000ms after the accepted tap passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(CommonUtil.isFastClick1000());
    }

    @Test
    public void eachGuardKeepsItsOwnWindow() {
        // Both guards accept the first tap. After 300 ms the 200 ms guard accepts again while the
        // 500 ms guard still drops the tap, so each guard compares against its own last tap.
        assertFalse(CommonUtil.isFastClick200());
        assertFalse(CommonUtil.isFastClick500());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(CommonUtil.isFastClick200());
        assertTrue(CommonUtil.isFastClick500());
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        // Accepted numbers have eleven digits, start with 1 and have 3 to 9 as the second digit.
        // Ten or twelve digits, a 2 in second place or a letter are refused, and null gives false
        // rather than an exception.
        assertTrue(CommonUtil.isMobileNumber("13812345678"));
        assertTrue(CommonUtil.isMobileNumber("19912345678"));
        assertFalse(CommonUtil.isMobileNumber("12812345678"));
        assertFalse(CommonUtil.isMobileNumber("1381234567"));
        assertFalse(CommonUtil.isMobileNumber("138123456789"));
        assertFalse(CommonUtil.isMobileNumber("1381234567a"));
        assertFalse(CommonUtil.isMobileNumber(null));
    }

    @Test
    public void daysCompareAsCalendarDaysAndBadDaysAreNotAfter() {
        // A later calendar day counts as after, the same day does not, and a day in an earlier
        // year does not. Text that does not parse gives false rather than throwing.
        assertTrue(DateUtil.isAfter("2024-03-01", "2024-02-29"));
        assertFalse(DateUtil.isAfter("2024-02-29", "2024-02-29"));
        assertFalse(DateUtil.isAfter("2023-12-31", "2024-01-01"));
        assertFalse(DateUtil.isAfter("soon", "2024-01-01"));
        // The current date uses the same yyyy-MM-dd pattern as formatting the current time.
        assertEquals(DateUtil.formatTimeMillis(System.currentTimeMillis(), "yyyy-MM-dd"), DateUtil.getCurrentDate());
    }

    @Test
    public void secondsAndMillisecondsFormatToTheirPatterns() {
        TimeZone before = TimeZone.getDefault();
        // The expected texts assume Beijing time, so the default zone is swapped and then put back
        // in finally for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            long seconds = 1700000000L; // 2023-11-15 06:13:20 in Beijing
            assertEquals("2023-11-15 06:13:20", DateUtil.formatDateTimeSeconds(seconds));
            // The second-based helpers take their argument as seconds; the millisecond helper is
            // given seconds times 1000 for the same instant.
            assertEquals("2023-11-15", DateUtil.formatDateSeconds(seconds));
            assertEquals("2023.11.15 06:13", DateUtil.formatTimeMillis(seconds * 1000, "yyyy.MM.dd HH:mm"));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void pastTimesAreToldRelativeToNow() {
        long now = System.currentTimeMillis();
        // Thirty seconds ago gives a fixed text and five minutes ago a minute count. Yesterday
        // gives a day word with HH:mm, and an instant years back gives yyyy-MM-dd.
        assertEquals("刚刚", DateUtil.formatRelativeTime(now - 30 * 1000L));
        assertEquals("5分钟前", DateUtil.formatRelativeTime(now - 5 * 60 * 1000L));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 9);
        yesterday.set(Calendar.MINUTE, 5);
        assertEquals("昨天 09:05", DateUtil.formatRelativeTime(yesterday.getTimeInMillis()));
        Calendar longAgo = Calendar.getInstance();
        longAgo.set(2019, Calendar.JUNE, 1);
        assertEquals("2019-06-01", DateUtil.formatRelativeTime(longAgo.getTimeInMillis()));
    }

    @Test
    public void countsFrom10000AreShownIn10Thousands() {
        // Below 10000 the count is printed as is. From 10000 it is divided by 10000 with at most
        // one decimal, so 10000 gives 1 with no decimal and 12345 gives 1.2.
        assertEquals("9999", CommonUtil.formatCountW(9999));
        assertEquals("1万", CommonUtil.formatCountW(10000));
        assertEquals("1.2万", CommonUtil.formatCountW(12345L));
    }

    @Test
    public void aRequestStartsOnItsOwnTimeoutHoweverOftenOthersRetried() throws Exception {
        // every attempt fails at once, so each request retries once; the timeout each attempt was given is recorded
        java.util.List<Integer> timeouts = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.kymjs.rxvolley.RxVolley.setRequestQueue(new com.kymjs.rxvolley.http.RequestQueue(
                new com.welvivex.rxvolley.OkHttpStack(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
                    timeouts.add(chain.readTimeoutMillis());
                    throw new java.io.IOException("refused");
                }).build())));
        // A one-element array lets the anonymous callback count failures.
        int[] failures = {0};
        for (int i = 0; i < 3; i++) {
            RxVolleyUtil.sendRequest("http://127.0.0.1:9/x", new com.kymjs.rxvolley.client.HttpParams(),
                    new com.kymjs.rxvolley.client.HttpCallback() {
                        @Override
                        public void onFailure(int errorNo, String strMsg, String completionInfo) {
                            failures[0]++;
                        }
                    });
            // Copied into an effectively final local for the lambda. Each request must fail before
            // the next starts, so the recorded timeouts stay in request order.
            int want = i + 1;
            com.quasanex.app.huov7.Waits.waitFor(() -> failures[0] == want);
        }
        // Each request records 15000 for its first attempt and 30000 for its retry. The third
        // request starting at 15000 again shows that a retry's longer timeout is not carried into
        // later requests.
        assertEquals(java.util.Arrays.asList(15000, 30000, 15000, 30000, 15000, 30000), timeouts);
    }
}
