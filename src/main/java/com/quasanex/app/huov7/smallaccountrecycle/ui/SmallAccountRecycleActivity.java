package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RollBackGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackGameListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_score_bean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The small-account recycle and game-switch centre, with the user's 转游点 on top and two tabs:
 * 0 the games that give gifts for 转游点 (a row opens its gifts), 1 the games the user holds small
 * accounts in (a row switches some of them into 转游点).
 */
public class SmallAccountRecycleActivity extends ImmerseActivity implements AdvRefreshListener {
    public static final int TAB_SWITCH_GAMES = 0;
    public static final int TAB_MY_ACCOUNTS = 1;
    private static final String KEY_TAB = "tab";
    private static final int LIMIT = 10;
    private static final String FROM_PAGE = "SmallAccountRecycleActivity";

    private int tab;
    private long lastId;
    private TextView tvRemain;
    private TextView tvTabSwitch;
    private TextView tvTabAccounts;
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, SmallAccountRecycleActivity.class);
        intent.putExtra(KEY_TAB, tab);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_account_recycle);
        ((TextView) findViewById(R.id.tv_titleName)).setText("小号回收");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRemain = findViewById(R.id.tv_remain);
        tvTabSwitch = findViewById(R.id.tv_tab_switch);
        tvTabAccounts = findViewById(R.id.tv_tab_accounts);
        tvTabSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_SWITCH_GAMES);
            }
        });
        tvTabAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_MY_ACCOUNTS);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        SwitchGameListProvider switchGameListProvider = new SwitchGameListProvider(this);
        switchGameListProvider.setFromPage(FROM_PAGE);
        adapter.register(SwitchGameListBean.class, switchGameListProvider);
        adapter.register(RollBackListBean.class, new RollBackGameListProvider(this, new RollBackGameListProvider.SwitchRefreshLisener() {
            @Override
            public void onRefresh() {
                // a switch went through: the accounts left and the 转游点 changed
                loadScore();
                refreshHelper.refresh();
            }
        }));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh), "暂无数据");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        int first = getIntent().getIntExtra(KEY_TAB, TAB_SWITCH_GAMES);
        selectTab(first == TAB_MY_ACCOUNTS ? TAB_MY_ACCOUNTS : TAB_SWITCH_GAMES);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // gifts bought on the game screens spend 转游点
        loadScore();
    }

    private void selectTab(int tab) {
        this.tab = tab;
        tvTabSwitch.setTextColor(Color.parseColor(tab == TAB_SWITCH_GAMES ? "#333333" : "#999999"));
        tvTabAccounts.setTextColor(Color.parseColor(tab == TAB_MY_ACCOUNTS ? "#333333" : "#999999"));
        items.clear();
        refreshHelper.getAdapter().notifyDataSetChanged();
        refreshHelper.refresh();
    }

    private void loadScore() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new CommPageRequstBean()));
        HttpCallbackDecode<Switch_score_bean> httpCallback = new HttpCallbackDecode<Switch_score_bean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Switch_score_bean data) {
                if (data != null) tvRemain.setText("我的转游点：" + data.getRemain());
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/score"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    @Override
    public void getPageData(final int page) {
        final int askedTab = tab;
        if (askedTab == TAB_SWITCH_GAMES) {
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new SwitchGameListRequestBean(page, LIMIT)));
            HttpCallbackDecode<SwitchGameListResultBean> httpCallback = new HttpCallbackDecode<SwitchGameListResultBean>(this, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(SwitchGameListResultBean data) {
                    if (askedTab != tab) return;
                    ArrayList<SwitchGameListBean> list = data == null || data.getList() == null ? new ArrayList<SwitchGameListBean>() : data.getList();
                    refreshHelper.resultLoadData(items, list, list.size() < LIMIT ? page : page + 1);
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (askedTab == tab) refreshHelper.resultLoadData(items, null, null);
                }
            };
            httpCallback.setShowLoading(false);
            RxVolley.a(AppApi.getUrl("recycle/switchGameList"), httpParamsBuild.getHttpParams(), httpCallback);
        } else {
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new RollBackGameListRequestBean(page == 1 ? 0 : lastId, LIMIT)));
            HttpCallbackDecode<RollBackListResultBean> httpCallback = new HttpCallbackDecode<RollBackListResultBean>(this, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(RollBackListResultBean data) {
                    if (askedTab != tab) return;
                    ArrayList<RollBackListBean> list = data == null || data.getList() == null ? new ArrayList<RollBackListBean>() : data.getList();
                    if (data != null) lastId = data.getLastId();
                    refreshHelper.resultLoadData(items, list, list.size() < LIMIT ? page : page + 1);
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (askedTab == tab) refreshHelper.resultLoadData(items, null, null);
                }
            };
            httpCallback.setShowLoading(false);
            RxVolley.a(AppApi.getUrl("recycle/rollBackList"), httpParamsBuild.getHttpParams(), httpCallback);
        }
    }
}
