/*
 * Shows a list of the games the user can apply for a rebate in, with a back button and a title
 * button that opens ApplyRecordActivity. onCreate connects an MVCSwipeRefreshHelper to a
 * MultiTypeAdapter over the shared items list and registers this activity as the helper's page
 * listener. getPageData then serves the helper's loads, and its callback hands each reply back to
 * the helper together with items.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Rebate centre: the games I recharged in, each with its last pay date and "apply" (→
 * ApplyRebateActivity); the title's right button opens my application records.
 */
public class RebateActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * The same Items instance backs the adapter and is passed to resultLoadData, so the helper
     * fills exactly the list that the adapter draws.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RebateActivity.class);
        intent.putExtra("type", type);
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
        setContentView(R.layout.activity_rebate);
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_titleName);
        title.setText("申请返利");
        TextView right = findViewById(R.id.tv_titleRight);
        right.setText("申请记录");
        right.setOnClickListener(v -> ApplyRecordActivity.start(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh), "最近没有可申请返利的充值哦");
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider(true));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs last, so the adapter and this listener are both in place when the first load
        // starts.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // The page argument is never sent: a plain BaseRequestBean goes out every time, and both
        // callbacks pass 1 as the last argument of resultLoadData.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The callback is built with the authkey of this same params build, so each call creates a
        // fresh pair of request params and callback.
        HttpCallbackDecode<GameBeanList> callback = new HttpCallbackDecode<GameBeanList>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // A null body or a null data section becomes an empty list rather than null.
                refreshHelper.resultLoadData(items, data == null || data.getData() == null ? new ArrayList() : data.getData().getList(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Failure still hands the helper an empty result after the base handler runs, so
                // every request ends in exactly one resultLoadData call, whether it succeeds or
                // fails.
                refreshHelper.resultLoadData(items, new ArrayList(), 1);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("rebate/gameList"), httpParamsBuild.getHttpParams(), callback);
    }
}
