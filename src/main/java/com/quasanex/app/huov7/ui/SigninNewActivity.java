/*
 * Everything this screen shows comes from one detail request, load, which rebuilds the score, the
 * run of days, the button, the day grid and the award row from the answer. Signing in and making
 * up a day both go through post, which calls load again on any data answer so the screen shows the
 * server's new state. Event-bus messages connect it to other screens: WeekAndMonthSignEvent
 * triggers a reload, and RetroactiveEvent makes up the date it carries. The subscription is
 * registered in onCreate and released in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SigninDetailAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.SignAwardBean;
import com.quasanex.app.huov7.model.SigninDetailBean;
import com.quasanex.app.huov7.model.SigninDetailResultBean;
import com.quasanex.app.huov7.provider.WeekAndMonthSigninProvider;
import com.quasanex.app.huov7.task.model.RetroactiveEvent;
import com.quasanex.app.huov7.task.model.RetroactiveRequestBean;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.task.model.WeekAndMonthSignEvent;
import com.quasanex.app.huov7.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Daily sign-in: today's sign-in, the days of the month (a missed day can be made up while
 * make-ups remain), and the week and month rewards that the run of signed days unlocks.
 */
public class SigninNewActivity extends ImmerseActivity {

    private TextView tvScore;
    private TextView tvSerial;
    private TextView tvSign;
    /**
     * The day adapter reads this same list. load clears and refills it in place rather than
     * replacing it, so the adapter always sees the current days.
     */
    private final ArrayList<SigninDetailBean> days = new ArrayList<>();
    private SigninDetailAdapter daysAdapter;
    /**
     * This list is shared with awardAdapter. Week awards come first, then month awards.
     */
    private final Items awards = new Items();
    private MultiTypeAdapter awardAdapter;

    public static void start(Context context) {
        // Unlike the other start methods in this package, no FLAG_ACTIVITY_NEW_TASK is added, so
        // this expects an Activity context.
        context.startActivity(new Intent(context, SigninNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_new);
        ((TextView) findViewById(R.id.tv_titleName)).setText("每日签到");
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        tvScore = findViewById(R.id.tv_my_score);
        tvSerial = findViewById(R.id.tv_signin_serial);
        tvSign = findViewById(R.id.tv_signin);
        tvSign.setOnClickListener(v -> {
            // A tap within a second of the previous one is dropped, so a double tap sends only one
            // sign-in.
            if (!CommonUtil.isFastClick1000()) {
                signIn();
            }
        });
        RecyclerView rlvDays = findViewById(R.id.rlv_signin_days);
        // Seven columns, so each row of the grid holds seven days.
        rlvDays.setLayoutManager(new GridLayoutManager(this, 7));
        daysAdapter = new SigninDetailAdapter(this, days);
        rlvDays.setAdapter(daysAdapter);
        RecyclerView rlvAwards = findViewById(R.id.rlv_signin_awards);
        rlvAwards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        awardAdapter = new MultiTypeAdapter(awards);
        awardAdapter.register(SignAwardBean.class, new WeekAndMonthSigninProvider());
        rlvAwards.setAdapter(awardAdapter);
        // Both @Subscribe handlers below depend on this registration, which must be paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        load();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Posted on every close, whether or not anything was signed.
        EventBus.getDefault().post(new TaskHallUpdateEvent());
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekAndMonthSignEvent(WeekAndMonthSignEvent event) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetroactiveEvent(RetroactiveEvent event) {
        // The event's date is wrapped into the make-up request. post shows 补签成功 only when the
        // server reports status 1, and it reloads afterwards either way.
        post("sign/resign", GsonUtil.getGson().toJson(new RetroactiveRequestBean(event.getDate())), "补签成功");
    }

    void load() {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<SigninDetailResultBean> callback = new HttpCallbackDecode<SigninDetailResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(SigninDetailResultBean data) {
                // An empty answer leaves the screen as it was.
                if (data == null || data.getSignInfo() == null) {
                    return;
                }
                SigninDetailResultBean.DataBean info = data.getSignInfo();
                tvScore.setText("我的积分：" + info.getMyScore());
                tvSerial.setText("已连续签到" + info.getSerialDay() + "天");
                tvSign.setText(info.isTodayIsSigned() ? "今日已签到" : "签到");
                // Once today is signed, the button is disabled as well as relabelled, so it takes
                // no more taps until a reload says otherwise.
                tvSign.setEnabled(!info.isTodayIsSigned());
                days.clear();
                if (info.getSignList() != null) {
                    days.addAll(info.getSignList());
                }
                // Make-ups are offered only when the server allows them and at least one remains.
                // For example, can_resign true with 0 remaining turns them off.
                daysAdapter.setRetroactive(info.isCan_resign() && info.getRemain_resign_num() > 0);
                daysAdapter.notifyDataSetChanged();
                // Cleared before refilling so that repeated loads don't duplicate the awards.
                awards.clear();
                if (info.getWeekSignAward() != null) {
                    awards.addAll(info.getWeekSignAward());
                }
                if (info.getMonthSignAward() != null) {
                    awards.addAll(info.getMonthSignAward());
                }
                awardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(SigninNewActivity.this, msg);
            }
        };
        // No loading indicator appears for this request.
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("sign/signDetail"), hpb.getHttpParams(), callback);
    }

    void signIn() {
        post("sign/sign", GsonUtil.getGson().toJson(new BaseRequestBean()), "签到成功");
    }

    private void post(String path, String json, String okText) {
        HttpParamsBuild hpb = new HttpParamsBuild(json);
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Status 1 is the only success. It shows the success text and posts
                // UpdateScoreEvent. Any other status shows nothing.
                if (data != null && data.getStatus() == 1) {
                    T.show(SigninNewActivity.this, okText);
                    EventBus.getDefault().post(new UpdateScoreEvent());
                }
                // The screen reloads even after a refused attempt, so the button and days match
                // the server.
                load();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(SigninNewActivity.this, msg);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl(path), hpb.getHttpParams(), callback);
    }
}
