/*
 * Builds the welfare screen from three independent loads. loadCenter supplies today's reminders,
 * score and VIP flag, or the fixed guest data when not signed in. loadCoupons and loadGiftBags
 * supply the other two parts. Each answer stores its part in a field and calls showBlocks, which
 * rebuilds the whole list from whatever is set, so answers may arrive in any order. loadAll runs
 * on create and on pull; an update event reloads only the centre part. loggedIn starts from the
 * intent extra and is changed by that event and by a failed centre load.
 */
package com.quasanex.app.huov7.welfarecenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.game.sdk.domain.BaseRequestBean;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.welfarecenter.model.DaliyDataBean;
import com.quasanex.app.huov7.welfarecenter.model.DaliyWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.HonorVipWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.LowPriceWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.PlatformWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.quasanex.app.huov7.welfarecenter.model.ScoreWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.UnLoginData;
import com.quasanex.app.huov7.welfarecenter.model.WelfareCenterAllData;
import com.quasanex.app.huov7.welfarecenter.provider.DaliyWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.FreeCouponWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.GiftBagWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.HonorVipWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.LowPriceWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.PlatformWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.ScoreWelfareProvider;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Welfare centre (bottom "rebate" tab): one list of blocks, today's welfare reminders, score and
 * tasks, free coupons, gift bags, honor VIP, low price and platform welfare. A guest sees the
 * fixed guest data; a signed-in user the data of the server. Any RefreshWelfareCenterEvent
 * reloads it.
 */
