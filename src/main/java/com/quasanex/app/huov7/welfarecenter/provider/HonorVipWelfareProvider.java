/*
 * Shows the honor-VIP card, whose only behaviour is opening HonorVipCenterActivity from its
 * layout, with isFastClick500 dropping rapid repeat taps.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.quasanex.app.huov7.R;

import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.HonorVipWelfareBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 荣耀VIP
 */
public class HonorVipWelfareProvider extends ItemViewProvider<HonorVipWelfareBean, HonorVipWelfareProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_honorvip_welfare, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HonorVipWelfareBean platformWelfareBean) {
        // Set on every bind, replacing the previous listener; the bean is not read, so the card's
        // behaviour never depends on it.
        viewHolder.honorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    HonorVipCenterActivity.start(viewHolder.honorLayout.getContext());
                }
            }
        });
    }

    /**
     * Holds the one tappable layout looked up at creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout honorLayout;

        ViewHolder(View itemView) {
            super(itemView);
            honorLayout = itemView.findViewById(R.id.ll_honor);
        }
    }
}
