/*
 * Shows the low-price and trade card with two tappable areas: one opens LuckyBuyActivity, the
 * other opens MainActivity with 3 as its second argument. Each click goes through
 * CommonUtil.isFastClick500, so a quick second tap is ignored. The bean is not read; only the
 * listeners are reset on each bind.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;

import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.LowPriceWelfareBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 交易行
 */
public class LowPriceWelfareProvider extends ItemViewProvider<LowPriceWelfareBean, LowPriceWelfareProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_lowprice_welfare, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull LowPriceWelfareBean platformWelfareBean) {
        // Listeners are reassigned on every bind, so a recycled holder never keeps more than one
        // per area.
        viewHolder.lowPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    LuckyBuyActivity.start(viewHolder.lowPriceLayout.getContext());
                }
            }
        });

        viewHolder.tradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    // The value 3 is passed through unchanged as MainActivity.start's second
                    // argument.
                    MainActivity.start(viewHolder.tradeLayout.getContext(), 3);
                }
            }
        });
    }

    /**
     * Looks up the two click targets once; they are different layout types, a LinearLayout and a
     * RelativeLayout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout tradeLayout;
        RelativeLayout lowPriceLayout;

        ViewHolder(View itemView) {
            super(itemView);
            tradeLayout = itemView.findViewById(R.id.ll_trade);
            lowPriceLayout = itemView.findViewById(R.id.ll_low_price);
        }
    }
}
