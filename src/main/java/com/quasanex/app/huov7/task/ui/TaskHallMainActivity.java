/*
 * The hall's numbers come from two independent requests that load starts together: the score from
 * amount/userAmountInfo and the three done flags from task/taskStatus. Either may finish first,
 * and each fills only its own views. load runs once in onCreate and again on every
 * TaskHallUpdateEvent while the hall is registered. The score read here is also written to
 * ScoreMallNewActivity.score, which the mall's exchange rows check.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.model.TaskStatusResultBean;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task hall: my score, and the ways to earn more (daily sign-in, daily tasks, new-user tasks,
 * achievements), the first three marked done or not, with the score mall one tap away. The task
 * screens post TaskHallUpdateEvent when they close, and the hall reloads.
 */
public class TaskHallMainActivity extends ImmerseActivity implements View.OnClickListener {

    private TextView tvScore;
    /**
     * The three status labels are filled only by loadStatus and keep the layout's text until the
     * first answer arrives.
     */
    private TextView tvSignStatus;
    private TextView tvDayTaskStatus;
    private TextView tvNewTaskStatus;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskHallMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_hall_main);
        ((TextView) findViewById(R.id.tv_titleName)).setText("任务大厅");
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        tvScore = findViewById(R.id.tv_my_score);
        tvSignStatus = findViewById(R.id.tv_task_sign_status);
        tvDayTaskStatus = findViewById(R.id.tv_task_day_status);
        tvNewTaskStatus = findViewById(R.id.tv_task_new_status);
        findViewById(R.id.ll_task_sign).setOnClickListener(this);
        findViewById(R.id.ll_task_day).setOnClickListener(this);
        findViewById(R.id.ll_task_new).setOnClickListener(this);
        findViewById(R.id.ll_task_achievement).setOnClickListener(this);
        findViewById(R.id.ll_score_mall).setOnClickListener(this);
        // The hall stays registered until onDestroy, so a TaskHallUpdateEvent posted by a task
        // screen on top of it still triggers a reload.
        EventBus.getDefault().register(this);
        load();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskHallUpdateEvent(TaskHallUpdateEvent event) {
        load();
    }

    @Override
    public void onClick(View v) {
        // When CommonUtil.isFastClick500 returns true the tap is dropped and no screen opens.
        if (CommonUtil.isFastClick500()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_task_sign) {
            SigninNewActivity.start(this);
        } else if (id == R.id.ll_task_day) {
            DailyTaskNewActivity.start(this, false);
        } else if (id == R.id.ll_task_new) {
            NewTaskActivity.start(this);
        } else if (id == R.id.ll_task_achievement) {
            AchievementActivity.start(this);
        } else if (id == R.id.ll_score_mall) {
            ScoreMallNewActivity.start(this);
        }
    }

    /**
     * The two loads do not wait for each other.
     */
    private void load() {
        loadScore();
        loadStatus();
    }

    private void loadScore() {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<MyScoreBean> callback = new HttpCallbackDecode<MyScoreBean>(this, hpb.getAuthkey(), true) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                // This writes into the mall's shared static, so both screens read one balance.
                ScoreMallNewActivity.score = data == null ? 0 : data.getScore_remain();
                tvScore.setText("我的积分：" + ScoreMallNewActivity.score);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Unlike the mall's own load, a failure here changes only the text, and
                // ScoreMallNewActivity.score keeps its last value.
                tvScore.setText("我的积分：0");
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("amount/userAmountInfo"), hpb.getHttpParams(), callback);
    }

    private void loadStatus() {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<TaskStatusResultBean> callback = new HttpCallbackDecode<TaskStatusResultBean>(this, hpb.getAuthkey(), true) {
            @Override
            public void onDataSuccess(TaskStatusResultBean data) {
                // A missing body or task block leaves the labels as they were. Only a failure
                // resets all three to the not-done text.
                if (data == null || data.getTask() == null) {
                    return;
                }
                // Sign-in has its own pair of texts; the daily and new-user tasks share 已完成/去完成.
                tvSignStatus.setText(data.getTask().getSign_completed() ? "已签到" : "去签到");
                tvDayTaskStatus.setText(data.getTask().getDayTask_completed() ? "已完成" : "去完成");
                tvNewTaskStatus.setText(data.getTask().getNewTask_completed() ? "已完成" : "去完成");
            }

            @Override
            public void onFailure(String code, String msg) {
                tvSignStatus.setText("去签到");
                tvDayTaskStatus.setText("去完成");
                tvNewTaskStatus.setText("去完成");
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("task/taskStatus"), hpb.getHttpParams(), callback);
    }
}
