/*
 * Shows the free-coupon card: a four-column grid of coupons from the bean's data plus an entry row
 * that opens the coupon-snatching screen. The grid's layout manager is set once per holder; each
 * bind attaches a new CouponItemAdapter and resets the click listener.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 免费领券
 */
public class FreeCouponWelfareProvider extends ItemViewProvider<FreeCouponWelfareBean, FreeCouponWelfareProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_freecoupon_welfare, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull FreeCouponWelfareBean platformWelfareBean) {
        // Set on every bind, replacing the earlier listener; isFastClick500 drops repeated taps so
        // one tap opens one screen.
        viewHolder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    SnatchCouponActivity.start(viewHolder.itemView.getContext());
                }
            }
        });

        viewHolder.bindCoupons(platformWelfareBean);
    }

    /**
     * Shared by the provider rather than held per holder, so it points at the adapter from
     * whichever holder was bound most recently.
     */
    CouponItemAdapter couponAdapter;

    class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerLike;
        LinearLayout couponLayout;
        Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerLike = itemView.findViewById(R.id.recycler_like);
            couponLayout = itemView.findViewById(R.id.ll_into_coupon);
            context = itemView.getContext();

            // Layout manager and nested-scrolling flag are set once here, so bindCoupons only
            // needs to swap the adapter.
            recyclerLike.setLayoutManager(new MyGridLayoutManager(context, 4));
            recyclerLike.setNestedScrollingEnabled(false);
        }

        public void bindCoupons(FreeCouponWelfareBean data) {
            couponAdapter = new CouponItemAdapter(data.getData());
            recyclerLike.setAdapter(couponAdapter);

        }
    }
}
