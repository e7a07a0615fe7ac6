/*
 * Holds typed references to the five children of the prize record dialog: the outside area, the
 * content panel, the close image, and the pull-to-refresh layout wrapping the list. inflate
 * inflates the layout without attaching and hands the root to bind. bind resolves every child by
 * id before constructing the binding, so a finished binding has no null field.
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
 * Binding of the lottery prize record dialog (layout_honor_vip_win_prize_record_dialog.xml); every child is required.
 */
public final class LayoutHonorVipWinPrizeRecordDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View vOutside;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutHonorVipWinPrizeRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull View vOutside, @NonNull LinearLayout llContent, @NonNull ImageView ivClose, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.vOutside = vOutside;
        this.llContent = llContent;
        this.ivClose = ivClose;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorVipWinPrizeRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorVipWinPrizeRecordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always unattached so that the returned view is the layout root, not the
        // parent; attaching, when asked, happens by addView afterwards.
        View root = inflater.inflate(R.layout.layout_honor_vip_win_prize_record_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in order; the first one missing is reported by name.
     */
    @NonNull
    public static LayoutHonorVipWinPrizeRecordDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step records the field name first, so the break reports the exact view that is
        // absent. For example, if v_outside and ll_content exist but iv_close does not, the
        // message ends in ivClose and the later lookups are never made.
        missingId: {
            missingId = "vOutside";
            View vOutside = rootView.findViewById(R.id.v_outside);
            if (vOutside == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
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

            // The root is cast rather than looked up. Passing any view other than this layout's
            // LinearLayout root throws ClassCastException, not the named NullPointerException.
            return new LayoutHonorVipWinPrizeRecordDialogBinding((LinearLayout) rootView, vOutside, llContent, ivClose, swipeRefreshLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
