/*
 * Shows the new-user big gift: a progress line plus two mission lists, one for daily missions and
 * one for cumulative missions. load fetches the whole state on every onResume, so returning from
 * the task hall shows fresh progress. claim sends one mission code; on success it posts
 * RefreshWelfareCenterEvent and calls load again. The two ArrayLists are given to the adapters
 * once and then refilled in place, followed by notifyDataSetChanged.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.BigGiftResultBean;
import com.quasanex.app.huov7.newusergift.model.BigGift_bounsResultBean;
import com.quasanex.app.huov7.newusergift.model.BigGiftdayListBean;
import com.quasanex.app.huov7.newusergift.model.BigGifttotalListBean;
import com.quasanex.app.huov7.newusergift.model.GetScoreBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserBigGiftMissionAdapter;
import com.quasanex.app.huov7.newusergift.provider.NewUserBigGiftMoreMissionAdapter;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * New-user "big gift": the daily missions (log in, check in at the task hall) and the cumulative
 * ones (score, real recharge); each claimed mission raises the share of the big gift's score.
 */
public class NewUserBigGiftActivity extends ImmerseActivity {

    private TextView tvProgress;
    /**
     * Owned here and shared by reference with dayAdapter (and totalTasks with totalAdapter); they
     * must be cleared and refilled, never reassigned, or the adapters would keep showing the old
     * list.
     */
    private final ArrayList<BigGiftdayListBean> dayTasks = new ArrayList<>();
    private final ArrayList<BigGifttotalListBean> totalTasks = new ArrayList<>();
    private NewUserBigGiftMissionAdapter dayAdapter;
    private NewUserBigGiftMoreMissionAdapter totalAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewUserBigGiftActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_big_gift);
        ((TextView) findViewById(R.id.tv_titleName)).setText("新人大礼");
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        tvProgress = findViewById(R.id.tv_big_gift_progress);
        RecyclerView rlvDay = findViewById(R.id.rlv_big_gift_day);
        rlvDay.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new NewUserBigGiftMissionAdapter(dayTasks);
        dayAdapter.setOnClickListener(new NewUserBigGiftMissionAdapter.OnClickLisener() {
            @Override
            public void onClaim(String code) {
                claim(code);
            }

            @Override
            public void onGo(String code) {
                // The mission code is ignored here; the task hall opens, and onResume reloads this
                // page when the user comes back.
                TaskHallMainActivity.start(NewUserBigGiftActivity.this);
            }
        });
        rlvDay.setAdapter(dayAdapter);
        RecyclerView rlvTotal = findViewById(R.id.rlv_big_gift_total);
        rlvTotal.setLayoutManager(new LinearLayoutManager(this));
        totalAdapter = new NewUserBigGiftMoreMissionAdapter(totalTasks);
        // Cumulative missions only have a claim action, which uses the same claim path as the
        // daily "claim" button.
        totalAdapter.setOnClickListener(this::claim);
        rlvTotal.setAdapter(totalAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate covers both the first open and every return to this
        // screen.
        load();
    }

    void load() {
        // The request body is an empty BaseRequestBean; the callback gets the same builder's
        // authkey, which ties the response decoding to this request.
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<BigGiftResultBean> callback = new HttpCallbackDecode<BigGiftResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(BigGiftResultBean data) {
                // A null payload leaves the previous progress text and lists untouched.
                if (data == null) {
                    return;
                }
                // getPercent is a fraction; for example 0.355 gives Math.round(35.5) = 36, shown
                // as 36%.
                tvProgress.setText("已完成" + data.getTaskCountCompleted() + "/" + data.getTaskCount()
                        + "，可得" + data.getScore() + "积分（" + Math.round(data.getPercent() * 100) + "%）");
                dayTasks.clear();
                dayTasks.addAll(data.getDayTaskList());
                totalTasks.clear();
                totalTasks.addAll(data.getTotalTaskList());
                dayAdapter.notifyDataSetChanged();
                totalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(NewUserBigGiftActivity.this, msg);
            }
        };
        // No loading dialog is shown, so the page stays usable while the request runs.
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/bigGift"), hpb.getHttpParams(), callback);
    }

    void claim(String code) {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new GetScoreBean(code)));
        HttpCallbackDecode<BigGift_bounsResultBean> callback = new HttpCallbackDecode<BigGift_bounsResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(BigGift_bounsResultBean data) {
                if (data != null) {
                    // getUpPercent is also a fraction, so 0.05 shows as 5%.
                    T.show(NewUserBigGiftActivity.this, "+" + data.getScore() + "积分，大礼提升" + Math.round(data.getUpPercent() * 100) + "%");
                }
                // Posted even when the payload is null, because the claim itself succeeded; load
                // then refreshes the progress and both lists.
                EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                load();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(NewUserBigGiftActivity.this, msg);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/bigGiftClaim"), hpb.getHttpParams(), callback);
    }
}
