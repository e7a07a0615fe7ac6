/*
 * Runs the small-account recycle screen: a 转游点 balance line over one list that shows one of four
 * tabs, all sharing the same items list and refresh helper. A tab click sets the current tab,
 * clears the rows and asks the helper to refresh, which calls getPageData; that method sends one
 * request, or a chain of requests, for the current tab and hands the rows back to the helper.
 * Every reply first checks that its tab is still the one shown, so a late reply cannot fill
 * another tab's list. Recycling, switching and redeeming each finish by reloading the balance and
 * the current tab.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RecycleSwitchRecordItemProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RollBackGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SelectSmallAccountItemProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SelectSmallAccountTopProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.WhiteNoMoreDataProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.AccountRedeemRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecyclableSmallListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSwitchRecordItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSwitchRecordResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackGameListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SelectSmallAccountBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SelectSmallAccountResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_score_bean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The small-account recycle and game-switch centre, with the user's 转游点 on top and four tabs:
 * 0 the games that give gifts for 转游点 (a row opens its gifts), 1 the games the user holds small
 * accounts in (a row switches some of them into 转游点), 2 the recyclable accounts by game (the
 * checked ones are recycled for 转游点 at the recycle percent), 3 the records of accounts turned into
 * 转游点: redeemable within 72 hours of the exchange, then redeemed or expired.
 */
