/*
 * Lists the gifts from CheckGiftResultBean entries, one item_new_user_get_gift row each, with the
 * entry's remark as the title, an icon picked by type, and a status label. Types ptb and coupon
 * get a red 查看 label that opens CouponActivity, and every other type gets a grey 已领取 label with no
 * listener set in this bind. No callback interface is exposed: navigation starts directly from the
 * tapped view's context.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.newusergift.model.CheckGiftResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class NewUserGiftAdapter extends RecyclerView.Adapter<NewUserGiftAdapter.ViewHolder> {
    List<CheckGiftResultBean> items;

    public NewUserGiftAdapter(List<CheckGiftResultBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with an empty string makes a null remark show as the text null instead of
        // passing null to setText.
        holder.titleView.setText(items.get(position).getRemark() + "");
        // The literal is the receiver in each check here, so a null type reaches the last branch.
        // Score, vip and ptb have their own images, and any other type, coupon included, gets the
        // money icon.
        if ("score".equals(items.get(position).getType())) {
            GlideUtils.loadResource(holder.iconView, R.mipmap.new_user_gift_score_icon);
        } else if ("vip".equals(items.get(position).getType())) {
            GlideUtils.loadResource(holder.iconView, R.mipmap.new_user_gift_vip_icon);
        } else if ("ptb".equals(items.get(position).getType())) {
            GlideUtils.loadResource(holder.iconView, R.mipmap.new_user_gift_cash_icon);
        } else {
            GlideUtils.loadResource(holder.iconView, R.mipmap.new_user_gift_money_icon);
        }

        // Here equals is called on getType(), so a null type throws at this line even though the
        // icon checks above accepted it.
        if (items.get(position).getType().equals("ptb") || items.get(position).getType().equals("coupon")) {
            holder.statusView.setText("查看");
            holder.statusView.setTextColor(Color.parseColor("#FFFF334A"));
            holder.statusView.setBackgroundDrawable(holder.statusView.getContext().getResources().getDrawable(R.drawable.new_user_gift_check));
            holder.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.isFastClick1000()) {
                        return;
                    }
                    // Uses the tapped view's context to open the coupon screen, after the
                    // fast-click check has dropped repeat taps.
                    CouponActivity.start(v.getContext());
                }
            });
        } else {
            // The received state uses grey text on the uncheck background, the opposite of the red
            // label on the check background above.
            holder.statusView.setText("已领取");
            holder.statusView.setTextColor(Color.parseColor("#FF999999"));
            holder.statusView.setBackgroundDrawable(holder.statusView.getContext().getResources().getDrawable(R.drawable.new_user_gift_uncheck));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_get_gift, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;
        TextView statusView;

        /**
         * Caches the three child views once per inflated row; tv_status is resolved through a
         * different package's R class than the other two ids.
         */
        ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            iconView = view.findViewById(R.id.iv_icon);
            statusView = view.findViewById(com.wangle.dongyoudi.R.id.tv_status);
        }
    }
}
