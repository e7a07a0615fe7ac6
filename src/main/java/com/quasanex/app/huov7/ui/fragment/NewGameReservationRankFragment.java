/*
 * Shows a paged, ranked list of games fetched ten at a time. onCreateViewLazy sets the layout, and
 * initView attaches the list to a refresh helper and triggers the first refresh. The helper then
 * asks getPageData for each page. The callback numbers each game by its overall position and hands
 * the rows back with the shared items list. An empty first page shows an empty-state row; an empty
 * later page appends a footer.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTrailerResultBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NewGameItemProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewGameReservationRankFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Sent as the offset parameter with each request and reused to compute ranks, so changing it
     * changes both the request and the numbering.
     */
    private int pageSize = 10;
    /**
     * Backing list for the adapter; every callback branch passes this same object to
     * resultLoadData.
     */
    Items items = new Items();
    @BindView(R.id.srfl_game_reservation)
    SwipeRefreshLayout srfl_game_reservation;
    @BindView(R.id.rcy_game_reservation)
    RecyclerView rcy_game_reservation;
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;

    public static NewGameReservationRankFragment newInstance() {
        return new NewGameReservationRankFragment();
    }

    private void initView(){
        refreshHelper = new MVCSwipeRefreshHelper(srfl_game_reservation);
        rcy_game_reservation.setLayoutManager(new MyLinearLayoutManager(context));
        rcy_game_reservation.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameModel.class,new NewGameItemProvider(NewGameItemProvider.TYPE_RESERVATION_RANK));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        // The empty-state provider takes the refresh helper, which is why the helper is created at
        // the top of this method.
        adapter.register(EmptyBean.class,new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Refresh comes last so the first load starts only once the adapter, its three row types
        // and this listener are attached.
        refreshHelper.refresh();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_newgame_reservation_rank);
        initView();
    }

    /**
     * Requests the given page with pageSize rows; the same page value later drives the rank
     * numbers and the page reported back.
     */
    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.buildParams("game/newGamePrebookRank");
        params.put("page",page);
        params.put("offset",pageSize);
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("game/newGamePrebookRank"), params, new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
            @Override
            public void onDataSuccess(NewGameTrailerResultBean newGameTrailerResultBean) {
                if (newGameTrailerResultBean == null
                        || newGameTrailerResultBean.getData() == null
                        || newGameTrailerResultBean.getData().size() <= 0) {
                    // On page 1 the result is a single empty-state row with a null page. On a
                    // later page the footer is appended to the current items and page - 1 is
                    // reported; an empty page 3, for example, reports 2.
                    if (page == 1) {
                        ArrayList<Object> objects = new Items();
                        objects.add(new EmptyBean("暂无预约数据", R.color.white));
                        refreshHelper.resultLoadData(items,objects,null);
                    } else {
                        items.add(new NoMoreDataBean());
                        refreshHelper.resultLoadData(items,new ArrayList(),page - 1);
                    }
                } else {
                    ArrayList<Object> datas = new Items();
                    for (int i = 0; i < newGameTrailerResultBean.getData().size(); i++) {
                        NewGameModel dataBean = newGameTrailerResultBean.getData().get(i);
                        // Ranks continue across pages. On page 2 with pageSize 10, the first game
                        // (i = 0) gets (2 - 1) * 10 + 1 = 11, and the last of ten gets 20.
                        dataBean.setRanking((page - 1) * pageSize + (i + 1));
                        datas.add(dataBean);
                    }
                    // A non-empty page passes Integer.MAX_VALUE rather than a page number, so no
                    // finite upper page is set from a successful load; only an empty response
                    // reports one.
                    refreshHelper.resultLoadData(items,datas,Integer.MAX_VALUE);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String responseData) {
                // Network failure and data failure are handled alike: null rows and a null page go
                // to the helper.
                refreshHelper.resultLoadData(items,null,null);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String responseData) {
                refreshHelper.resultLoadData(items,null,null);
            }
        });
    }
}
