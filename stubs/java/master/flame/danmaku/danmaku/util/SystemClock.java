/*
 * Stand-in for DanmakuFlameMaster's SystemClock: a(ms) sleeps that long on the calling thread,
 * handed on to android.os.SystemClock.sleep (interruptions do not cut it short).
 */
package master.flame.danmaku.danmaku.util;

public class SystemClock {

    public static void a(long ms) {
        android.os.SystemClock.sleep(ms);
    }
}
