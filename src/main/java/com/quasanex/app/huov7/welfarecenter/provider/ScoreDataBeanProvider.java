/*
 * Renders one recharge-task row of the welfare list and lets the user claim its score.
 * onCreateViewHolder inflates the row, onBindViewHolder fills in the title, progress, reward text
 * and a status button, and the button's click handler calls requestClaim when the item's status is
 * 1. The vip value passed to the constructor is shared by every row this provider binds. A
 * successful claim does not change the row here; instead a RefreshWelfareCenterEvent is posted on
 * the default EventBus so subscribers can reload the data.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.quasanex.app.huov7.welfarecenter.model.ScoreDataBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ScoreDataBeanProvider extends ItemViewProvider<ScoreDataBean,ScoreDataBeanProvider.ViewHolder> {

    /**
     * Membership value from the constructor. Only the value 1 counts as VIP in onBindViewHolder;
     * any other value adds the doubling note on the position-0 and position-1 rows.
     */
    int vip = 0;
    public ScoreDataBeanProvider(int isVip){
        this.vip = isVip;
    }

    @NonNull
    @NotNull
    @Override
    protected ScoreDataBeanProvider.ViewHolder onCreateViewHolder(@NonNull @NotNull LayoutInflater inflater, @NonNull @NotNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_recharge_layout, parent,false);
        ScoreDataBeanProvider.ViewHolder holder = new ScoreDataBeanProvider.ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull @NotNull ScoreDataBeanProvider.ViewHolder holder, @NonNull @NotNull ScoreDataBean item) {
        //充值任务的类型，0为任意金额，1为100金额，2为多级金额
        int rechargeTaskType = getPosition(holder);
        // The task type is the row's adapter position, not a field of the item, so list order
        // decides the title. Position 0 gets the any-amount title, position 1 the 100-yuan title,
        // and position 2 or any later row the cumulative title. The switch always replaces this
        // initial value.
        String rechargeTitleType = "今日游戏内充值任意金额";
        switch (rechargeTaskType){
            case 0:
                rechargeTitleType = "今日游戏内充值任意金额";
                break;
            case 1:
                rechargeTitleType = "今日游戏内充值满100元";
                break;
            default:
                rechargeTitleType = "累计游戏内充值金额";
                break;
        }
        holder.tvTitle.setText(rechargeTitleType);
        // Targets longer than five characters, such as "100000", drop the progress text to size
        // 10, while "100" keeps size 12. Both branches set a size, so a reused holder never keeps
        // the size from an earlier row.
        if (item.getCompletedNeeded().length()>5){
            holder.tvMoney.setTextSize(10);
        }else {
            holder.tvMoney.setTextSize(12);
        }
        holder.tvMoney.setText("（"+item.getCompleted() + "/" + item.getCompletedNeeded() +"）");
        /**
         * 0-无VIP
         * 1-VIP
         */
        if (rechargeTaskType == 0 || rechargeTaskType == 1){
            // Non-members see the doubling note only on the two one-off rows. Cumulative rows show
            // the plain score whatever vip holds.
            if (vip==1){
                holder.tvScoreDes.setText("+" + item.getScore()+"积分");
            }else {
                holder.tvScoreDes.setText("+" + item.getScore()+"积分 (会员翻倍)");
            }
        }else {
            holder.tvScoreDes.setText("+" + item.getScore()+"积分");
        }
        Context context = holder.itemView.getContext();
        switch (item.getStatus()) {
            case 0: //0-返回未完成
                holder.tvGetScore.setText("进行中");
                holder.tvGetScore.setBackgroundResource(R.drawable.welfare_task_no_complete_bt_bg);
                holder.tvGetScore.setTextColor(context.getResources().getColor(R.color.color_ffb300));
                break;
            case 1: //1-领取奖励
                holder.tvGetScore.setText("领取奖励");
                holder.tvGetScore.setBackgroundResource(R.mipmap.welfare_get_reward_bt_bg);
                holder.tvGetScore.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 2: // 2-已领取
                holder.tvGetScore.setText("已领取");
                holder.tvGetScore.setBackgroundResource(R.drawable.welfare_received_score_bt_bg);
                holder.tvGetScore.setTextColor(context.getResources().getColor(R.color.color_643b0c));
                break;
        }
        // The status is read again from the bound item when the click happens. Status 0 only shows
        // a not-finished message, status 1 sends the claim, and status 2 or any other value does
        // nothing. Clicks are dropped while CommonUtil.isFastClick500() returns true.
        holder.tvGetScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!CommonUtil.isFastClick500()){
                    switch (item.getStatus()){
                        case 0:
                            T.show(context,"任务还未完成哦");
                            break;
                        case 1:
                            //领取接口
                            requestClaim(context,item.getTaskCode(),item.getTaskPcode(),item.getScore());
                            break;
                    }
                }

            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvScoreDes;
        TextView tvGetScore;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvScoreDes = (TextView) itemView.findViewById(R.id.tv_score_des);
            tvGetScore = (TextView) itemView.findViewById(R.id.tv_get_score);
            tvMoney = (TextView)itemView.findViewById(R.id.tv_money);
        }
    }


    /**
     * Serializes the two task codes to JSON, wraps them in an HttpParamsBuild and sends them to
     * the task/score/claim URL built by AppApi. The callback is created with that same builder's
     * auth key, so the two must stay paired. score is not sent; it is used only in the success
     * message.
     */
    private void requestClaim(final Context context,String taskCode,String taskPcode,String score) {

        ClaimScoreRequestBean requestBean = new ClaimScoreRequestBean();
        requestBean.setTask_code(taskCode);
        requestBean.setTask_pcode(taskPcode);

        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson()
                .toJson(requestBean));

        HttpCallbackDecode<OptStatusBean> stringCallback = new HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                L.debug("onDataSuccess", data.toString());
                // Only status 1 counts as a successful claim; any other status shows the same
                // failure text as onFailure. The local item keeps status 1 until the refresh
                // triggered by the event rebinds the list.
                if (data.getStatus() == 1) {
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                    T.show(context,"领取成功,+" + score + "积分");
                } else {
                    T.show(context,"领取失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.debug("ScoreDataBeanProvider", code + " " + msg);
                T.show(context,"领取失败");
            }

            @Override
            public void onDataSuccess(OptStatusBean data, String encrypData, String desData) {
                super.onDataSuccess(data, encrypData, desData);
            }
        };

        stringCallback.setShowTs(true);
        stringCallback.setLoadingCancel(false);
        stringCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("task/score/claim"),
                httpParamsBuild.getHttpParams(), stringCallback);
    }
}
