/*
 * Binds the fragment_honor_vip_double_card layout: inflate creates the tree and bind looks up five
 * children by id, nesting each lookup inside the success of the previous one. Only when all are
 * found does it build the binding, which exposes the double card RecyclerView and rebate record
 * TextView with the LinearLayout root; a missing view ends bind with a NullPointerException naming
 * it.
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
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * @Description: 双倍卡
 */

public final class FragmentHonorVipDoubleCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView doubleCardList;

    @NonNull
    public final TextView rebateRecordText;


    /**
     * Private and called only by bind once every argument is known to be non-null.
     */
    private FragmentHonorVipDoubleCardBinding(@NonNull LinearLayout root,
                @NonNull ImageView ivShowAllRebate,
                @NonNull ImageView ivTop,
                @NonNull RecyclerView doubleCardList,
                @NonNull TextView rebateRecordText,
                @NonNull TextView tvTime) {
        this.root = root;
        this.doubleCardList = doubleCardList;
        this.rebateRecordText = rebateRecordText;
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentHonorVipDoubleCardBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflated unattached so the result is the layout root rather than parent, matching the
        // LinearLayout cast in bind.
        View view = inflater.inflate(R.layout.fragment_honor_vip_double_card, parent, false);
        // A null parent with attachToParent true would fail on addView, so callers attaching must
        // pass a parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHonorVipDoubleCardBinding bind(@NonNull View view) {

        String missingId;

        // Checks run iv_show_all_rebate, iv_top, rlv_double_card_list, tv_rebate_record, tv_time;
        // one null stops the rest from being looked up.
        ImageView ivShowAllRebate = view.findViewById(R.id.iv_show_all_rebate);
        if (ivShowAllRebate == null) {
            missingId = "ivShowAllRebate";
        } else {
            ImageView ivTop = view.findViewById(R.id.iv_top);
            if (ivTop == null) {
                missingId = "ivTop";
            } else {
                RecyclerView doubleCardList = view.findViewById(R.id.rlv_double_card_list);
                if (doubleCardList == null) {
                    missingId = "rlvDoubleCardList";
                } else {
                    TextView rebateRecordText = view.findViewById(R.id.tv_rebate_record);
                    if (rebateRecordText == null) {
                        missingId = "tvRebateRecord";
                    } else {
                        TextView tvTime = view.findViewById(com.wangle.dongyoudi.R.id.tv_time);
                        if (tvTime == null) {
                            missingId = "tvTime";
                        } else {
                            return new FragmentHonorVipDoubleCardBinding((LinearLayout) view,
                                    ivShowAllRebate, ivTop, doubleCardList, rebateRecordText,
                                    tvTime);
                        }
                    }
                }
            }
        }

        // Example: if only tv_rebate_record is absent, three lookups succeed and the message is
        // "Missing required view with ID: tvRebateRecord".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
