/*
 * Inflates the dialog layout and collects its five children into final fields: inflate builds the
 * view tree and bind finds each child by id. bind is the one place instances are made, through the
 * private constructor, and it refuses a tree missing any child. Callers use getRoot for the
 * LinearLayout root and the public fields for the children.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
/**
 * Binding of the half-price coupon purchase record dialog (layout_honor_vip_half_coupon_buy_record_dialog.xml); every child is required.
 */
public final class LayoutHonorVipHalfCouponBuyRecordDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type, so any kind of view with this id binds.
     */
    @NonNull
    public final View blankArea;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutHonorVipHalfCouponBuyRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull View blankArea, @NonNull LinearLayout contentLayout, @NonNull ImageView btnClose, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.blankArea = blankArea;
        this.contentLayout = contentLayout;
        this.btnClose = btnClose;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorVipHalfCouponBuyRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorVipHalfCouponBuyRecordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent for its layout params but never attached there; attachToParent
        // true adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_honor_vip_half_coupon_buy_record_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in order; the first one missing is reported by name.
     */
    @NonNull
    public static LayoutHonorVipHalfCouponBuyRecordDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Each check breaks out of this labeled block with missingId already naming the view that
        // failed; only finding all five reaches the return inside.
        missingId: {
            missingId = "blankArea";
            View blankArea = rootView.findViewById(R.id.blank_area);
            if (blankArea == null) {
                break missingId;
            }

            missingId = "contentLayout";
            // A view with this id but of another type fails the cast with ClassCastException, not
            // the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            missingId = "btnClose";
            ImageView btnClose = (ImageView) rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                break missingId;
            }

            missingId = "swipeRefreshLayout";
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws.
            return new LayoutHonorVipHalfCouponBuyRecordDialogBinding((LinearLayout) rootView, blankArea, contentLayout, btnClose, swipeRefreshLayout, recyclerView);
        }
        // With no btn_close, the message ends in btnClose, the field name, not the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
