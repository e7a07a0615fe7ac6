/*
 * Stand-in for DanmakuFlameMaster's IDanmakus, a collection of danmaku items: size() and c(), the
 * latest item (null when empty), under the names its callers use.
 */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    int size();

    /** The latest item, or null when there is none. */
    BaseDanmaku c();
}
