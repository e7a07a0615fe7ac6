/*
 * Binds the LinearLayout root of layout_honor_vip_double_card_buy_record_dialog, using the same
 * child ids and public fields as the detail-record dialog binding: iv_close, rl_container,
 * rlv_honor_vip_detail_record, space_top and swrefresh. Both inflate overloads end in bind. bind
 * requires seven children, including ll_top_container and tv_title, to be found in order before
 * the private constructor runs. All public fields are final.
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

public final class LayoutHonorVipDoubleCardBuyRecordDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundAngleRelativeLayout rlContainer;

    /**
     * Bound from the rlv_honor_vip_detail_record id, the same id name the detail-record binding
     * uses.
     */
    @NonNull
    public final RecyclerView rlvHonorVipDetailRecord;

    @NonNull
    public final View spaceTop;

    @NonNull
    public final SwipeRefreshLayout swrefresh;

    private LayoutHonorVipDoubleCardBuyRecordDialogBinding(@NonNull LinearLayout rootView,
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
    public static LayoutHonorVipDoubleCardBuyRecordDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorVipDoubleCardBuyRecordDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done by addView below, so a null parent
        // together with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_honor_vip_double_card_buy_record_dialog,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHonorVipDoubleCardBuyRecordDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "llTopContainer";
            LinearLayout llTopContainer = (LinearLayout) rootView.findViewById(R.id.ll_top_container);
            if (llTopContainer == null) {
                break missingId;
            }

            missingId = "rlContainer";
            // rl_container and, further down, swrefresh are resolved through a fully qualified R
            // class from another package rather than the imported one. Both ids must therefore
            // stay defined there.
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
            // No cast is applied, so a view of any type with id space_top satisfies this check.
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
            // This is the final lookup. A layout with every child except tv_title fails with the
            // message naming tvTitle.
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout. It runs only after all seven lookups pass, so a
            // wrong root type raises ClassCastException rather than the missing-view exception.
            return new LayoutHonorVipDoubleCardBuyRecordDialogBinding((LinearLayout) rootView,
                    ivClose, llTopContainer, rlContainer, rlvHonorVipDetailRecord, spaceTop,
                    swrefresh, tvTitle);
        }
        // missingId always holds the name assigned right before the failed findViewById. For
        // example, a missing swrefresh gives "Missing required view with ID: swrefresh".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
