/*
 * Shows a list from "score/exchangeVipList" that loads in one request, with a pull-to-refresh that
 * reloads all of it. After the binding is inflated, initViews wires the recycler, adapter and
 * refresh listener and makes the first request; each later swipe calls loadData again. Each
 * callback replaces the contents of the shared items list, either with the returned
 * ScoreGoodsBargainBean rows or with a single EmptyBean row. It then notifies the adapter and
 * stops the refresh spinner. The binding is nulled when the view is destroyed, so the callbacks
 * check it before they touch the spinner.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.FragmentExchangeCoinBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.ScoreGoodsBargainBean;
import com.quasanex.app.huov7.task.model.ScoreGoodsBargainResultBean;
import com.quasanex.app.huov7.task.provider.ExchangeBargainGiftProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExchangeBargainGiftFragment extends AutoLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    FragmentExchangeCoinBinding binding;
    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    /**
     * The adapter is built on this exact instance, so the callbacks clear it and refill it in
     * place instead of assigning a new list.
     */
    Items items = new Items();

    public static ExchangeBargainGiftFragment newInstance() {
        return new ExchangeBargainGiftFragment();
    }


    private void initViews() {
        recyclerView = binding.recyclerView;
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts 15 dp below every row and also 15 dp above the row at position 0, so the
                // gap above the first row matches the gaps between rows.
                outRect.bottom = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                }
            }
        });
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new MultiTypeAdapter(items);
        ExchangeBargainGiftProvider provider = new ExchangeBargainGiftProvider();
        // Both bean classes are registered before the adapter is attached, so it can bind either
        // kind of row it receives.
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        adapter.register(ScoreGoodsBargainBean.class, provider);
        recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The first load starts as soon as the views are wired; later loads come only from
        // onRefresh.
        loadData();
    }



    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The inflater and container come from the base class; the binding must exist before
        // initViews, which reads its views.
        binding = FragmentExchangeCoinBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // A response that arrives after this point sees a null binding, which is why each callback
        // checks it.
        binding = null;
    }

    /**
     * This sends no page parameter. Each call replaces the whole list rather than appending, so a
     * refresh never duplicates rows.
     */
    public void loadData() {
        HttpParams httpParams = AppApi.buildParams("score/exchangeVipList");
        NetRequest request = NetRequest.create(this);
        request.setParams(httpParams);
        request.execute(AppApi.getUrl("score/exchangeVipList"), new HttpJsonCallBackDialog<ScoreGoodsBargainResultBean>() {
            @Override
            public void onDataSuccess(ScoreGoodsBargainResultBean data) {
                // A null at any step of data, getData() or getList(), or an empty list, falls
                // through to the single empty row.
                if (null != data && null != data.getData() && null != data.getData().getList()
                        && data.getData().getList().size() > 0) {
                    items.clear();
                    items.addAll(data.getData().getList());
                } else {
                    // This local list shadows the field, so the field is named through
                    // ExchangeBargainGiftFragment.this below.
                    ArrayList items = new Items();
                    items.add(new EmptyBean(""));
                    // The empty row replaces what was shown, as a successful load does.
                    ExchangeBargainGiftFragment.this.items.clear();
                    ExchangeBargainGiftFragment.this.items.addAll(items);
                }
                // The full notify is needed because the whole backing list may have changed size
                // and content.
                adapter.notifyDataSetChanged();
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {
                ArrayList items = new Items();
                items.add(new EmptyBean(""));
                ExchangeBargainGiftFragment.this.items.clear();
                ExchangeBargainGiftFragment.this.items.addAll(items);
                adapter.notifyDataSetChanged();
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String rawJson) {
                ArrayList items = new Items();
                items.add(new EmptyBean(""));
                ExchangeBargainGiftFragment.this.items.clear();
                ExchangeBargainGiftFragment.this.items.addAll(items);
                adapter.notifyDataSetChanged();
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
