/*
 * Shows a scrollable list of games with claimable gift cards and lets the user claim one. onCreate
 * registers with EventBus and calls initViews, which builds the views and the adapter over the
 * shared gameList, then calls loadGiftBags. loadGiftBags refills that list from
 * "gameRechargeCard/list". A row's claim button calls receiveGift, which posts the card code to
 * "gameRechargeCard/get". Status 2 opens a success dialog showing the returned cdk, and either of
 * its buttons dismisses it and reloads the list. A request failure shows the server message and
 * also reloads, and onDestroy undoes the EventBus registration.
 */
package com.quasanex.app.huov7.activitesGiftBag.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.activitesGiftBag.adapter.GiftBagAdapter;
import com.quasanex.app.huov7.activitesGiftBag.model.GameGiftBagBean;
import com.quasanex.app.huov7.activitesGiftBag.model.GiftBagBean;
import com.quasanex.app.huov7.activitesGiftBag.model.GiftBagGetRequestBean;
import com.quasanex.app.huov7.activitesGiftBag.model.GiftBagRequestBean;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.DialogSwitchSuccess;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitesGiftBagActivity extends ImmerseActivity {

    LinearLayout backLayout;
    NestedScrollView scrollView;
    RecyclerView gameListView;

    GiftBagAdapter adapter;

    /**
     * The one list instance the adapter reads from; loadGiftBags clears and refills it in place,
     * so assigning a new list here would leave the adapter showing the old one.
     */
    List<GameGiftBagBean> gameList;

    /**
     * Created once in initViews and reused for every successful claim.
     */
    private DialogSwitchSuccess successDialog;

    TextView recordText;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String showLogin) {
        // 登录成功后滚动回顶部
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(showLogin)) {
            // Every String posted on the default bus reaches this handler; only LOGIN_SUCCESS_KEY
            // acts, and the null check covers the scroll view not having been looked up yet.
            if (null != scrollView) {
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activites_gift_bag);
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to this finished activity.
        EventBus.getDefault().register(this);

        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // 退出登录事件

    }

    /**
     * Fetches the gift card list without a loading dialog and, on success, replaces the contents
     * of gameList and redraws all rows; null data leaves the current rows in place, and a failure
     * is only logged after the base handling runs.
     */
    private void loadGiftBags() {
        HttpParams params = AppApi.buildParams("gameRechargeCard/list");
        NetRequest request = NetRequest.create(this);
        request.setShowDialog(false);
        request.setParams(params);
        request.execute(AppApi.getUrl("gameRechargeCard/list"), new HttpJsonCallBackDialog<GiftBagBean>() {
                    @Override
                    public void onDataSuccess(GiftBagBean data) {
                        if (data != null){
                            L.d("648游戏列表："+data.toString());
                            // Clearing before adding keeps the list from doubling when a claim
                            // triggers a reload.
                            gameList.clear();
                            gameList.addAll(data.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String msg, String rawJson) {
                        super.onFailure(errorNo, msg, rawJson);
                        L.d("648游戏列表错误："+msg);
                    }
                });
    }

    /**
     * gameList and the adapter are built before loadGiftBags runs, because its success callback
     * writes into both.
     */
    private void initViews() {
        successDialog = new DialogSwitchSuccess();

        recordText = findViewById(R.id.tv_gift_record);
        recordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick1000 throttles repeated taps so one burst opens only one record screen.
                if (!CommonUtil.isFastClick1000()) {
                    MineGiftCouponListActivityNew.start(mContext,1);
                }
            }
        });

        scrollView = (NestedScrollView) findViewById(R.id.nscview);
        gameListView = (RecyclerView) findViewById(R.id.rl_game_list);

        backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // An IndexOutOfBoundsException thrown while laying out rows is printed instead of
        // propagating out of layout.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        // Passed to the adapter by reference, so later in-place changes show up after
        // notifyDataSetChanged.
        gameList = new ArrayList<>();

        gameListView.setLayoutManager(manager);
        adapter = new GiftBagAdapter(gameList);
        adapter.setOnItemClickListener(new GiftBagAdapter.ItemOnClickLisener() {
            @Override
            public void onItemClick(String giftBagCode) {
                // 领取按钮
                receiveGift(giftBagCode);
            }
        });

        gameListView.setAdapter(adapter);

        loadGiftBags();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkFont(this, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts this screen with no extras; start does the same thing.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ActivitesGiftBagActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    /**
     * The request bean is serialized to JSON and wrapped once in HttpParamsBuild. The callback
     * decodes with that same instance's auth key, and the request sends that instance's params, so
     * both must come from one build.
     */
    private void receiveGift(String cardCode){
        //参数
        GiftBagGetRequestBean requestBean = new GiftBagGetRequestBean(cardCode);
        String param = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(param);
        HttpCallbackDecode<GiftBagRequestBean> httpCallback = new HttpCallbackDecode<GiftBagRequestBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftBagRequestBean data) {
                Log.e(ActivitesGiftBagActivity.this.logTag, "领取648结果: " + (data == null ? "" : data.toString()));
                if (data != null){
                    // Only status 2 counts as a successful claim; any other status shows the
                    // failure toast, and null data is only logged.
                    if (data.getStatus() == 2){
                        // 开启弹框
                        successDialog.showDialog(ActivitesGiftBagActivity.this.mContext, data.getCdk(), new DialogSwitchSuccess.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // 领取完成后关闭领取成功弹出框
                                successDialog.dismissDialog();

                                // 重新刷新列表
                                loadGiftBags();
                            }

                            @Override
                            public void onCheck() {
                                // 去查看
                                MineGiftCouponListActivityNew.start(ActivitesGiftBagActivity.this,1);

                                // 领取完成后关闭领取成功弹出框
                                successDialog.dismissDialog();

                                // 重新刷新列表
                                loadGiftBags();
                            }
                        });
                    }else{
                        T.show(ActivitesGiftBagActivity.this.mContext,"领取失败");
                    }
                }
            }

            @Override
            public void onFailure(String errno, String message) {
                super.onFailure(errno, message);
                Log.e(ActivitesGiftBagActivity.this.logTag,"领取648错误: "+message);
                Toast.makeText(ActivitesGiftBagActivity.this,message,Toast.LENGTH_SHORT).show();
                // 重新刷新列表
                loadGiftBags();
            }
        };
        // The callback's own loading indicator is turned off, matching the silent list request.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gameRechargeCard/get"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
