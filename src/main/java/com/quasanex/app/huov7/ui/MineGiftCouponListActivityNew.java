/*
 * Lists the user's gift records. onCreate wires a RecyclerView, a MultiTypeAdapter over items and
 * an MVCSwipeRefreshHelper, with this class as the helper's AdvRefreshListener. getPageData
 * requests one page using lastId as a cursor and hands the rows and a max page number to
 * resultLoadData. The cursor is shared between calls, so pages must be requested in order,
 * starting from page 1.
 */
package com.quasanex.app.huov7.ui;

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
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.coupon.model.CouponRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.provider.MineExchangeGiftViewProvider;
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean;
import com.quasanex.app.huov7.task.model.MineExchangeGiftResultBean;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * My gifts: the codes I hold (claimed 648 cards, exchanged game gifts), newest first, paged by the
 * last record id. A row copies its code or opens its detail. Callers open it with type 1 (gifts).
 */
public class MineGiftCouponListActivityNew extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Page size: it is sent with each request and also decides whether a further page may exist.
     */
    private static final int LIMIT = 20;

    /**
     * The list the adapter shows; resultLoadData fills it.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * Id of the last record received so far; 0 asks for the newest records.
     */
    private long lastId;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MineGiftCouponListActivityNew.class);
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
        setContentView(R.layout.activity_gift_coupon_list_new);
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_titleName);
        title.setText("我的礼包");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        SwipeRefreshLayout swrefresh = findViewById(R.id.swrefresh);
        // The text shown when the list is empty.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "还没有领取过礼包哦");
        adapter = new MultiTypeAdapter(items);
        adapter.register(MineExchangeGiftBean.class, new MineExchangeGiftViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Loads the first page as soon as the screen opens.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 means a fresh load, so the cursor resets and the list starts again from the
        // newest record.
        if (page == 1) lastId = 0;
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new CouponRequestBean(lastId, LIMIT)));
        HttpCallbackDecode<MineExchangeGiftResultBean> callback = new HttpCallbackDecode<MineExchangeGiftResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MineExchangeGiftResultBean data) {
                if (data == null) {
                    // A null payload is reported the same way as a failure: no rows, and page - 1
                    // as the max page.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // The cursor moves on before the result is reported, so the next page continues
                // after this one.
                lastId = data.getLastId();
                // A full page means there may be one more.
                int maxPage = data.getList().size() < LIMIT ? page : page + 1;
                refreshHelper.resultLoadData(items, data.getList(), maxPage);
            }

            @Override
            public void onFailure(String code, String msg) {
                // lastId is left as it was, so the next call asks for the same page again.
                super.onFailure(code, msg);
                refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
            }
        };
        callback.setShowTs(true);
        // No blocking loader is shown for this request.
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gameGift/myGiftList"), httpParamsBuild.getHttpParams(), callback);
    }
}
