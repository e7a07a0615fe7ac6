package com.quasanex.app.huov7.task.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.FragmentExchangeCoinBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.task.model.ScoreGoodsResultBean;
import com.quasanex.app.huov7.task.provider.ExchangeCoinProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Pages score/goodsList 20 rows at a time through the refresh helper, which calls loadPage with
 * the page number.
 */
public class ExchangeCoinFragment extends AutoLazyFragment implements AdvRefreshListener {

    FragmentExchangeCoinBinding binding;
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    MultiTypeAdapter adapter;
    Items items = new Items();

    public static ExchangeCoinFragment newInstance() {
        return new ExchangeCoinFragment();
    }


    private void initViews() {
        refreshHelper = new MVCSwipeRefreshHelper(binding.swipeRefresh);
        recyclerView = binding.recyclerView;
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                }
            }
        });
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new MultiTypeAdapter(items);
        ExchangeCoinProvider provider = new ExchangeCoinProvider();
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        adapter.register(ScoreGoodsBean.class, provider);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load; loading runs through loadPage rather than being called directly.
        refreshHelper.refresh();
    }


    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.buildParams("score/goodsList");
        httpParams.put("page", page);
        // The offset of 20 must match the divisor used to compute the page count below.
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.create(this);
        request.setParams(httpParams);
        request.execute(AppApi.getUrl("score/goodsList"), new HttpJsonCallBackDialog<ScoreGoodsResultBean>() {
            @Override
            public void onDataSuccess(ScoreGoodsResultBean data) {
                if (null != data && null != data.getData() && null != data.getData().getList()
                        && data.getData().getList().size() > 0) {
                    // Total pages come from the server count, e.g. count 45 gives ceil(45 / 20.0)
                    // = 3 pages.
                    int pages = (int) Math.ceil(data.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(items, data.getData().getList(), pages);
                } else if (page == 1) {
                    // This local list shadows the field; the outer items is addressed explicitly
                    // when passed on.
                    ArrayList items = new Items();
                    items.add(new EmptyBean(""));
                    refreshHelper.resultLoadData(ExchangeCoinFragment.this.items, items, 1);
                } else {
                    // An empty later page adds nothing and reports the previous page as the last,
                    // so loading stops.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }

            }
            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {
                // Failures follow the same rule: the first page shows the empty row, later pages
                // end paging at page - 1.
                if (page == 1) {
                    ArrayList items = new Items();
                    items.add(new EmptyBean(""));
                    refreshHelper.resultLoadData(ExchangeCoinFragment.this.items, items, 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String rawJson) {
                if (page == 1) {
                    ArrayList items = new Items();
                    items.add(new EmptyBean(""));
                    refreshHelper.resultLoadData(ExchangeCoinFragment.this.items, items, 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }
        });

    }


    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        binding = FragmentExchangeCoinBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void releaseBinding() {
        super.releaseBinding();
        binding = null;
    }
}
