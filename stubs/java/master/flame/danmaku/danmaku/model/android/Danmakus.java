/*
 * Stand-in for DanmakuFlameMaster's Danmakus: a thread-safe list of danmaku items in the order
 * they were added.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    /**
     * Kept in insertion order; the library's Danmakus sorts items by time by default.
     */
    private final List<BaseDanmaku> items = new ArrayList<>();

    public synchronized void add(BaseDanmaku danmaku) {
        items.add(danmaku);
    }

    public synchronized void addAll(Danmakus other) {
        items.addAll(other.toList());
    }

    public synchronized boolean remove(BaseDanmaku danmaku) {
        return items.remove(danmaku);
    }

    public synchronized void clear() {
        items.clear();
    }

    /** A copy of the items, oldest first. */
    public synchronized List<BaseDanmaku> toList() {
        return new ArrayList<>(items);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized BaseDanmaku c() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
