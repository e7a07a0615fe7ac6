/*
 * Stand-in for DanmakuFlameMaster's DanmakuView, with no rendering engine: it keeps the items it
 * is given and draws their texts plainly with a Paint (background through the context's
 * BaseCacheStuffer), scrolling type-1 items right to left over DURATION ms on rows of their own.
 * Its methods carry the one-letter names the app's callers use:
 * a(parser, context) prepare (callback d() follows on the main thread), i() is prepared,
 * p() start, k() pause, n() resume, o() show, g() hide, b(item) add, f() remove all items,
 * clear() clear the screen, l() release (stop and forget everything), a(boolean) drawing cache.
 * The timeline (getCurrentTime) runs from p() while started and not paused.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long an item stays on screen at scroll speed factor 1, in ms. */
    public static final long DURATION = 3800;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    /** Items waiting or on screen; items leave it once they have crossed the screen. */
    private final Danmakus danmakus = new Danmakus();
    /** Row and place of each item seen on screen. */
    private final Map<BaseDanmaku, Integer> rows = new HashMap<>();
    private final Map<BaseDanmaku, RectF> drawnBounds = new HashMap<>();

    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext danmakuContext;
    private volatile boolean prepared;
    private volatile boolean started;
    private volatile boolean paused;
    private volatile boolean shown = true;
    private boolean drawingCacheEnabled;
    private boolean anythingShown;
    /** Timeline position when the clock last stopped or started, and the uptime then. */
    private long baseTime;
    private long baseUptime;
    private Danmakus pressed;
    private boolean longPressed;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (pressed != null && clickListener != null) {
                longPressed = true;
                clickListener.b(pressed);
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    /** Prepares with the parser's items and the context; the callback's d() follows. */
    public void a(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        prepared = false;
        danmakus.clear();
        rows.clear();
        drawnBounds.clear();
        // The parser runs here, on the calling thread, and d() comes later on the main thread; in
        // the library, preparing and the Callback calls run on the view's own draw-handler thread.
        danmakus.addAll(parser.getDanmakus());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                DrawHandler.Callback target = callback;
                if (target != null) {
                    target.d();
                }
            }
        });
    }

    /** Enables or disables the drawing cache. */
    public void a(boolean enable) {
        // The flag is stored but never read, so drawing is the same either way; the library's view
        // renders through a drawing cache when it is enabled.
        drawingCacheEnabled = enable;
    }

    /** Whether prepare has finished and the view was not released since. */
    public boolean i() {
        return prepared;
    }

    /** Starts the timeline at 0. */
    public void p() {
        if (!prepared) {
            return;
        }
        baseTime = 0;
        baseUptime = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        postInvalidate();
    }

    /** Pauses the timeline. */
    public void k() {
        if (started && !paused) {
            baseTime = getCurrentTime();
            paused = true;
        }
    }

    /** Resumes the timeline. */
    public void n() {
        if (started && paused) {
            baseUptime = SystemClock.uptimeMillis();
            paused = false;
            postInvalidate();
        }
    }

    /** Shows the items. */
    public void o() {
        shown = true;
        postInvalidate();
    }

    /** Hides the items (they keep running). */
    public void g() {
        shown = false;
        postInvalidate();
    }

    /** Adds an item; safe from any thread. */
    public void b(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        danmakus.add(danmaku);
        postInvalidate();
    }

    /** Removes all items. */
    public void f() {
        danmakus.clear();
        synchronized (rows) {
            rows.clear();
            drawnBounds.clear();
        }
        postInvalidate();
    }

    /** Clears what is on screen now. */
    public void clear() {
        synchronized (rows) {
            drawnBounds.clear();
        }
        invalidate();
    }

    /** Stops and forgets everything; a new prepare is needed. */
    public void l() {
        started = false;
        paused = false;
        prepared = false;
        baseTime = 0;
        mainHandler.removeCallbacksAndMessages(null);
        f();
    }

    /** Time on the timeline, in ms. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        if (paused) {
            return baseTime;
        }
        return baseTime + SystemClock.uptimeMillis() - baseUptime;
    }

    /** The items not yet gone off screen, oldest first. */
    public List<BaseDanmaku> getDanmakus() {
        return danmakus.toList();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || !started || danmakuContext == null) {
            return;
        }
        // Timing, measuring and drawing all run here on the UI thread each frame, so a(timer),
        // a(item) and b() reach the callback on the UI thread, where the library calls them from
        // its separate draw thread.
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.a(timer);
        }
        long duration = (long) (DURATION * danmakuContext.getScrollSpeedFactor());
        int width = getWidth();
        List<BaseDanmaku> waiting = danmakus.toList();
        boolean anyOnScreen = false;
        synchronized (rows) {
            drawnBounds.clear();
            for (BaseDanmaku item : waiting) {
                long elapsed = now - item.getTime();
                if (elapsed < 0) {
                    anyOnScreen = true;
                    continue;
                }
                if (elapsed > duration) {
                    danmakus.remove(item);
                    rows.remove(item);
                    continue;
                }
                measure(item);
                Integer row = rows.get(item);
                if (row == null) {
                    row = pickRow(item, now, duration, width);
                    if (row < 0) {
                        danmakus.remove(item);
                        continue;
                    }
                    if (danmakuContext.isDuplicateMergingEnabled() && isDuplicate(item)) {
                        danmakus.remove(item);
                        continue;
                    }
                    rows.put(item, row);
                    if (danmakuContext.getCacheStufferProxy() != null) {
                        danmakuContext.getCacheStufferProxy().prepareDrawing(item);
                    }
                    anythingShown = true;
                    if (callback != null) {
                        callback.a(item);
                    }
                }
                anyOnScreen = true;
                float left = leftOf(item, elapsed, duration, width);
                float top = topOf(item, row);
                drawnBounds.put(item, new RectF(left, top, left + item.paintWidth, top + item.paintHeight));
                if (shown) {
                    drawItem(canvas, item, left, top);
                }
            }
        }
        if (anyOnScreen && !paused) {
            postInvalidateOnAnimation();
        } else if (!anyOnScreen && anythingShown) {
            anythingShown = false;
            if (callback != null) {
                callback.b();
            }
        }
    }

    private void measure(BaseDanmaku item) {
        paint.setTextSize(item.l * danmakuContext.getScaleTextSize());
        String text = item.c == null ? "" : item.c.toString();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        item.paintWidth = paint.measureText(text) + 2 * item.n;
        item.paintHeight = metrics.descent - metrics.ascent + 2 * item.n;
    }

    private float leftOf(BaseDanmaku item, long elapsed, long duration, int width) {
        if (item.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            return width - (width + item.paintWidth) * elapsed / duration;
        }
        return (width - item.paintWidth) / 2;
    }

    private float topOf(BaseDanmaku item, int row) {
        float lineHeight = item.paintHeight + danmakuContext.getMargin();
        if (item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
            return getHeight() - (row + 1) * lineHeight;
        }
        return row * lineHeight;
    }

    /**
     * The first row whose last item has fully entered the screen (a fixed item needs a free
     * row); when every row is taken, row 0 if items of this type may overlap, else -1.
     */
    private int pickRow(BaseDanmaku item, long now, long duration, int width) {
        float lineHeight = item.paintHeight + danmakuContext.getMargin();
        int fitting = lineHeight <= 0 ? 1 : Math.max(1, (int) (getHeight() / lineHeight));
        int maxLines = danmakuContext.getMaximumLines(item.getType());
        int lines = maxLines > 0 ? Math.min(maxLines, fitting) : fitting;
        for (int row = 0; row < lines; row++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> entry : rows.entrySet()) {
                BaseDanmaku other = entry.getKey();
                if (entry.getValue() != row || other.getType() != item.getType()) {
                    continue;
                }
                if (item.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
                    free = false;
                    break;
                }
                float otherRight = leftOf(other, now - other.getTime(), duration, width) + other.paintWidth;
                if (otherRight > width) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return row;
            }
        }
        return danmakuContext.isOverlappingEnabled(item.getType()) ? 0 : -1;
    }

    private boolean isDuplicate(BaseDanmaku item) {
        String text = item.c == null ? "" : item.c.toString();
        for (BaseDanmaku other : rows.keySet()) {
            if (other.c != null && text.equals(other.c.toString())) {
                return true;
            }
        }
        return false;
    }

    private void drawItem(Canvas canvas, BaseDanmaku item, float left, float top) {
        BaseCacheStuffer stuffer = danmakuContext.getCacheStuffer();
        if (stuffer != null) {
            stuffer.drawBackground(item, canvas, left, top);
        }
        String text = item.c == null ? "" : item.c.toString();
        float x = left + item.n;
        float y = top + item.n - paint.getFontMetrics().ascent;
        float[] values = danmakuContext.getStyleValues();
        // Only the stroke style is drawn; the shadow and projection styles that the library
        // supports give plain text here.
        if (danmakuContext.getStyle() == DanmakuContext.DANMAKU_STYLE_STROKEN && values.length > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(values[0]);
            paint.setColor(0xFF000000);
            canvas.drawText(text, x, y, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(item.g);
        canvas.drawText(text, x, y, paint);
    }

    /** Items drawn at the point, latest last. */
    private Danmakus danmakusAt(float x, float y) {
        Danmakus hits = new Danmakus();
        synchronized (rows) {
            for (BaseDanmaku item : danmakus.toList()) {
                RectF bounds = drawnBounds.get(item);
                if (bounds != null && bounds.contains(x, y)) {
                    hits.add(item);
                }
            }
        }
        return hits;
    }

    /**
     * A press on items is the listener's: a(items) on release, b(items) after a long press. A
     * press elsewhere is offered to a(view) and passes on to the views below unless it returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null || !shown) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Danmakus hits = danmakusAt(event.getX(), event.getY());
                if (hits.size() > 0) {
                    pressed = hits;
                    longPressed = false;
                    mainHandler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    return true;
                }
                return clickListener.a(this) || super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (pressed != null) {
                    mainHandler.removeCallbacks(longPress);
                    Danmakus tapped = pressed;
                    pressed = null;
                    if (!longPressed) {
                        clickListener.a(tapped);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mainHandler.removeCallbacks(longPress);
                pressed = null;
                break;
            default:
                if (pressed != null) {
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }
}
