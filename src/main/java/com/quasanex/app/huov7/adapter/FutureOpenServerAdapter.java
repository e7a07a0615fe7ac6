/*
 * Lists games with upcoming server openings in a RecyclerView. onCreateViewHolder inflates the
 * item layout, ButterKnife binds its views into the ViewHolder, and onBindViewHolder fills them
 * from the StartServerGameBean at that position. Each row shows the icon, an optional VIP label,
 * the game and server names and a formatted open time, and a click opens the game's detail page by
 * its game id. The list given to the constructor is kept by reference, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * 即将开服Adapter
 */
public class FutureOpenServerAdapter extends RecyclerView.Adapter<FutureOpenServerAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; getItemCount and binding read it directly, so it must
     * not be null.
     */
    List<StartServerGameBean> data;

    public FutureOpenServerAdapter(List<StartServerGameBean> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener created below can capture the bean for this row.
        final StartServerGameBean bean = data.get(position);
        GlideUtils.loadImage(holder.iv_game_icon, bean.getIcon(), R.mipmap.default_icon_2, 8.0F);
        String vipLabel = bean.getVipLabel();
        // An empty or null label hides the badge; holders are recycled, so the other branch must
        // set VISIBLE again.
        if (TextUtils.isEmpty(vipLabel)) {
            holder.tv_vip_level.setVisibility(View.GONE);
        } else {
            holder.tv_vip_level.setVisibility(View.VISIBLE);
            holder.tv_vip_level.setText(vipLabel);
        }
        holder.tv_game_name.setText(bean.getGameName());
        holder.tv_game_zone.setText(bean.getSerName());

        // getStartTime is read as seconds and multiplied by 1000 to get milliseconds, e.g. "90"
        // becomes 90000. A null or non-numeric value makes Long.valueOf throw; the exception is
        // caught and leaves this null.
        String openServerTime = null;
        try {
            openServerTime = DateUtil.formatTimeMillis(Long.valueOf(bean.getStartTime()) * 1000, "MM-dd HH:mm");
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Both a parse failure and a null result from the formatter land here; the text is always
        // reset so a recycled row never shows a previous game's time.
        if (null == openServerTime) {
            holder.tv_open_time.setText("");
        } else {
            holder.tv_open_time.setText(openServerTime + "开服");
        }
        // 设置背景颜色
        holder.ll_container.setBackgroundColor(
            holder.itemView.getContext().getResources().getColor(R.color.color_63c2b9)
        );
        // A fresh listener is attached on each bind, so a click always uses the bean currently
        // shown in this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(), bean.getGameId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_future_open_server, viewGroup, false));
    }


    /**
     * Non-static inner holder whose package-visible fields are assigned by its binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;

        @BindView(R.id.tv_vip_level)
        TextView tv_vip_level;

        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R.id.tv_game_zone)
        TextView tv_game_zone;

        @BindView(R.id.tv_open_time)
        TextView tv_open_time;

        @BindView(R.id.ll_container)
        View ll_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
