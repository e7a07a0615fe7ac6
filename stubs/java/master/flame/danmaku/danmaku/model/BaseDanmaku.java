/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku: one danmaku item. The fields and setters carry
 * the one-letter names the app's callers use: c text, g text colour, l text size (px), n padding
 * (px), o priority, z live; a(tag) sets the tag and c(time) the moment (ms on the view's timeline)
 * it enters the screen. DanmakuView fills paintWidth/paintHeight when it measures the item.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    /** Text. */
    public CharSequence c;
    /** Text colour. */
    public int g;
    /** Text size in pixels. */
    public int l;
    /** Padding around the text in pixels. */
    public int n;
    /** Priority; above 0 the item is always shown. */
    public int o;
    /** Whether the item is live (added while playing) rather than parsed. */
    public boolean z;

    /** Size of the item as drawn, padding included. */
    public float paintWidth;
    public float paintHeight;

    private final int type;
    private Object tag;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Sets the tag. */
    public void a(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Sets the time (ms on the view's timeline) at which the item enters the screen. */
    public void c(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
