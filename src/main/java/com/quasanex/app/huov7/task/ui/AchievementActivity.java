/*
 * Shows the user's remaining points and a list of achievement tasks, and reloads both together
 * after a login check at creation, on pull-to-refresh, on a login-success string event and on an
 * AchievementTaskEvent. The points come from amount/userAmountInfo and go into tv_my_score. The
 * tasks come from task/growTask/access; each gets a sort key from its parent code, and they are
 * sorted into items, which backs the MultiTypeAdapter. The triggers and the callbacks share the
 * refreshing and scoreLoading flags, which decide whether a request shows its own loading dialog;
 * the callbacks clear them when the request ends. Both ways of leaving the screen post a
 * TaskHallUpdateEvent.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.AchievementTaskBean;
import com.quasanex.app.huov7.task.model.AchievementTaskEvent;
import com.quasanex.app.huov7.task.model.AchievementTaskResultBean;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.TaskEnum;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.provider.AchievementTaskBeanProvider;
import com.quasanex.app.huov7.task.view.AchievementResetRecordDialogUtil;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.kymjs.rxvolley.RxVolley;
import com.wangle.dongyoudi.R;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh on this activity; initViews
 * attaches it.
 */
public class AchievementActivity extends ImmerseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_downManager)
    ImageView iv_downManager;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    /**
     * The title bar's tv_share view is used as the reset-record button; initViews shows it,
     * relabels it and sets its click handler.
     */
    @BindView(R.id.tv_share)
    TextView tvRecord;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_my_score)
    TextView tv_my_score;
    private MultiTypeAdapter adapter;
    /**
     * items backs the adapter. loadAchievements and the not-logged-in path replace its contents
     * and then call notifyDataSetChanged.
     */
    private Items items = new Items();
    /**
     * refreshing is true only while a pull-to-refresh reload is running; loadAchievements reads it
     * to leave out its own loading dialog.
     */
    private boolean refreshing;
    /**
     * scoreLoading is set only by the refresh icon. loadMyScore shows a loading dialog only when
     * it is true, and both of its callbacks reset it.
     */
    private boolean scoreLoading;

    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_recharge)
    TextView tv_available_score_total_recharge;//累计充值可用积分
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_signin)
    TextView tv_available_score_total_signin;//累计签到可用积分
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_answer)
    TextView tv_available_score_total_answer;//智慧作答可用积分
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_comment)
    TextView tv_available_score_total_comment;//优质评测可用积分

    @BindView(com.quasanex.app.huov7.R.id.tv_total_recharge_status)
    TextView tv_total_recharge_status;//累计充值任务状态
    @BindView(com.quasanex.app.huov7.R.id.tv_total_recharge_des)
    TextView tv_total_recharge_des;//累计充值描述
    @BindView(com.quasanex.app.huov7.R.id.tv_total_recharge_proccess)
    TextView tv_total_recharge_proccess; //累计充值进度

    @BindView(com.quasanex.app.huov7.R.id.tv_total_signin_status)
    TextView tv_total_signin_status;//累计签到任务状态
    @BindView(com.quasanex.app.huov7.R.id.tv_total_signin_des)
    TextView tv_total_signin_des;//累计签到描述
    @BindView(com.quasanex.app.huov7.R.id.tv_total_signin_proccess)
    TextView tv_total_signin_proccess; //累计签到进度

    @BindView(com.quasanex.app.huov7.R.id.tv_total_answer_status)
    TextView tv_total_answer_status;//智慧作答任务状态
    @BindView(com.quasanex.app.huov7.R.id.tv_total_answer_des)
    TextView tv_total_answer_des;//智慧作答描述
    @BindView(com.quasanex.app.huov7.R.id.tv_total_answer_proccess)
    TextView tv_total_answer_proccess; //智慧作答进度

    @BindView(com.quasanex.app.huov7.R.id.tv_total_comment_status)
    TextView tv_total_comment_status;//优质评测任务状态
    @BindView(com.quasanex.app.huov7.R.id.tv_total_comment_des)
    TextView tv_total_comment_des;//优质评测描述
    @BindView(com.quasanex.app.huov7.R.id.tv_total_comment_proccess)
    TextView tv_total_comment_proccess; //优质评测进度

    @BindView(com.quasanex.app.huov7.R.id.iv_total_recharge_completed)
    ImageView iv_total_recharge_completed;//累计充值更新完整的图片
    @BindView(com.quasanex.app.huov7.R.id.iv_total_signin_completed)
    ImageView iv_total_signin_completed;//累计签到更新完整的图片
    @BindView(com.quasanex.app.huov7.R.id.iv_total_answer_completed)
    ImageView iv_total_answer_completed;//智慧作答更新完整的图片
    @BindView(com.quasanex.app.huov7.R.id.iv_total_comment_completed)
    ImageView iv_total_comment_completed;//优质评测更新完整的图片

    /**
     * Starts the activity with a plain intent and no extras; it fetches all of its data after
     * creation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,AchievementActivity.class);
        context.startActivity(intent);
    }


    /**
     * Delivered on the main thread, so the reloads can update views directly. Unlike onRefresh, it
     * makes no login check before loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAchievementTaskEvent(AchievementTaskEvent event) {
        loadMyScore();
        loadAchievements();
    }

    /**
     * Posts TaskHallUpdateEvent before the normal back handling. The title back icon in onClick
     * does the same, so both exits notify its subscribers.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new TaskHallUpdateEvent());
        super.onBackPressed();
    }

    /**
     * The refresh icon reloads only the score, not the tasks. scoreLoading is set first so that
     * this one request shows a loading dialog.
     */
    @OnClick({R.id.iv_titleLeft, R.id.iv_refresh,R.id.ll_score_mall})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_titleLeft:
                EventBus.getDefault().post(new TaskHallUpdateEvent());
                finish();
                break;
            case R.id.ll_score_mall:
                ScoreMallNewActivity.start(context);
                break;
            case R.id.iv_refresh:
                if(CommonUtil.isFastClick1000()) {
                    return;
                } else {
                    scoreLoading = true;
                    loadMyScore();
                }
                break;
        }
    }

    /**
     * ButterKnife.bind has to come after setContentView so the ids can be found in the layout, and
     * before initViews, which uses the bound views right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_achievement);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Pairs with the register call in onCreate; without it the bus would keep a reference to this
     * destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every String posted on the bus reaches this method; only the LOGIN_SUCCESS_KEY value
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if(LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadMyScore();
            loadAchievements();
        }
    }
    /**
     * refreshing is set before both loads so loadAchievements leaves out its dialog. On a failed
     * login check no request will stop the swipe spinner, so it is stopped here.
     */
    @Override
    public void onRefresh() {
        AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onLoginSuccess() {
                refreshing = true;
                loadMyScore();
                loadAchievements();
            }

            @Override
            public void onLoginFailure(String s) {
                AuthLoginUtil.getInstance().startLogin(context,false);
                swiperefresh.setRefreshing(false);
                refreshing = false;
            }
        });
    }

    private void loadAchievements() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<AchievementTaskResultBean> callback = new HttpCallbackDecode<AchievementTaskResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AchievementTaskResultBean data) {
                // The list is cleared first, so stale tasks or the not-logged-in EmptyBean row
                // don't stay next to the new data.
                items.clear();
                refreshing = false;
                swiperefresh.setRefreshing(false);
                L.log(logTag,"data ==>  " + data);
                List<AchievementTaskBean> listData = data.getList();

                // Each task gets a sort key from its parent code: charge 1, sign-in 2, answer 3,
                // good comment 4. A task whose code maps to another constant keeps its existing
                // sort. The ascending sort below uses t1 - t2; for a response ordered sign-in (2)
                // then charge (1), comparing them gives 2 - 1 = 1, so charge ends up first.
                for (AchievementTaskBean taskBean : listData){
                    String taskPcode = taskBean.getTask_pcode();
                    TaskEnum taskEnum = TaskEnum.getEnumByCode(taskPcode);
                    switch (taskEnum){
                        case TOTAL_CHARGE:
                            taskBean.setSort(1);
                        break;
                        case TOTAL_SIGN:
                            taskBean.setSort(2);
                        break;
                        case TOTAL_ANSWER:
                            taskBean.setSort(3);
                            break;
                        case TOTAL_GOOD_COMMENT:
                            taskBean.setSort(4);
                            break;
                    }
                }
                //对list进行排序
                Collections.sort(listData, (t1, t2) -> t1.getSort() - t2.getSort());
                items.addAll(listData);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                L.log(logTag,error_code + " " + error_msg);
                swiperefresh.setRefreshing(false);
                refreshing = false;
            }

            // The three-argument success path is overridden too. After the base handling it also
            // stops the spinner and clears refreshing, so that path cannot leave the spinner
            // running.
            @Override
            public void onDataSuccess(AchievementTaskResultBean data, String error_code, String error_msg) {
                super.onDataSuccess(data, error_code, error_msg);
                swiperefresh.setRefreshing(false);
                refreshing = false;
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // During pull-to-refresh no dialog is shown, because the swipe spinner already shows
        // progress; the first load and event-driven reloads do show one.
        callback.setShowLoading(!refreshing);
        RxVolley.a(AppApi.getUrlV8("task/growTask/access"), httpParamsBuild.getHttpParams(), callback);

    }

    /**
     * The loading dialog depends on scoreLoading at call time, so only a reload from the refresh
     * icon shows it.
     */
    private void loadMyScore() {
        final BaseRequestBean baseRequestBean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<MyScoreBean> callback = new HttpCallbackDecode<MyScoreBean>(context, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(final MyScoreBean myScoreBean) {
                scoreLoading = false;

                    // A null payload and a failure both show 0 rather than leaving the previous
                    // value on screen.
                    if (null != myScoreBean)
                        tv_my_score.setText("我的积分：" + myScoreBean.getScore_remain());
                    else
                        tv_my_score.setText("我的积分：0");
            }


            @Override
            public void onFailure(String errCode, String errMsg) {
                L.log(logTag, errCode + " " + errMsg);
                scoreLoading = false;
                tv_my_score.setText("我的积分：0");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(scoreLoading);
        RxVolley.a(AppApi.getUrl("amount/userAmountInfo"), httpParamsBuild.getHttpParams(), callback);
    }

    private void initViews() {

        // The share and download icons are hidden, and the title bar's text slot becomes the
        // reset-record button.
        iv_share.setVisibility(View.GONE);
        iv_downManager.setVisibility(View.GONE);

        tvRecord.setVisibility(View.VISIBLE);
        tvRecord.setText("重置记录");
        tv_titleName.setText("成就任务");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every row gets 10dp below it and only the first row also gets 10dp above, so the gap
        // between two rows is 10dp, not 20.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = BaseAppUtil.dpToPx(context, 10);
                int itemPosition = parent.getChildLayoutPosition(view);
                if(itemPosition==0){
                    outRect.top = BaseAppUtil.dpToPx(context, 10);
                }
            }
        });
        // AchievementTaskBean rows use the task provider. EmptyBean is registered for the single
        // prompt row that is shown when the user is not logged in.
        adapter = new MultiTypeAdapter(items);
        adapter.register(AchievementTaskBean.class, new AchievementTaskBeanProvider(context));
        adapter.register(EmptyBean.class, new EmptyProvider(true));
        recyclerView.setAdapter(adapter);

        swiperefresh.setOnRefreshListener(this);
        // offset: 加载转圈的缩放
        swiperefresh.setProgressViewOffset(true, -20, 100);
        // 设置进度条的颜色主题，加载颜色是循环播放的，只要没有完成刷新就会一直循环
        swiperefresh.setColorSchemeResources(com.quasanex.app.huov7.R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //当appbar恢复到初始状态时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and goes negative as it
            // collapses; for example, -40 disables the swipe until the bar is back at 0.
            if(verticalOffset >= 0){
                swiperefresh.setEnabled(true);
            } else {
                swiperefresh.setEnabled(false);
            }
        });

        // The first load runs only after the login check passes. Otherwise login is started and
        // the list shows one EmptyBean prompt; the score text is left as it is.
        AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onLoginSuccess() {
                loadMyScore();
                loadAchievements();
            }

            @Override
            public void onLoginFailure(String s) {
                AuthLoginUtil.getInstance().startLogin(context,false);
                items.clear();
                EmptyBean emptyBean = new EmptyBean("暂未登录，点击此处进行登录");
                items.add(emptyBean);
                adapter.notifyDataSetChanged();
            }
        });
        // Reset-record taps go through the fast-click check and then a login check. The dialog
        // opens only for a logged-in user; otherwise login is started.
        tvRecord.setOnClickListener(view -> {
            if(CommonUtil.isFastClick1000()) return;
            AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    new AchievementResetRecordDialogUtil().show(context);
                }

                @Override
                public void onLoginFailure(String s) {
                    AuthLoginUtil.getInstance().startLogin(context, false);
                }
            });
        });
    }

}
