/*
 * Wraps an inflated view with a CardView root and exposes its tv_honor_vip_upgrade_and_downgrade
 * TextView. The id comes from the R class imported above instead of this package's own R. bind is
 * the only factory, so the caller inflates the layout and passes in its root.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wangle.dongyoudi.R;

public final class LayoutHonorValueUpgradeAndDowngradeBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvHonorVipUpgradeAndDowngrade;

    private LayoutHonorValueUpgradeAndDowngradeBinding(@NonNull CardView rootView,
            @NonNull TextView tvHonorVipUpgradeAndDowngrade) {
        this.rootView = rootView;
        this.tvHonorVipUpgradeAndDowngrade = tvHonorVipUpgradeAndDowngrade;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorValueUpgradeAndDowngradeBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvHonorVipUpgradeAndDowngrade";
            TextView tvHonorVipUpgradeAndDowngrade = (TextView) rootView.findViewById(R.id.tv_honor_vip_upgrade_and_downgrade);
            if (tvHonorVipUpgradeAndDowngrade == null) {
                break missingId;
            }

            // The cast requires a CardView root; any other root type throws ClassCastException
            // after the TextView was found.
            return new LayoutHonorValueUpgradeAndDowngradeBinding((CardView) rootView,
                    tvHonorVipUpgradeAndDowngrade);
        }
        // Reached only when the lookup fails, so the message always names
        // tvHonorVipUpgradeAndDowngrade.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
