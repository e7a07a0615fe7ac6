/*
 * Binds the LinearLayout root of layout_honor_vip_detail_record_dialog with its iv_close button, a
 * RoundAngleRelativeLayout container, the rlv_honor_vip_detail_record RecyclerView, a space_top
 * view and a SwipeRefreshLayout. Both inflate overloads delegate to bind. bind checks seven
 * children in a fixed order and throws NullPointerException naming the first one absent. The
 * public final fields are set once by the private constructor.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class LayoutHonorVipDetailRecordDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundAngleRelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rlvHonorVipDetailRecord;

    /**
     * The field is typed as plain View, so bind applies no cast and accepts a view of any class
     * with id space_top.
     */
    @NonNull
    public final View spaceTop;

    @NonNull
    public final SwipeRefreshLayout swrefresh;

    private LayoutHonorVipDetailRecordDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llTopContainer,
            @NonNull RoundAngleRelativeLayout rlContainer,
            @NonNull RecyclerView rlvHonorVipDetailRecord, @NonNull View spaceTop,
            @NonNull SwipeRefreshLayout swrefresh, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlContainer = rlContainer;
        this.rlvHonorVipDetailRecord = rlvHonorVipDetailRecord;
        this.spaceTop = spaceTop;
        this.swrefresh = swrefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorVipDetailRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorVipDetailRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params for the root. Attachment is done by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_honor_vip_detail_record_dialog, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHonorVipDetailRecordDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            // ll_top_container must exist for bind to succeed. It is checked right after iv_close,
            // so a layout missing both reports ivClose.
            missingId = "llTopContainer";
            LinearLayout llTopContainer = (LinearLayout) rootView.findViewById(R.id.ll_top_container);
            if (llTopContainer == null) {
                break missingId;
            }

            missingId = "rlContainer";
            // rl_container and swrefresh ids come from com.wangle.dongyoudi.R, while the rest come
            // from com.quasanex.app.huov7.R. Renaming these ids means changing that class.
            RoundAngleRelativeLayout rlContainer = (RoundAngleRelativeLayout) rootView.findViewById(com.wangle.dongyoudi.R.id.rl_container);
            if (rlContainer == null) {
                break missingId;
            }

            missingId = "rlvHonorVipDetailRecord";
            RecyclerView rlvHonorVipDetailRecord = (RecyclerView) rootView.findViewById(R.id.rlv_honor_vip_detail_record);
            if (rlvHonorVipDetailRecord == null) {
                break missingId;
            }

            missingId = "spaceTop";
            View spaceTop = rootView.findViewById(R.id.space_top);
            if (spaceTop == null) {
                break missingId;
            }

            missingId = "swrefresh";
            SwipeRefreshLayout swrefresh = (SwipeRefreshLayout) rootView.findViewById(com.wangle.dongyoudi.R.id.swrefresh);
            if (swrefresh == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // tv_title is the last required lookup. A root holding every other child but this one
            // still fails, with the message naming tvTitle.
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout. Because it runs after all lookups, a wrong
            // root type shows up as ClassCastException only once every child id was found.
            return new LayoutHonorVipDetailRecordDialogBinding((LinearLayout) rootView, ivClose,
                    llTopContainer, rlContainer, rlvHonorVipDetailRecord, spaceTop, swrefresh,
                    tvTitle);
        }
        // Every break follows an assignment to missingId, so the message always names the lookup
        // that just failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