public class SmallAccountRecycleActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Tab ids, used both by the tab clicks and by the extra passed to start; onCreate opens tab 0
     * for any other value.
     */
    public static final int TAB_SWITCH_GAMES = 0;
    public static final int TAB_MY_ACCOUNTS = 1;
    public static final int TAB_RECYCLE = 2;
    public static final int TAB_RECORDS = 3;
    /** How long after the exchange an account can be redeemed. */
    public static final long REDEEM_WINDOW_MS = 72 * 60 * 60 * 1000L;
    private static final String KEY_TAB = "tab";
    /**
     * Page size for the paged tabs; a reply with fewer rows than this keeps the page number passed
     * to the helper from moving on.
     */
    private static final int LIMIT = 10;
    private static final String FROM_PAGE = "SmallAccountRecycleActivity";

    /**
     * The tab being shown; replies compare it with the tab they were asked for and are dropped
     * when they differ.
     */
    private int tab;
    /**
     * Cursor from the last reply for the my-accounts tab; it is sent instead of a page number for
     * every page after the first.
     */
    private long lastId;
    private TextView tvRemain;
    private TextView tvTabSwitch;
    private TextView tvTabAccounts;
    private TextView tvTabRecycle;
    private TextView tvTabRecords;
    private TextView tvRecycle;
    /**
     * One list for all four tabs, owned by the adapter; the row types in it depend on the tab, and
     * checkedAccounts and showRecycleTotal scan it directly.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
     * the flag is added only in that case.
     */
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

        tvTabRecycle = findViewById(R.id.tv_tab_recycle);
        tvTabRecords = findViewById(R.id.tv_tab_records);
        tvTabRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_RECYCLE);
            }
        });
        tvTabRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_RECORDS);
            }
        });
        tvRecycle = findViewById(R.id.tv_recycle);
        tvRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleChecked();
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
        adapter.register(RecycleAccountItemBean.class, new SelectSmallAccountTopProvider());
        SelectSmallAccountItemProvider selectProvider = new SelectSmallAccountItemProvider();
        // The bean's flag is the state that counts; the box is set from it by hand and the adapter
        // is not notified, so only the total label is refreshed.
        selectProvider.setCheckListener(new SelectSmallAccountItemProvider.OnCheckListener() {
            @Override
            public void onCheck(CheckBox checkBox, SelectSmallAccountBean bean) {
                bean.setChecked(!bean.isChecked());
                checkBox.setChecked(bean.isChecked());
                showRecycleTotal();
            }
        });
        adapter.register(SelectSmallAccountBean.class, selectProvider);
        adapter.register(NoMoreDataBean.class, new WhiteNoMoreDataProvider());
        RecycleSwitchRecordItemProvider.RecycSwitchItemClickLisener redeemListener = new RecycleSwitchRecordItemProvider.RecycSwitchItemClickLisener() {
            @Override
            public void onRedeemClick(RecycleSwitchRecordItemBean itemBean) {
                redeem(itemBean);
            }
        };
        // Record beans all have one class, so the linker picks one of three providers for each
        // row; the index is recordType minus one, giving 0, 1 or 2 for providers built with 1, 2
        // and 3.
        adapter.register(RecycleSwitchRecordItemBean.class).to(
                new RecycleSwitchRecordItemProvider(1, this, redeemListener),
                new RecycleSwitchRecordItemProvider(2, this, redeemListener),
                new RecycleSwitchRecordItemProvider(3, this, redeemListener)
        ).withLinker(new me.drakeet.multitype.Linker<RecycleSwitchRecordItemBean>() {
            @Override
            public int index(int position, RecycleSwitchRecordItemBean bean) {
                // The clock is read each time a row is bound, so a redeemable row only turns
                // expired when it is bound again, for example after a refresh.
                return recordType(bean, System.currentTimeMillis()) - 1;
            }
        });
        // The helper has to exist before selectTab runs below, since selectTab clears its adapter
        // and calls refresh.
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh), "暂无数据");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // A missing extra gives 0, and any value outside 1 to 3, such as -1 or 7, also falls back
        // to tab 0.
        int first = getIntent().getIntExtra(KEY_TAB, TAB_SWITCH_GAMES);
        selectTab(first >= TAB_MY_ACCOUNTS && first <= TAB_RECORDS ? first : TAB_SWITCH_GAMES);
    }

    /** 2 redeemed (it has a redeem time), 3 expired (72 hours past the exchange), else 1 redeemable. */
    public static int recordType(RecycleSwitchRecordItemBean bean, long nowMs) {
        if (bean.getUpdateTime() > 0) return 2;
        // createTime is compared as seconds times 1000. Example: createTime 1,000,000 gives a
        // deadline of 1,000,000,000 + 259,200,000 = 1,259,200,000 ms; at that exact time the
        // result is 3, one millisecond earlier it is 1.
        return bean.getCreateTime() * 1000L + REDEEM_WINDOW_MS <= nowMs ? 3 : 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // gifts bought on the game screens spend 转游点
        loadScore();
    }

    /**
     * The new tab is stored first so that replies still on the way for the old tab are dropped,
     * and the rows are cleared and redrawn before the refresh so the old tab's rows never show
     * under the new tab.
     */
    private void selectTab(int tab) {
        this.tab = tab;
        tvTabSwitch.setTextColor(Color.parseColor(tab == TAB_SWITCH_GAMES ? "#333333" : "#999999"));
        tvTabAccounts.setTextColor(Color.parseColor(tab == TAB_MY_ACCOUNTS ? "#333333" : "#999999"));
        tvTabRecycle.setTextColor(Color.parseColor(tab == TAB_RECYCLE ? "#333333" : "#999999"));
        tvTabRecords.setTextColor(Color.parseColor(tab == TAB_RECORDS ? "#333333" : "#999999"));
        // The recycle button is shown only on the recycle tab, the only tab whose rows can be
        // checked.
        tvRecycle.setVisibility(tab == TAB_RECYCLE ? View.VISIBLE : View.GONE);
        showRecycleTotal();
        items.clear();
        refreshHelper.getAdapter().notifyDataSetChanged();
        refreshHelper.refresh();
    }

    /**
     * Reads the 转游点 balance without a loading indicator; a null reply or a failure leaves the
     * label with its last text.
     */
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
        // The tab is copied at request time so each reply can tell whether the user has since
        // moved to another tab.
        final int askedTab = tab;
        if (askedTab == TAB_RECYCLE) {
            loadRecyclable();
        } else if (askedTab == TAB_RECORDS) {
            loadRecords();
        } else if (askedTab == TAB_SWITCH_GAMES) {
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new SwitchGameListRequestBean(page, LIMIT)));
            HttpCallbackDecode<SwitchGameListResultBean> httpCallback = new HttpCallbackDecode<SwitchGameListResultBean>(this, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(SwitchGameListResultBean data) {
                    if (askedTab != tab) return;
                    ArrayList<SwitchGameListBean> list = data == null || data.getList() == null ? new ArrayList<SwitchGameListBean>() : data.getList();
                    // Example: page 2 returning 10 rows passes 3, while page 2 returning 7 rows
                    // passes 2.
                    refreshHelper.resultLoadData(items, list, list.size() < LIMIT ? page : page + 1);
                }

                @Override
                public void onFailure(String code, String msg) {
                    // A failure hands the helper a null list and a null page, and only when the
                    // tab is unchanged.
                    if (askedTab == tab) refreshHelper.resultLoadData(items, null, null);
                }
            };
            httpCallback.setShowLoading(false);
            RxVolley.a(AppApi.getUrl("recycle/switchGameList"), httpParamsBuild.getHttpParams(), httpCallback);
        } else {
            // Cursor paging: page 1 sends 0 to start from the top and later pages send the cursor
            // from the previous reply, so pages must be loaded in order and a refresh restarts the
            // cursor.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new RollBackGameListRequestBean(page == 1 ? 0 : lastId, LIMIT)));
            HttpCallbackDecode<RollBackListResultBean> httpCallback = new HttpCallbackDecode<RollBackListResultBean>(this, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(RollBackListResultBean data) {
                    if (askedTab != tab) return;
                    ArrayList<RollBackListBean> list = data == null || data.getList() == null ? new ArrayList<RollBackListBean>() : data.getList();
                    // The cursor is replaced only when a reply body arrived; an empty body keeps
                    // the old one.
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

    /** The games with recyclable accounts, each followed by its accounts; one page. */
    private void loadRecyclable() {
        // Fetches the games first and ignores the page number; all their accounts are then loaded
        // as one page by the chain below.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new CommPageRequstBean()));
        HttpCallbackDecode<RecycleAccountResultBean> httpCallback = new HttpCallbackDecode<RecycleAccountResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(RecycleAccountResultBean data) {
                if (tab != TAB_RECYCLE) return;
                List<RecycleAccountItemBean> games = data == null || data.getList() == null ? new ArrayList<RecycleAccountItemBean>() : data.getList();
                // Starts the chain at the first game with an empty row list, which is filled as
                // each game's accounts arrive.
                loadRecyclableAccounts(games, 0, new ArrayList<Object>());
            }

            @Override
            public void onFailure(String code, String msg) {
                if (tab == TAB_RECYCLE) refreshHelper.resultLoadData(items, null, null);
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/recyclableGames"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Loads one game at a time and only moves to the next game after the previous reply, so rows
     * keep the order of the games. Example: game A with accounts a1 and a2 and game B with none
     * gives A, a1, a2, B, then the footer.
     */
    private void loadRecyclableAccounts(final List<RecycleAccountItemBean> games, final int index, final ArrayList<Object> rows) {
        if (index >= games.size()) {
            // The footer row is added only when at least one game came back; an empty result goes
            // to the helper as an empty list.
            if (!rows.isEmpty()) rows.add(new NoMoreDataBean());
            // The chained result always counts as page 1, and the total is recomputed because the
            // new rows start unchecked or checked as the server sent them.
            refreshHelper.resultLoadData(items, rows, 1);
            showRecycleTotal();
            return;
        }
        final RecycleAccountItemBean game = games.get(index);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new RecyclableSmallListRequestBean(String.valueOf(game.getAppId()))));
        HttpCallbackDecode<SelectSmallAccountResultBean> httpCallback = new HttpCallbackDecode<SelectSmallAccountResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SelectSmallAccountResultBean data) {
                // A tab change stops the chain here, so no more game requests are sent and nothing
                // is shown.
                if (tab != TAB_RECYCLE) return;
                rows.add(game);
                if (data != null) rows.addAll(data.getList());
                loadRecyclableAccounts(games, index + 1, rows);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure on any one game drops the rows already gathered and reports the whole
                // load as failed.
                if (tab == TAB_RECYCLE) refreshHelper.resultLoadData(items, null, null);
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/recyclableAccounts"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Only account rows count, so on any tab other than recycle the result is empty and the total
     * reads 0.
     */
    private List<SelectSmallAccountBean> checkedAccounts() {
        List<SelectSmallAccountBean> checked = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof SelectSmallAccountBean && ((SelectSmallAccountBean) o).isChecked()) checked.add((SelectSmallAccountBean) o);
        }
        return checked;
    }

    private void showRecycleTotal() {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        // Each amount goes through its string form into BigDecimal so sums stay decimal: 0.1 and
        // 0.2 give 0.3. stripTrailingZeros with toPlainString turns 2.50 into "2.5" and 10.0 into
        // "10".
        for (SelectSmallAccountBean bean : checkedAccounts()) total = total.add(new java.math.BigDecimal(String.valueOf(bean.getRecycleAmount())));
        tvRecycle.setText("回收（可得" + total.stripTrailingZeros().toPlainString() + "转游点）");
    }

    /**
     * Nothing is sent when no account is checked; the user only gets a prompt.
     */
    private void recycleChecked() {
        List<SelectSmallAccountBean> checked = checkedAccounts();
        if (checked.isEmpty()) {
            T.show(this, "请选择要回收的小号");
            return;
        }
        recycleNext(checked, 0);
    }

    /** One account a request; after the last one the score and the list are read again. */
    private void recycleNext(final List<SelectSmallAccountBean> checked, final int index) {
        // This branch is reached only after every checked account succeeded, so the event is
        // posted only for a fully successful run.
        if (index >= checked.size()) {
            T.show(mContext, "回收成功");
            EventBus.getDefault().post(new RecycleSmallAccountEvent());
            loadScore();
            refreshHelper.refresh();
            return;
        }
        SelectSmallAccountBean bean = checked.get(index);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new RecycleSmallAccountRequestBean(bean.getAppId(), bean.getAccountId())));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // The next account is sent only after this one succeeded, so requests go strictly
                // one at a time in list order.
                recycleNext(checked, index + 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure stops the run: accounts before this index are already recycled and the
                // rest are not sent, so the balance and list are reloaded to show what really
                // happened.
                T.show(mContext, msg);
                loadScore();
                refreshHelper.refresh();
            }
        };
        RxVolley.a(AppApi.getUrl("recycle/recycle"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Loads all records as one page with an empty paging body.
     */
    private void loadRecords() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new CommPageRequstBean()));
        HttpCallbackDecode<RecycleSwitchRecordResultBean> httpCallback = new HttpCallbackDecode<RecycleSwitchRecordResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(RecycleSwitchRecordResultBean data) {
                if (tab != TAB_RECORDS) return;
                // An empty reply body shows as an empty list; the records are always passed as
                // page 1.
                refreshHelper.resultLoadData(items, data == null ? new ArrayList<RecycleSwitchRecordItemBean>() : data.getList(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (tab == TAB_RECORDS) refreshHelper.resultLoadData(items, null, null);
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/records"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /** Buys the account back for the 转游点 it gave; the server holds the 72-hour window. */
    private void redeem(RecycleSwitchRecordItemBean record) {
        // The record's id is the only thing sent; the balance is reloaded only when the server
        // accepts it.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new AccountRedeemRequestBean(record.getId())));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(mContext, "赎回成功");
                loadScore();
                refreshHelper.refresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(mContext, msg);
                // On failure only the list is reloaded, so the record shows its current state
                // again; the balance is left as it was.
                refreshHelper.refresh();
            }
        };
        RxVolley.a(AppApi.getUrl("recycle/redeem"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
