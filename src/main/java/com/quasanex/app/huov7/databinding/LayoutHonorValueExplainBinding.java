/*
 * Binds an already inflated view whose root is a CardView and finds the tv_honor_vip_explain
 * TextView inside it. The id comes from the R class imported here, not from this package's own R.
 * bind is the only factory, so callers inflate the layout themselves and pass its root.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wangle.dongyoudi.R;

public final class LayoutHonorValueExplainBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvHonorVipExplain;

    private LayoutHonorValueExplainBinding(@NonNull CardView rootView,
            @NonNull TextView tvHonorVipExplain) {
        this.rootView = rootView;
        this.tvHonorVipExplain = tvHonorVipExplain;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorValueExplainBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvHonorVipExplain";
            TextView tvHonorVipExplain = (TextView) rootView.findViewById(R.id.tv_honor_vip_explain);
            if (tvHonorVipExplain == null) {
                break missingId;
            }

            // The cast requires the passed root to be a CardView; any other type throws
            // ClassCastException after the child was found.
            return new LayoutHonorValueExplainBinding((CardView) rootView, tvHonorVipExplain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
