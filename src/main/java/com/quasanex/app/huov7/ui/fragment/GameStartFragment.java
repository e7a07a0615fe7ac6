/*
 * Loads the server-opening schedule from the game/gameServerList endpoint and shows it as
 * sections, each a header item followed by its server entries. onCreateViewLazy sets the layout
 * and calls initView, which wires the swipe-refresh helper and adapter and loads page 1.
 * getPageData is the AdvRefreshListener callback registered with that helper, so later pages come
 * through it too. Each successful response goes to renderData, which merges the past, today and
 * upcoming lists into groupedServers and flattens that map into the adapter's items.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameTestNewTime;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.GameTestNewTimeViewProvider;
import com.quasanex.app.huov7.provider.StartServerGameListProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.wangle.dongyoudi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 开服表
 */
public class GameStartFragment extends AutoLazyFragment implements AdvRefreshListener{
    /**
     * Both views are assigned by GameStartFragment_ViewBinding and are null until binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Created in initView, so it is null before the view exists; every load result is reported
     * through it.
     */
    BaseRefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter; renderData empties it before passing the rebuilt rows to
     * the refresh helper.
     */
    private Items items = new Items();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * TreeMap orders its String keys, so sections always come out as "1" (upcoming), "2" (today),
     * "3" (past), whatever order addGroup saw them in; the map persists between pages.
     */
    private Map<String, List<StartServerGameBean>> groupedServers = new TreeMap<>();

    /**
     * Null means no filter, and the request then omits the gameId parameter.
     */
    private String gameId = null;
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Key "gameid" must match the one newInstance writes.
            gameId = bundle.getString("gameid", null);
        }
        swrefresh.setColorSchemeResources(com.quasanex.app.huov7.R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Must exist before setAdapter and setAdvRefreshListener below are called on it.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        /** 取消闪烁 */
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Colour value 0 is fully transparent.
        recyclerView.setBackgroundColor(0);
        adapter = new MultiTypeAdapter(items);
        adapter.register(StartServerGameBean.class,new StartServerGameListProvider());
        adapter.register(GameTestNewTime.class,new GameTestNewTimeViewProvider(true));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Initial load; later pages arrive through the listener registered above.
        getPageData(1);
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        // initView uses recyclerView and swrefresh, so it runs only after the layout is set.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_comm_list);
        initView();
    }

    public static GameStartFragment newInstance(String gameId)
    {
        GameStartFragment fragment = new GameStartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getPageData(final int page) {
        // The same path string builds both the parameters and the URL, so the two must change
        // together.
        HttpParams httpParams = AppApi.buildParams("game/gameServerList");
        httpParams.put("page", page);
        // Page size is fixed at 10 per request.
        httpParams.put("offset", 10);
        if(gameId != null) {
            httpParams.put("gameId",gameId);
        }

        NetRequest request = NetRequest.create(this);
        request.setParams(httpParams);
        request.execute(AppApi.getUrl("game/gameServerList"),
                        new HttpJsonCallBackDialog<StartServerGameList>() {

                            @Override
                            public void onDataSuccess(StartServerGameList data) {
                                // A null body returns without calling resultLoadData, so the
                                // helper is not told this load finished.
                                if (null == data || null == data.getData()) {
                                    return;
                                }
                                renderData(page, data.getData(), 1);
                            }

                            @Override
                            public void onFailure(int errCode, String msg, String rawData) {
                               // Reports the failed load with no new rows and a null type.
                               refreshLayout.resultLoadData(items,null,null);
                            }

                            @Override
                            public void onDataFailure(int errCode, String msg, String rawData) {
                                refreshLayout.resultLoadData(items,null,null);
                            }
                        });
    }

    /**
     * type goes straight to resultLoadData; getPageData always passes 1.
     */
    private void renderData(int page, StartServerGameList.DataBean data, int type) {
        if (page== 1) {
            // Only page 1 drops earlier groups. On later pages entries are appended to a group
            // with the same key, so e.g. page 2's "today" list is added to page 1's.
            groupedServers.clear();
        }
        // A null or empty list adds no group, so that section's header does not appear.
        if (data.getFormerly()!=null && data.getFormerly().size()>0) {
            addGroup("3",data.getFormerly());
        }
        if (data.getToday()!=null && data.getToday().size()>0) {
            addGroup("2",data.getToday());
        }
        if (data.getWillbe()!=null && data.getWillbe().size()>0) {
            addGroup("1",data.getWillbe());
        }

        // Flattens the map in key order; e.g. two upcoming and one today entry give [header "1",
        // u1, u2, header "2", t1].
        Items mItems = new Items();
        for (String key : groupedServers.keySet()) {
            mItems.add(new GameTestNewTime(key));
            mItems.addAll(groupedServers.get(key));
        }

        items.clear();
        refreshLayout.resultLoadData(items, mItems, type);
    }

    /**
     * Creates the group on first use and then appends; entries are not de-duplicated, so a server
     * returned on two pages appears twice.
     */
    private void addGroup(String key, List<StartServerGameBean> list) {
        List<StartServerGameBean> group = groupedServers.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groupedServers.put(key, group);
        }
        group.addAll(list);
    }
}