public class WelfareCenterActivity extends ImmerseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra read in onCreate; when it is missing, the screen starts as a guest.
     */
    public static final String EXTRA_LOGGED_IN = "loggedIn";
    /** Reminders shown on one page of the carousel. */
    static final int REMINDERS_PER_PAGE = 3;

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * Backing list of the adapter; showBlocks clears and refills this same object.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private boolean loggedIn;

    /**
     * The last centre answer or the guest data; null until the first loadCenter ends, and while it
     * is null neither the reminder carousel nor the score block is shown.
     */
    private WelfareCenterAllData allData;
    /**
     * Only onDataSuccess writes these, so a failed reload keeps the previous coupon and gift bag
     * lists on screen.
     */
    private FreeCouponWelfareBean couponData;
    private GiftBagWelfareBean giftBagData;

    public static void start(Context context, boolean loggedIn) {
        Intent intent = new Intent(context, WelfareCenterActivity.class);
        intent.putExtra(EXTRA_LOGGED_IN, loggedIn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_center);
        // Defaults to false, so a start without the extra shows the guest data and sends no centre
        // request.
        loggedIn = getIntent().getBooleanExtra(EXTRA_LOGGED_IN, false);
        ImageView back = findViewById(R.id.iv_titleLeft);
        TextView title = findViewById(R.id.tv_titleName);
        title.setText("福利中心");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefresh = findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        // Every block class that showBlocks can add needs a provider registered here, since
        // MultiTypeAdapter picks the provider by the item's class.
        adapter.register(DaliyWelfareBean.class, new DaliyWelfareProvider());
        adapter.register(ScoreWelfareBean.class, new ScoreWelfareProvider());
        adapter.register(FreeCouponWelfareBean.class, new FreeCouponWelfareProvider());
        adapter.register(GiftBagWelfareBean.class, new GiftBagWelfareProvider(this));
        adapter.register(HonorVipWelfareBean.class, new HonorVipWelfareProvider());
        adapter.register(LowPriceWelfareBean.class, new LowPriceWelfareProvider());
        adapter.register(PlatformWelfareBean.class, new PlatformWelfareProvider());
        recyclerView.setAdapter(adapter);
        // Registered after the views and adapter exist, because the event handler ends in
        // showBlocks, which needs both.
        EventBus.getDefault().register(this);
        loadAll();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWelfareCenterEvent(RefreshWelfareCenterEvent event) {
        // Something changed elsewhere (a claim, a draw, VIP): the user is signed in by now.
        loggedIn = true;
        // Only the centre part is reloaded; the coupon and gift bag blocks keep their last
        // answers.
        loadCenter();
    }

    @Override
    public void onRefresh() {
        // Reloads all three parts. Each answer's showBlocks stops the spinner, so it stops at the
        // first answer; for a guest, that happens at once inside loadCenter.
        loadAll();
    }

    private void loadAll() {
        loadCenter();
        loadCoupons();
        loadGiftBags();
    }

    private void loadCenter() {
        if (!loggedIn) {
            // A guest gets the fixed data with no request, and the blocks are drawn synchronously.
            allData = UnLoginData.getAllData();
            showBlocks();
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<WelfareCenterAllData> callback = new HttpCallbackDecode<WelfareCenterAllData>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(WelfareCenterAllData data) {
                // A success with no body falls back to the guest data, so the score block is still
                // drawn.
                allData = data == null ? UnLoginData.getAllData() : data;
                showBlocks();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(logTag, code + " " + msg);
                // The session is gone (or the server refused): show what a guest sees.
                loggedIn = false;
                allData = UnLoginData.getAllData();
                showBlocks();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("welfare/center"), httpParamsBuild.getHttpParams(), callback);
    }

    private void loadCoupons() {
        // Coupons and gift bags are fetched whether or not the user is signed in, through a
        // different request helper than the centre part.
        HttpParams params = AppApi.buildParams("welfare/couponList");
        RxVolleyUtil.sendRequest(AppApi.getUrl("welfare/couponList"), params, new HttpJsonCallBackDialog<FreeCouponWelfareBean>() {
            @Override
            public void onDataSuccess(FreeCouponWelfareBean data) {
                couponData = data;
                showBlocks();
            }
        });
    }

    private void loadGiftBags() {
        HttpParams params = AppApi.buildParams("welfare/giftBagList");
        RxVolleyUtil.sendRequest(AppApi.getUrl("welfare/giftBagList"), params, new HttpJsonCallBackDialog<GiftBagWelfareBean>() {
            @Override
            public void onDataSuccess(GiftBagWelfareBean data) {
                giftBagData = data;
                showBlocks();
            }
        });
    }

    /** Rebuilds the block list from what has arrived so far, in the centre's fixed order. */
    private void showBlocks() {
        // Every answer ends the pull spinner, whichever part it carried.
        swipeRefresh.setRefreshing(false);
        // Rebuilt from scratch each time, so the block order below stays fixed no matter which
        // answer came first.
        items.clear();
        if (allData != null) {
            ArrayList<DaliyDataBean> today = allData.getTodayWelfare();
            // The carousel is left out when there are no reminders, while the score block is added
            // whenever centre data exists.
            if (today != null && !today.isEmpty()) {
                items.add(toPages(today));
            }
            ScoreWelfareBean score = new ScoreWelfareBean();
            score.setTotalScore(allData.getTotalScore());
            score.setScoreDataBeans(allData.getScore());
            score.setVip(allData.isVip());
            items.add(score);
        }
        // Coupons and gift bags show only with a non-empty list; a null answer, a null list or an
        // empty list drops the block.
        if (couponData != null && couponData.getData() != null && !couponData.getData().isEmpty()) {
            items.add(couponData);
        }
        if (giftBagData != null && giftBagData.getData() != null && !giftBagData.getData().isEmpty()) {
            items.add(giftBagData);
        }
        // These three blocks carry no data of their own and are always appended last.
        items.add(new HonorVipWelfareBean());
        items.add(new LowPriceWelfareBean());
        items.add(new PlatformWelfareBean());
        adapter.notifyDataSetChanged();
    }

    static DaliyWelfareBean toPages(ArrayList<DaliyDataBean> today) {
        ArrayList<ArrayList<DaliyDataBean>> pages = new ArrayList<>();
        // Steps by REMINDERS_PER_PAGE; for example, 7 reminders give subList(0,3), (3,6) and
        // (6,7), which are pages of 3, 3 and 1. Math.min keeps the last slice inside the list.
        for (int i = 0; i < today.size(); i += REMINDERS_PER_PAGE) {
            // Each slice is copied into its own list, so a page does not remain a view over today.
            pages.add(new ArrayList<>(today.subList(i, Math.min(today.size(), i + REMINDERS_PER_PAGE))));
        }
        DaliyWelfareBean bean = new DaliyWelfareBean();
        bean.setList(pages);
        return bean;
    }
}
