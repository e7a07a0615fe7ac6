/*
 * Turns scroll events into per-position enter and exit calls on an OnScrollStatusListener. The
 * list's first and last visible positions are compared with the pair stored from the previous
 * event, and each position that has come into or left view is reported. On the first usable event
 * every visible position is reported as entering. attachToRecyclerView registers the RecyclerView
 * listener that feeds these ranges.
 */
package com.quasanex.app.huov7.util;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OnItemEnterOrExitVisibleHelper {

    /**
     * May be null or replaced at any time; events arriving while it is null are dropped, but the
     * stored range is still updated.
     */
    private OnScrollStatusListener statusListener;

    /**
     * 第一个可见的Item是哪个？
     */
    private int firstVisible = -1;
    /**
     * 最后一个可见的Item是哪个？
     */
    private int lastVisible;


    private AbsListView.OnScrollListener el = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int first = listView.getFirstVisiblePosition();
            int last = listView.getLastVisiblePosition();
            notifyVisibleRange(first, last);
        }
    };


    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setStatusListener(OnScrollStatusListener l) {
        statusListener = l;
    }

    private void notifyVisibleRange(int first, int last) {
        // Ranges with last not greater than first are ignored, including a single visible item and
        // the -1, -1 of an empty list.
        if (last - first <= 0) {
            return;
        }
        if (firstVisible == -1) {   //首次加载
            // First usable range, e.g. 0 to 4: positions 0, 1, 2, 3 and 4 each get onItemEnter.
            firstVisible = first;
            lastVisible = last;
            for (int i = firstVisible; i < lastVisible + 1; i++) {
                if (statusListener != null) {
                    statusListener.onItemEnter(i);
                }
            }
        } else {
            // 如果首尾都变化，那么就逐个处理
            if (first != firstVisible) {
                // The top moved down: positions from the old first up to the new first, exclusive,
                // leave; old 0 and new 2 report exits for 0 and 1.
                if (first > firstVisible) {
                    for (int i = firstVisible; i < first; i++) {
                        if (statusListener != null) {
                            statusListener.onItemExit(i);
                        }
                    }
                } else {
                    // The top moved up: positions from the new first up to the old first,
                    // exclusive, enter.
                    for (int i = first; i < firstVisible; i++) {
                        if (statusListener != null) {
                            statusListener.onItemEnter(i);
                        }
                    }
                }
                // Top and bottom are handled independently, so one event can report both enters
                // and exits.
                firstVisible = first;
            }
            if(last != lastVisible){
                if(last > lastVisible){
                    // The bottom moved down: positions after the old last up to the new last
                    // enter; old 4 and new 6 report enters for 5 and 6.
                    for (int i = lastVisible; i < last; i++) {
                        if (statusListener != null) {
                            statusListener.onItemEnter(i + 1);
                        }
                    }
                }else{
                    // The bottom moved up: positions after the new last up to the old last leave.
                    for (int i = last; i < lastVisible; i++) {
                        if (statusListener != null) {
                            statusListener.onItemExit(i + 1);
                        }
                    }
                }
                lastVisible = last;
            }
        }

    }

    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; a
            // missing manager just returns.
            LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (mgr == null){
                return;
            }

            int first = mgr.findFirstVisibleItemPosition();
            int last = mgr.findLastVisibleItemPosition();
            int lastonscreenindex = 0;
            // The difference stays 0 when last is 0 or equals first, and such ranges are not
            // passed on.
            if(last!=0){
            lastonscreenindex = last-first;}

            //首尾位置差不为0再执行
            if(lastonscreenindex != 0){
                notifyVisibleRange(first, last);
            }
        }
    };


    public void attachToRecyclerView(RecyclerView rc) {
        // Each call adds the listener again, so it should be called once per RecyclerView.
        rc.addOnScrollListener(recyclerScrollListener);
    }


    /**
     * Positions are the layout manager's adapter positions, delivered in increasing order within
     * each run of changes.
     */
    public interface OnScrollStatusListener {
        void onItemEnter(int pos);

        void onItemExit(int pos);
    }

}
