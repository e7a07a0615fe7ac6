/*
 * Binds the RelativeLayout root of layout_get_recharge_card_success_dialog with its tv_cdkey,
 * tv_copy and tv_game_detail text views. The inflate overloads inflate the layout and hand the
 * root to bind. bind checks four children in a fixed order and constructs the binding only when
 * every one is present. The root is kept in a final field and returned by getRoot.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class LayoutGetRechargeCardSuccessDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCdkey;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvGameDetail;

    private LayoutGetRechargeCardSuccessDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull TextView tvCdkey, @NonNull TextView tvCopy,
            @NonNull TextView tvGameDetail) {
        this.rootView = rootView;
        this.tvCdkey = tvCdkey;
        this.tvCopy = tvCopy;
        this.tvGameDetail = tvGameDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGetRechargeCardSuccessDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGetRechargeCardSuccessDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens through addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_get_recharge_card_success_dialog, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGetRechargeCardSuccessDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // ll_container is checked first. A layout lacking both it and tv_cdkey therefore
            // reports llContainer, not tvCdkey.
            missingId = "llContainer";
            LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
            if (llContainer == null) {
                break missingId;
            }

            missingId = "tvCdkey";
            TextView tvCdkey = (TextView) rootView.findViewById(R.id.tv_cdkey);
            if (tvCdkey == null) {
                break missingId;
            }

            missingId = "tvCopy";
            TextView tvCopy = (TextView) rootView.findViewById(R.id.tv_copy);
            if (tvCopy == null) {
                break missingId;
            }

            missingId = "tvGameDetail";
            TextView tvGameDetail = (TextView) rootView.findViewById(R.id.tv_game_detail);
            if (tvGameDetail == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout. Any other root
            // type throws ClassCastException here, after all four lookups have succeeded.
            return new LayoutGetRechargeCardSuccessDialogBinding((RelativeLayout) rootView,
                    llContainer, tvCdkey, tvCopy, tvGameDetail);
        }
        // missingId holds the name assigned just before the failed lookup. For example, a missing
        // tv_copy gives "Missing required view with ID: tvCopy".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
