/*
 * Loads game-hall pages for one type through the shared refresh helper. The helper calls
 * getPageData with a page number and gets each answer back through resultLoadData. typeId narrows
 * the hall to one type, and isNew picks the order sent to the server. A date returned with each
 * page is sent back with the next request, and a fresh load clears it.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameHallResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.GameHallItemProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The games of one type in a rank list: the recommend rank (isRemd 2) lists the most played first,
 * the new-game rank (isNew 2) the newest first. Pages of 20 from the game hall; a short page is
 * the last one.
 */
public class GameListFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Sent as "offset" for the page size. An answer with fewer rows than this is treated as the
     * last page.
     */
    static final int PAGE_SIZE = 20;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * The adapter's list. It is handed to the helper with every answer, together with that
     * answer's rows.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    private String typeId;
    private int isNew;
    /**
     * Paging marker taken from each answer and sent with the next request. Empty means the load
     * starts over.
     */
    private String date = "";

    public static GameListFragment newInstance(boolean isShowTitle, boolean isOpenDrawer, int isHot, int isNew,
                                               int isRemd, int isServer, int isFine, String typeId) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putBoolean("isOpenDrawer", isOpenDrawer);
        bundle.putInt("isHot", isHot);
        bundle.putInt("isNew", isNew);
        bundle.putInt("isRemd", isRemd);
        bundle.putInt("isServer", isServer);
        bundle.putInt("isFine", isFine);
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_list);
        Bundle bundle = getArguments();
        // Without arguments, typeId stays null and isNew stays 0, which asks for every type in
        // most-played order.
        if (bundle != null) {
            typeId = bundle.getString("typeId");
            isNew = bundle.getInt("isNew", 0);
        }
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameModel.class, new GameHallItemProvider());
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂没有发现游戏");
        refreshHelper.setAdapter(adapter);
        // The listener is set before refresh so the first load reaches this fragment's
        // getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 is a fresh load, so an earlier run's date must not carry into it.
        if (page == 1) date = "";
        HttpParams params = AppApi.buildParams("game/hall");
        // A null or empty typeId sends no typeId parameter at all, rather than an empty value.
        if (typeId != null && !typeId.isEmpty()) params.put("typeId", typeId);
        params.put("date", date);
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        // isNew 2 asks for orderType 1 (newest first). Every other value asks for 0 (most played).
        params.put("orderType", isNew == 2 ? 1 : 0);
        RxVolleyUtil.requestWithDialog(AppApi.getUrlV8("game/hall"), params, new HttpJsonCallBackDialog<GameHallResultBean>() {
            @Override
            public void onDataSuccess(GameHallResultBean data) {
                Items list = new Items();
                if (data != null && data.getData() != null) {
                    date = data.getData().getDate();
                    list.addAll(data.getData().getList());
                }
                // With 20 per page, a full page of 20 rows passes Integer.MAX_VALUE and keeps
                // paging open. A page of 7 rows passes the current page number. An answer without
                // data counts as an empty, short page.
                boolean last = list.size() < PAGE_SIZE;
                // The end footer is added only after the first page: 7 rows on page 3 get it, 7
                // rows on page 1 do not.
                if (last && page > 1) list.add(new NoMoreDataBean());
                refreshHelper.resultLoadData(items, list, last ? page : Integer.MAX_VALUE);
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // Both kinds of failure hand the helper no rows and null for the page value.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
