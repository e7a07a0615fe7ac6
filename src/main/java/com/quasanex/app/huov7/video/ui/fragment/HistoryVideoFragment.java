/*
 * Watched-videos list page. onCreateViewLazy builds a MultiTypeAdapter over the items list and
 * hands it to an MVCSwipeRefreshHelper, which calls getPageData for each page it wants.
 * getPageData posts the cursor and page size as JSON to video/history. It then feeds the decoded
 * result to resultLoadData, which fills items. The fragment is registered with EventBus only while
 * its view exists, and each handled event reloads from page 1, which resets the cursor.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.HistoryVideoEvent;
import com.quasanex.app.huov7.video.model.HistoryVideoRequestBean;
import com.quasanex.app.huov7.video.model.HistoryVideoResultBean;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.provider.HistoryVideoProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Page 1 of the video tab: the videos I watched, newest first, 10 a page from video/history with
 * a lastId cursor. A tap on a row opens the full-screen player (HistoryVideoProvider). The list
 * reloads when a like or share changes a video (HistoryVideoEvent) and when the tab is tapped
 * again (MainVideoUpdateEvent for page 1).
 */
public class HistoryVideoFragment extends AutoLazyFragment implements AdvRefreshListener {

    private static final int PAGE_SIZE = 10;

    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    /**
     * Cursor for the next request. It is reset to 0 for page 1 and replaced by the lastId of each
     * non-empty response.
     */
    private long lastId;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_history_video);
        // Registered here and unregistered in onDestroyViewLazy, so events only reach a fragment
        // whose refresh layout exists.
        EventBus.getDefault().register(this);
        SwipeRefreshLayout srl = findViewById(R.id.srl_history_video);
        RecyclerView rv = findViewById(R.id.rclv_history_video);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = new MVCSwipeRefreshHelper(srl);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameVideoBean.class, new HistoryVideoProvider(mContext));
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // The first load starts as soon as the view is built.
        refreshLayout.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPageData(final int page) {
        if (page == 1) {
            lastId = 0;
        }
        // A cursor of 0 asks for the newest entries. The callback gets the auth key of this same
        // params build.
        HistoryVideoRequestBean request = new HistoryVideoRequestBean(String.valueOf(lastId), PAGE_SIZE);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<HistoryVideoResultBean> callback =
                new HttpCallbackDecode<HistoryVideoResultBean>(mContext, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(HistoryVideoResultBean data) {
                        // Null data, a null list and an empty list are all handled as "no
                        // results".
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            if (page == 1) {
                                ArrayList<Object> empty = new ArrayList<>();
                                empty.add(new EmptyBean("暂时没有观看记录哦！"));
                                refreshLayout.resultLoadData(items, empty, 1);
                            } else {
                                // No NoMoreDataBean row: HistoryVideoProvider treats every
                                // item of the list as a GameVideoBean when a row is tapped.
                                refreshLayout.resultLoadData(items, new ArrayList<Object>(), page);
                            }
                            return;
                        }
                        // The cursor is moved before the rows are handed over, so a load-more
                        // fired during resultLoadData already asks for the following page.
                        lastId = data.getLastId();
                        // A short page passes the current page number, as the empty cases do, and
                        // a full page passes Integer.MAX_VALUE. For example, 7 rows on page 3 pass
                        // 3, while 10 rows pass Integer.MAX_VALUE.
                        refreshLayout.resultLoadData(items, data.getList(),
                                data.getList().size() < PAGE_SIZE ? page : Integer.MAX_VALUE);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Every failure, on any page, goes to CommonUtil.showLoadError with the
                        // page, items and refresh layout.
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }
                };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // The swipe layout shows its own progress, so the callback's loading display is off.
        callback.setShowLoading(false);
        RxVolleyUtil.sendRequest(AppApi.getUrl("video/history"), build.getHttpParams(), callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryVideoEvent(HistoryVideoEvent event) {
        // Any HistoryVideoEvent restarts the list from page 1, so the changed video is fetched
        // again.
        refreshLayout.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoUpdateEvent(MainVideoUpdateEvent event) {
        // Position 1 is this page; MainVideoUpdateEvent for position 0 belongs to the recommend
        // page.
        if (event.getPosition() == 1) {
            refreshLayout.refresh();
        }
    }
}
