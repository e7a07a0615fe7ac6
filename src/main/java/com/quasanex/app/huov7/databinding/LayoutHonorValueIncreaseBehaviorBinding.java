/*
 * Turns an inflated view with a CardView root into a binding that exposes the
 * tv_honor_vip_increase_behavior TextView. The id is resolved through the R class imported at the
 * top rather than this package's own R. bind is the only way to create an instance, so inflation
 * is left to the caller.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wangle.dongyoudi.R;

public final class LayoutHonorValueIncreaseBehaviorBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvHonorVipIncreaseBehavior;

    private LayoutHonorValueIncreaseBehaviorBinding(@NonNull CardView rootView,
            @NonNull TextView tvHonorVipIncreaseBehavior) {
        this.rootView = rootView;
        this.tvHonorVipIncreaseBehavior = tvHonorVipIncreaseBehavior;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorValueIncreaseBehaviorBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvHonorVipIncreaseBehavior";
            TextView tvHonorVipIncreaseBehavior = (TextView) rootView.findViewById(R.id.tv_honor_vip_increase_behavior);
            if (tvHonorVipIncreaseBehavior == null) {
                break missingId;
            }

            // The root must be a CardView, or the cast throws ClassCastException even though the
            // child lookup succeeded.
            return new LayoutHonorValueIncreaseBehaviorBinding((CardView) rootView,
                    tvHonorVipIncreaseBehavior);
        }
        // Reached only when the single lookup fails, so the message always names
        // tvHonorVipIncreaseBehavior.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
