/*
 * Static helpers shared by the Robolectric tests. waitFor and assertSoon poll a condition while
 * the main looper is being idled, and clearClickGuards uses reflection to reset CommonUtil's
 * static tap-guard fields.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertTrue;

import com.quasanex.app.huov7.util.CommonUtil;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What the Robolectric tests share: waiting for the stand-in server's answers, and clearing the tap guards. */
public final class Waits {
    private Waits() {
    }

    /** Idles the main looper until the condition holds (5 s at most), then once more for what that posted. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Each pass idles the main looper and then sleeps 20 ms, so callbacks posted from network
        // threads get delivered.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // This final idle runs even after a timeout, so waitFor never fails by itself; the check
        // is left to the caller or to assertSoon.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the condition and asserts that it came. */
    public static void assertSoon(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition);
        // The condition is checked once more after waiting, so a timeout shows up as an assertion
        // failure.
        assertTrue(condition.getAsBoolean());
    }

    /** CommonUtil's tap guards keep their last tap across tests while the test clock restarts: clears them. */
    public static void clearClickGuards() throws ReflectiveOperationException {
        for (String name : new String[]{"lastClick200", "lastClick500", "lastClick1000"}) {
            java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField(name);
            // setAccessible lets these static fields be written even if CommonUtil keeps them
            // private.
            guard.setAccessible(true);
            // Each guard is set to -1, the same value BbsTest writes into lastClick1000 before its
            // second tap.
            guard.setLong(null, -1);
        }
    }
}
