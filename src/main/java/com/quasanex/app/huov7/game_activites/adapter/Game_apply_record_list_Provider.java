/*
 * Shows one game reward application as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row, and the ViewHolder binds its views through Butter Knife. onBindViewHolder then
 * fills the game icon, names, apply time and a colored status label from the bean. The expand flag
 * on each bean is the shared state: the reason link's click handler flips it and shows or hides
 * the fail reason, and every later bind reads it back. Tapping the detail area opens the order
 * detail screen with the record's id.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_record_list_bean;
import com.quasanex.app.huov7.game_activites.ui.Apply_Order_detial_Activity;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class Game_apply_record_list_Provider extends ItemViewProvider<Game_Apply_record_list_bean, Game_apply_record_list_Provider.ViewHolder> {
    /**
     * This is the context given to the constructor; it is used for the status colors and to launch
     * the detail screen.
     */
    private Context context;

    public Game_apply_record_list_Provider(Context context, List<Game_Apply_record_list_bean> items) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.item_game_apply_record_list, parent, false);

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Game_Apply_record_list_bean gameApplyRecordListBean) {

        GlideUtils.loadImage(holder.iv_game_icon, gameApplyRecordListBean.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(gameApplyRecordListBean.getGameName());
        holder.tv_apply_activities_name.setText("申请活动：" + gameApplyRecordListBean.getActivityName());
        // applyTime is in seconds and is scaled to milliseconds before formatting; for example, 90
        // becomes 90000. The long literal makes the product a long.
        String apply_time = DateUtil.formatTimeMillis(gameApplyRecordListBean.getApplyTime() * 1000l, "yyyy.MM.dd HH:mm");
        holder.tv_apply_date.setText("申请时间：" + apply_time);
        holder.tv_apply_status.setText(gameApplyRecordListBean.getStatusDesc());
        // The divider starts hidden on each bind; only the reason link's click handler shows it.
        holder.view_divider.setVisibility(View.INVISIBLE);
        // Statuses 1 to 4 replace the status text and color, and only status 3 shows the reason
        // link. Any other value keeps the statusDesc text set above, while the color and link
        // visibility stay as the recycled row last left them.
        switch (gameApplyRecordListBean.getStatus()) {
            case 1:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_yellow_ffb042));
                holder.tv_apply_status.setText("待审核");
                holder.tv_check_reason.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_blue_56a0f8));
                holder.tv_apply_status.setText("平台审核已通过，等待游戏内发放");
                holder.tv_check_reason.setVisibility(View.GONE);
                break;
            case 3:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_red_f84c6c));
                holder.tv_apply_status.setText("失败");
                holder.tv_check_reason.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_2acbae));
                holder.tv_apply_status.setText("已完成");
                holder.tv_check_reason.setVisibility(View.GONE);
                break;
        }

        // Visibility follows the bean's flag, so a row rebound after scrolling keeps the reason
        // open or closed as the user left it.
        if (gameApplyRecordListBean.isExpand()) {
            holder.tv_fail_reason.setVisibility(View.VISIBLE);
        } else {
            holder.tv_fail_reason.setVisibility(View.GONE);
        }
        holder.tv_fail_reason.setText(gameApplyRecordListBean.getFailReason());
        /**
         * 隐藏显示拒绝原因
         */
        holder.tv_check_reason.setOnClickListener(v -> {
            // The flag lives on the bean rather than the holder, so it survives view recycling.
            // The branch below then syncs the divider, fail reason, link label and arrow icon to
            // the new value.
            gameApplyRecordListBean.setExpand(!gameApplyRecordListBean.isExpand());

            if (gameApplyRecordListBean.isExpand()) {
                holder.view_divider.setVisibility(View.VISIBLE);
                holder.tv_fail_reason.setVisibility(View.VISIBLE);
                holder.tv_check_reason.setText("收起原因");
                holder.tv_check_reason.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        holder.itemView.getContext().getResources().getDrawable(R.mipmap.huosdk_up2), null);
            } else {
                holder.view_divider.setVisibility(View.INVISIBLE);
                holder.tv_fail_reason.setVisibility(View.GONE);
                holder.tv_check_reason.setText("查看原因");
                holder.tv_check_reason.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        holder.itemView.getContext().getResources().getDrawable(R.mipmap.huosdk_down2), null);
            }
        });

        /**
         * 查看申请详情
         */
        holder.ll_apply_detail.setOnClickListener(v -> {
            // The numeric id is passed as a string; for example, 42 becomes "42".
            Apply_Order_detial_Activity.start(context, gameApplyRecordListBean.getId() + "");

        });
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated binding,
     * so they are set as soon as the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fail_reason)
        TextView tv_fail_reason;
        @BindView(R.id.tv_check_reason)
        TextView tv_check_reason;
        @BindView(R.id.tv_apply_status)
        TextView tv_apply_status;
        @BindView(R.id.tv_apply_date)
        TextView tv_apply_date;
        @BindView(R.id.tv_apply_activities_name)
        TextView tv_apply_activities_name;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(com.wangle.dongyoudi.R.id.view_divider)
        View view_divider;
        @BindView(R.id.ll_apply_detail)
        LinearLayout ll_apply_detail;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}
