/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext: the settings a DanmakuView draws with, made by
 * h() (create) and set under the one-letter names the app's callers use:
 * a(style, values) text style (2 = stroke, values[0] its width), a(boolean) merging of duplicates,
 * c(factor) scroll speed factor, b(factor) text scale, a(stuffer, proxy) background drawer,
 * b(map) maximum lines per type, a(map) overlapping allowed per type, a(margin) gap between lines.
 * o is the factory that makes new items.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {

    public static final int DANMAKU_STYLE_STROKEN = 2;

    /** Makes new items. */
    public final DanmakuFactory o = new DanmakuFactory();

    private int style = -1;
    private float[] styleValues = new float[0];
    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private BaseCacheStuffer cacheStuffer;
    private BaseCacheStuffer.Proxy cacheStufferProxy;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> overlappingEnabled = new HashMap<>();
    private int margin;

    /** Creates a context with the default settings. */
    public static DanmakuContext h() {
        return new DanmakuContext();
    }

    /** Sets the text style and its values. */
    public DanmakuContext a(int style, float... values) {
        // Like the other setters, this only stores the value for DanmakuView to read on its next
        // frame; the library's context also registers filters and notifies attached views when a
        // setting changes.
        this.style = style;
        this.styleValues = values == null ? new float[0] : values.clone();
        return this;
    }

    /** Sets whether duplicate texts are merged. */
    public DanmakuContext a(boolean enabled) {
        this.duplicateMergingEnabled = enabled;
        return this;
    }

    /** Sets the scroll speed factor (above 1 is slower). */
    public DanmakuContext c(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    /** Sets the text scale. */
    public DanmakuContext b(float factor) {
        this.scaleTextSize = factor;
        return this;
    }

    /** Sets what draws each item's background. */
    public DanmakuContext a(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = stuffer;
        this.cacheStufferProxy = proxy;
        return this;
    }

    /** Sets the most lines each item type may use; absent means no limit. */
    public DanmakuContext b(Map<Integer, Integer> maxLines) {
        maximumLines.clear();
        if (maxLines != null) {
            maximumLines.putAll(maxLines);
        }
        return this;
    }

    /** Sets, per item type, whether items may overlap. */
    public DanmakuContext a(Map<Integer, Boolean> overlapping) {
        overlappingEnabled.clear();
        if (overlapping != null) {
            overlappingEnabled.putAll(overlapping);
        }
        return this;
    }

    /** Sets the gap between lines, in pixels. */
    public DanmakuContext a(int margin) {
        this.margin = margin;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public float[] getStyleValues() {
        return styleValues.clone();
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }

    /** The most lines for the type, or 0 for no limit. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public boolean isOverlappingEnabled(int type) {
        Boolean enabled = overlappingEnabled.get(type);
        return enabled != null && enabled;
    }

    public int getMargin() {
        return margin;
    }
}
