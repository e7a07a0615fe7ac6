/*
 * Shows a paged list from "score/gamePropList", with pageSize 20, through an
 * MVCSwipeRefreshHelper. Its views are injected into @BindView fields. onCreateViewLazy sets the
 * layout, registers with EventBus and runs initViews, which starts the first refresh. A String
 * event equal to LoginActivityV1.LOGIN_SUCCESS_KEY also refreshes from the start. No page total is
 * computed from a count. A short first page is reported as the only page; otherwise the total is
 * Integer.MAX_VALUE until an empty page comes back. Empty or failed first pages show a message
 * row, and empty or failed later pages report page - 1.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean;
import com.quasanex.app.huov7.task.model.ExchangeGameGiftDataBean;
import com.quasanex.app.huov7.task.model.ExchangeGameGiftResultBean;
import com.quasanex.app.huov7.task.provider.ExchangeGameGiftBeanProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.kymjs.rxvolley.client.HttpParams;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeGameGiftFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Filled by ExchangeGameGiftFragment_ViewBinding; initViews reads both fields, so they must be
     * bound before it runs.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshLayout;

    MultiTypeAdapter adapter;
    Items items = new Items();

    /**
     * Sent as the request offset, and also used to decide whether the first page is the only one.
     */
    private int pageSize = 20;

    public static ExchangeGameGiftFragment newInstance() {
        return new ExchangeGameGiftFragment();
    }

    private void initViews() {
        // The helper is created first, so EmptyProvider below receives a non-null refreshLayout.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                }
            }
        });
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        ExchangeGameGiftBeanProvider provider = new ExchangeGameGiftBeanProvider();
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        adapter.register(ExchangeGameGiftBean.class, provider);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String className){
        if(LoginActivityV1.LOGIN_SUCCESS_KEY.equals(className)){
            if(refreshLayout!=null){
                refreshLayout.refresh();
            }
        }
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_exchange_gamegift);
        // Registered here and unregistered in onDestroyViewLazy, so events stop once the views are
        // released.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Unregisters only when registered, so a repeated call does not unregister twice.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.buildParams("score/gamePropList");
        // The page number is sent as a string here, while the offset is sent as an int.
        httpParams.put("page",String.valueOf(page));
        httpParams.put("offset",pageSize);
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("score/gamePropList"), httpParams,
                new HttpJsonCallBackDialog<ExchangeGameGiftResultBean>() {
                    @Override
                    public void onDataSuccess(ExchangeGameGiftResultBean data){
                        if(null != data && null != data.getData()){
                            ExchangeGameGiftDataBean dataBean = data.getData();
                            // Unlike data and getData(), getList() is used without a null check.
                            if(dataBean.getList().size() > 0){
                                // A first page with fewer than pageSize rows reports a total of 1.
                                // For example, 12 rows on page 1 gives a total of 1. Any other
                                // non-empty page, even a short one such as 5 rows on page 3,
                                // reports Integer.MAX_VALUE. A finite total is only given later,
                                // as page - 1, when a page comes back empty.
                                if(page == 1 && dataBean.getList().size() < pageSize){
                                    refreshLayout.resultLoadData(items, dataBean.getList(), 1);
                                }else {
                                    refreshLayout.resultLoadData(items,
                                            dataBean.getList(), Integer.MAX_VALUE);
                                }
                            }else if (page == 1){
                                // An empty first page is handed to CommonUtil.showPageResult with
                                // a message, instead of building the empty row here.
                                CommonUtil.showPageResult(page, items, "暂没有可兑换的游戏礼包",
                                        refreshLayout);
                            }else {
                                refreshLayout.resultLoadData(items,new ArrayList(),page-1);
                            }
                        } else if (page == 1){
                            CommonUtil.showPageResult(page, items, "暂没有可兑换的游戏礼包",
                                    refreshLayout);
                        }else {
                            refreshLayout.resultLoadData(items,new ArrayList(),page-1);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson){ if(page == 1){
                        ArrayList items = new Items();
                        items.add(new EmptyBean("加载数据失败，请点击重试", com.quasanex.app.huov7.R.color.white));
                        refreshLayout.resultLoadData(ExchangeGameGiftFragment.this.items,
                                items, 1);
                    }else {
                        refreshLayout.resultLoadData(items,new ArrayList(),page-1);
                    }
                    }
                });
    }
}
