/*
 * Shows one ranked list of games for a single ranking type, fetched from the server on refresh.
 * The type comes from the arguments that newInstance sets. initView runs when the view is first
 * lazily created: it wires a refresh helper, an adapter and row providers, then starts a refresh.
 * getPageData requests the ranking, numbers each game by its position and hands the list to the
 * refresh helper, or shows an empty view or a failed load. binding is valid only between
 * onCreateViewLazy and onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.FragmentSubRankBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameScoreRankResultBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.RankGameItemProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SubRankFragment extends AutoLazyFragment implements AdvRefreshListener {

    private FragmentSubRankBinding binding;
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshLayout;
    private int type = 1;
    Items items = new Items();

    /**
     * Stores the ranking type under the key "type" so that initView can read it back.
     */
    public static SubRankFragment newInstance(int type) {
        SubRankFragment fragment = new SubRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // If there are no arguments or no "type" key, type stays at or falls back to 1.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
        L.log(logTag, "type === " + type);
        refreshLayout = new MVCSwipeRefreshHelper(binding.refreshLayout);

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The same items list is later passed to resultLoadData and showEmptyView, so those calls
        // change what this adapter shows. Three row kinds are registered: ranked games, a
        // no-more-data footer and an empty placeholder.
        adapter = new MultiTypeAdapter(items);
        RankGameItemProvider provider = new RankGameItemProvider(RankGameItemProvider.TYPE_RANK);
        adapter.register(NewGameModel.class, provider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(null));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);

        // The first refresh starts only once the adapter and this listener are both set.
        refreshLayout.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        binding = FragmentSubRankBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // binding must not be used after this point; it is set again only in the next
        // onCreateViewLazy.
        binding = null;
    }

    /**
     * The request carries only the ranking type and no page number, so page is used only to decide
     * the empty case.
     */
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.buildParams("homepage/homePageGameRanking");
        params.a("type", type);
        RxVolleyUtil.requestWithDialog(AppApi.getUrlV8("homepage/homePageGameRanking"),
                params,
                new HttpJsonCallBackDialog<NewGameScoreRankResultBean>() {

                    @Override
                    public void onDataSuccess(NewGameScoreRankResultBean data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            Items list = new Items();
                            for (int i = 0; i < data.getData().size(); i++) {
                                // Ranks follow the server's order by position, so the third game
                                // in the reply gets ranking 3.
                                data.getData().get(i).setRanking(i + 1);
                                list.add(data.getData().get(i));
                            }
                            // Passes 1 where SystemMessageFragment passes its computed page count,
                            // so the ranking is treated as a single page.
                            refreshLayout.resultLoadData(SubRankFragment.this.items, list, 1);
                        } else {
                            // A missing or empty result shows the no-ranking-data placeholder only
                            // on page 1; on later pages the list is left as it is.
                            if (page == 1) {
                                CommonUtil.showEmptyView(SubRankFragment.this.items,
                                        "暂无排行数据", refreshLayout);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, String rawData) {
                        // Transport failures and data failures get the same handling: a null list
                        // and a null count go to the refresh helper.
                        refreshLayout.resultLoadData(SubRankFragment.this.items, null, null);
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String rawData) {
                        refreshLayout.resultLoadData(SubRankFragment.this.items, null, null);
                    }
                });
    }
}
