/*
 * Shows a ranked list of games loaded in one request. initView attaches the list to a refresh
 * helper and starts a refresh. getPageData then fetches the list, numbers the games from 1 in
 * response order and closes them with a footer. It hands the rows back with the shared items list.
 * The page argument matters only when the response is empty.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameScoreRankResultBean;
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

public class NewGameScoreRankFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Backing list for the adapter; every callback branch passes this same object to
     * resultLoadData.
     */
    Items items = new Items();
    @BindView(R.id.srfl_game_score_rank)
    SwipeRefreshLayout srfl_game_score_rank;
    @BindView(R.id.rcy_game_score_rank)
    RecyclerView rcy_game_score_rank;
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;


    public static NewGameScoreRankFragment newInstance() {
        return new NewGameScoreRankFragment();
    }

    private void initView(){
        // The helper is built before the adapter and listener are attached to it, and refresh runs
        // last so the first load starts only once the two row types are registered.
        refreshHelper = new MVCSwipeRefreshHelper(srfl_game_score_rank);
        rcy_game_score_rank.setLayoutManager(new MyLinearLayoutManager(context));
        rcy_game_score_rank.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameModel.class,new NewGameItemProvider(NewGameItemProvider.TYPE_SCORE_RANK));
        adapter.register(NoMoreDataBean.class,new NoMoreDataProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_newgame_score_rank);
        initView();
    }

    /**
     * No page parameter is sent, so every call requests the same list regardless of page.
     */
    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.buildParams("game/newGameScoreRank");
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("game/newGameScoreRank"), params, new HttpJsonCallBackDialog<NewGameScoreRankResultBean>() {
            @Override
            public void onDataSuccess(NewGameScoreRankResultBean newGameScoreRankResultBean) {
                if (newGameScoreRankResultBean == null
                        || newGameScoreRankResultBean.getData() == null
                        || newGameScoreRankResultBean.getData().size() <= 0) {
                    // An empty page 1 reports an empty result with a single page to the helper.
                    if(page != 1){
                        // For any later page, the footer is appended to the current items before
                        // page - 1 is reported, for example 1 for page 2.
                        items.add(new NoMoreDataBean());
                        refreshHelper.resultLoadData(items,new ArrayList(),page - 1);
                    } else {
                        refreshHelper.resultLoadData(items,new ArrayList(),1);
                    }
                } else {
                    ArrayList<Object> datas = new Items();
                    for (int i = 0; i < newGameScoreRankResultBean.getData().size(); i++) {
                        NewGameModel dataBean = newGameScoreRankResultBean.getData().get(i);
                        // The rank is the index plus one, so the first game is 1 and the tenth is
                        // 10 whatever page was requested.
                        dataBean.setRanking(i+1);
                        datas.add(dataBean);
                    }
                    // A non-empty result always ends with the footer and is always reported as
                    // page 1.
                    datas.add(new NoMoreDataBean());
                    refreshHelper.resultLoadData(items,datas,1);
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
