/*
 * Binds the score-welfare card of the welfare center: the user's total score, a fixed set of shown
 * and hidden sections, entry buttons that open other screens, and a nested list of recharge tasks.
 * Every bind attaches fresh click listeners. It also builds a new adapter for the nested
 * RecyclerView and registers ScoreDataBeanProvider with the item's VIP value, so each task row is
 * rendered by that provider. Each entry click is dropped while CommonUtil.isFastClick500() returns
 * true, and the daily-task entries also pass AuthLoginUtil's login check first.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.quasanex.app.huov7.R;

import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.DailyTaskNewActivity;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;
import com.quasanex.app.huov7.welfarecenter.model.ScoreDataBean;
import com.quasanex.app.huov7.welfarecenter.model.ScoreWelfareBean;
import com.game.sdk.log.L;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreWelfareProvider extends ItemViewProvider<ScoreWelfareBean, ScoreWelfareProvider.ViewHolder> {

    @NonNull
    @Override
    protected ScoreWelfareProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_score_welfare,container,false);
        ScoreWelfareProvider.ViewHolder holder = new ScoreWelfareProvider.ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull ScoreWelfareProvider.ViewHolder holder, @NonNull ScoreWelfareBean item) {
        L.info("福利中心数据分发-积分福利："+item.toString());
        holder.tvMyScore.setText("我的积分：" + item.getTotalScore());
        Context context = holder.itemView.getContext();
        // Visibility is set on every bind without reading the item. Every card therefore hides the
        // treasure container and the first daily-task container, and shows the second daily-task
        // container and the fill container.
        holder.rlScoreTreasureContainer.setVisibility(View.GONE);
        holder.rlDailyTaskContainer.setVisibility(View.GONE);
        holder.rlDailyTaskContainer1.setVisibility(View.VISIBLE);
        holder.llFillContainer.setVisibility(View.VISIBLE);
        holder.llScoreMallContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick500()){
                    ScoreMallNewActivity.start(context);
                }
            }
        });
        // Records the click with AddMobClickUtill.onJifenClick() before opening the treasure
        // screen. The VIP entry below does the same with onHuiyuanClick().
        holder.llScoreTreasureContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick500()){
                    AddMobClickUtill.onJifenClick();
                    SnatchTreasureMainActivity.launch(context);
                }
            }
        });
        holder.llGotoHalltaskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick500()){
                    TaskHallMainActivity.start(context);
                }
            }
        });
        // Opens the daily-task screen only after AuthLoginUtil reports a logged-in user. A failed
        // check starts the login flow instead, and this handler does not open the daily-task
        // screen afterward.
        holder.llDailyTaskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick500()){
                    AuthLoginUtil.getInstance().checkLogin(view.getContext(), new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            DailyTaskNewActivity.start(context,false);
                        }

                        @Override
                        public void onLoginFailure(String msg) {
                            AuthLoginUtil.getInstance().startLogin(context, false);
                        }
                    });
                }
            }
        });
        // Same login-gated flow as llDailyTaskContainer, attached to the container made visible
        // above. A change to one of these handlers has to be copied to the other.
        holder.rlDailyTaskContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick500()){
                    AuthLoginUtil.getInstance().checkLogin(view.getContext(), new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            DailyTaskNewActivity.start(context,false);
                        }

                        @Override
                        public void onLoginFailure(String msg) {
                            AuthLoginUtil.getInstance().startLogin(context, false);
                        }
                    });
                }
            }
        });
        holder.llVipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick500()){
                    AddMobClickUtill.onHuiyuanClick();
                    VipCenterNewActivity.start(context);
                }
            }
        });
        // The nested list is rebuilt on each bind, and the bean's list is handed straight to a new
        // MultiTypeAdapter. Its order decides each row's title because ScoreDataBeanProvider picks
        // the title from the row position. With three entries, the rows get the any-amount,
        // 100-yuan and cumulative titles in that order.
        holder.rlvRecharge.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<ScoreDataBean> scoreDataBeans = item.getScoreDataBeans();
        MultiTypeAdapter adapter = new MultiTypeAdapter(scoreDataBeans);
        // The provider must be registered before the adapter is attached, because MultiTypeAdapter
        // cannot bind an item whose class has no registered provider. The VIP value is fixed into
        // the provider here, so a VIP change shows only after the card is bound again.
        adapter.register(ScoreDataBean.class,new ScoreDataBeanProvider(item.isVip()));
        holder.rlvRecharge.setAdapter(adapter);
    }

    /**
     * Looks up every view of the card once, when the row is inflated, so each bind only sets text,
     * visibility and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvMyScore;
        LinearLayout llScoreMallContainer;
        LinearLayout llScoreTreasureContainer;
        LinearLayout llGotoHalltaskContainer;
        LinearLayout llDailyTaskContainer;
        LinearLayout llVipContainer;
        RecyclerView rlvRecharge;
        /**
         * onBindViewHolder only toggles the visibility of these three rounded containers. Of the
         * three, only rlDailyTaskContainer1 gets a click listener.
         */
        RoundAngleRelativeLayout rlScoreTreasureContainer;
        RoundAngleRelativeLayout rlDailyTaskContainer1;
        RoundAngleRelativeLayout rlDailyTaskContainer;
        LinearLayout llFillContainer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMyScore = (TextView)itemView.findViewById(com.wangle.dongyoudi.R.id.tv_my_score);
            llScoreMallContainer = (LinearLayout) itemView.findViewById(R.id.ll_score_mall_container);
            llScoreTreasureContainer = (LinearLayout)itemView.findViewById(R.id.ll_score_treasure_container);
            llGotoHalltaskContainer= (LinearLayout)itemView.findViewById(R.id.ll_goto_halltask_container);
            llDailyTaskContainer = (LinearLayout)itemView.findViewById(R.id.ll_daily_task_container);
            llVipContainer = (LinearLayout)itemView.findViewById(R.id.ll_vip_container);
            rlvRecharge = (RecyclerView)itemView.findViewById(R.id.rlv_recharge);
            rlScoreTreasureContainer = (RoundAngleRelativeLayout)itemView.findViewById(R.id.rl_score_treasure_container);
            rlDailyTaskContainer1 = (RoundAngleRelativeLayout)itemView.findViewById(R.id.rl_daily_task_container_1);
            rlDailyTaskContainer = (RoundAngleRelativeLayout)itemView.findViewById(R.id.rl_daily_task_container);
            llFillContainer = (LinearLayout) itemView.findViewById(R.id.ll_fill_container);
        }
    }

}
