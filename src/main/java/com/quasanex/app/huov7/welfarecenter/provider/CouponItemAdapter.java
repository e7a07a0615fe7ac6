/*
 * Adapts the free-coupon items to a RecyclerView. Each row inflates item_freecoupon_layout, loads
 * the game icon through GlideUtils with a default image, and shows a shortened game name and the
 * amount. Tapping a row opens the game's detail screen by id. The list passed to the constructor
 * is used directly, so changes to it show up only once the caller notifies the adapter.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;

import java.util.ArrayList;

public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.ViewHolder> {
    ArrayList<FreeCouponWelfareBean.WelfareCenterCouponItembean> couponItems;

    public CouponItemAdapter(ArrayList<FreeCouponWelfareBean.WelfareCenterCouponItembean> couponItems) {
        this.couponItems = couponItems;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtils.loadRoundedOrGif(holder.gameIcon, couponItems.get(position).getIcon(), R.mipmap.default_icon_2);
        // Names longer than 5 characters are cut to the first 5 plus "...". For example, a
        // 7-character name shows its first 5 characters followed by "...". gameName must not be
        // null.
        holder.gameName.setText(couponItems.get(position).getGameName().length() > 5 ? couponItems.get(position).getGameName().substring(0, 5) + "..." : couponItems.get(position).getGameName());
        holder.sumAmount.setText("送" + couponItems.get(position).getSumAmount() + "元");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen only when CommonUtil.isFastClick500() returns false.
                if (!CommonUtil.isFastClick500()) {
                    // Uses the position captured at bind time to find the game id.
                    GameDetailActivity.start(holder.itemView.getContext(), couponItems.get(position).getGameId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return couponItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freecoupon_layout, parent, false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView gameIcon;
        TextView gameName;
        TextView sumAmount;

        ViewHolder(View itemView) {
            super(itemView);
            gameIcon = (ImageView) itemView.findViewById(R.id.iv_game_icon);
            gameName = (TextView) itemView.findViewById(R.id.tv_name);
            sumAmount = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
