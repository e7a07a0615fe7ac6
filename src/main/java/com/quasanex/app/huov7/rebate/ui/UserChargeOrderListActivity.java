/*
 * Lists recharge orders fetched page by page from user/rebate/orderlist, filtered by the date,
 * game, server, role and id extras that start puts in. In select mode a title button shows how
 * many rows are ticked, and on confirm it posts each ticked order on the default EventBus and
 * closes the screen; otherwise that button is hidden. The activity subscribes to the same bus from
 * onCreate to onDestroy to keep the count current, and getPageData turns each reply's total into
 * the helper's page count.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.adapter.OrderListRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Recharge orders: either the orders of one game on one pay date that can still be applied for
 * (select mode: tick them, then "确定" posts each as a SelectOrderEvent), or the orders of one
 * rebate application (id given, read only).
 */
public class UserChargeOrderListActivity extends ImmerseActivity implements AdvRefreshListener {

    private OrderListRcyAadapter adapter;
    private BaseRefreshLayout refreshHelper;
    private TextView tvTitleRight;
    /**
     * Read once from the intent in onCreate, where it picks the title text, whether the confirm
     * button shows and the adapter's mode.
     */
    private boolean selectMode;

    public static void start(Context context, String date, String gameId, String serverId, String roleId,
                             String id, boolean selectMode) {
        Intent intent = new Intent(context, UserChargeOrderListActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("gameId", gameId);
        intent.putExtra("serverId", serverId);
        intent.putExtra("roleId", roleId);
        intent.putExtra("id", id);
        intent.putExtra("selectMode", selectMode);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_charge_order_list);
        EventBus.getDefault().register(this);
        selectMode = getIntent().getBooleanExtra("selectMode", false);
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_titleName);
        title.setText(selectMode ? "选择订单" : "订单明细");
        tvTitleRight = findViewById(R.id.tv_titleRight);
        tvTitleRight.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        tvTitleRight.setOnClickListener(v -> confirm());
        // Sets the first label: 确定 with nothing ticked, or for example 确定(3) with three rows
        // ticked.
        updateConfirm();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh), "亲，没有可选的订单哦");
        adapter = new OrderListRcyAadapter(selectMode);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /** A tick in the list (posted with no order) updates the count on the confirm button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event) {
        // confirm posts events that carry an order while this activity is still registered, so
        // this null check keeps those events from being counted as ticks.
        if (event.getOrder() == null) updateConfirm();
    }

    private int checkedCount() {
        int n = 0;
        // The null guard covers the updateConfirm call in onCreate, which runs before the adapter
        // is created.
        if (adapter != null) {
            for (GameRebateOrderListResualtBean.ListBean o : adapter.getData()) if (o.checked) n++;
        }
        return n;
    }

    private void updateConfirm() {
        int n = checkedCount();
        tvTitleRight.setText(n == 0 ? "确定" : "确定(" + n + ")");
    }

    private void confirm() {
        // An empty confirmation posts nothing and leaves the screen open.
        if (checkedCount() == 0) {
            T.show(this, "请选择订单");
            return;
        }
        for (GameRebateOrderListResualtBean.ListBean o : adapter.getData()) {
            // Posts one event per ticked order, in list order, and finishes only after all of them
            // are posted.
            if (o.checked) EventBus.getDefault().post(new SelectOrderEvent(o));
        }
        finish();
    }

    @Override
    public void getPageData(final int page) {
        Intent in = getIntent();
        GameRebateOrderListRequestBean bean = new GameRebateOrderListRequestBean();
        // A missing extra comes back from getStringExtra as null and is set as a null field of the
        // request.
        bean.setDate(in.getStringExtra("date"));
        bean.setGame_id(in.getStringExtra("gameId"));
        bean.setServer_id(in.getStringExtra("serverId"));
        bean.setRole_id(in.getStringExtra("roleId"));
        bean.setId(in.getStringExtra("id"));
        // offset is the start index at 20 rows per page, so page 1 sends "0" and page 3 sends
        // "40".
        bean.setOffset(String.valueOf((page - 1) * 20));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GameRebateOrderListResualtBean> callback =
                new HttpCallbackDecode<GameRebateOrderListResualtBean>(this, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(GameRebateOrderListResualtBean data) {
                        if (data != null && data.getList() != null) {
                            // The total count becomes a page count at 20 rows per page, rounded
                            // up: a count of 45 gives ceil(2.25) = 3 pages, and a count of 0 gives
                            // 0.
                            refreshHelper.resultLoadData(adapter.getData(), data.getList(), (int) Math.ceil(data.getCount() / 20.0));
                        } else {
                            // When the reply has no list, the page count passed is page - 1, which
                            // is 0 if the first page is empty and 2 if page 3 is.
                            refreshHelper.resultLoadData(adapter.getData(), new ArrayList<>(), page - 1);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // Failure always reports 1 as the page count, whatever page was asked for,
                        // and does so after the base handler runs.
                        refreshHelper.resultLoadData(adapter.getData(), new ArrayList<>(), 1);
                    }
                };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/rebate/orderlist"), httpParamsBuild.getHttpParams(), callback);
    }
}
