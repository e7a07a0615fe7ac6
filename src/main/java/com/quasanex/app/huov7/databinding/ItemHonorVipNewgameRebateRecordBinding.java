/*
 * Binds a rebate record list item's child views to typed fields. inflate builds the view tree from
 * the item layout without attaching it, optionally adds it to the parent, and then passes it to
 * bind. bind looks up each required child by ID in a fixed order. It either builds the binding or
 * throws with the name of the first view it could not find. The final fields are set once in the
 * private constructor, so one binding belongs to one inflated item view.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemHonorVipNewgameRebateRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout middleContainer;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvRechargeAmount;
    @NonNull
    public final TextView tvTime;

    private ItemHonorVipNewgameRebateRecordBinding(@NonNull LinearLayout root, @NonNull LinearLayout middleContainer, @NonNull LinearLayout rightContainer, @NonNull TextView content, @NonNull TextView date, @NonNull TextView gameName, @NonNull TextView rechargeAmount, @NonNull TextView time) {
        this.root = root;
        this.middleContainer = middleContainer;
        this.tvContent = content;
        this.tvDate = date;
        this.tvGameName = gameName;
        this.tvRechargeAmount = rechargeAmount;
        this.tvTime = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHonorVipNewgameRebateRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind gets the
        // item's own root, not the parent. When attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_honor_vip_newgame_rebate_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHonorVipNewgameRebateRecordBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingView;
        // Any failed lookup breaks out of this labeled block and skips the constructor call, with
        // missingView already holding that lookup's name. For example, if tv_content was found but
        // tv_date was not, missingView is "tvDate" and the exception message ends with "tvDate".
        missingId: {
            missingView = "llMiddleContainer";
            LinearLayout middleContainer = rootView.findViewById(R.id.ll_middle_container);
            if (middleContainer == null) {
                break missingId;
            }

            missingView = "llRightContainer";
            LinearLayout rightContainer = rootView.findViewById(R.id.ll_right_container);
            if (rightContainer == null) {
                break missingId;
            }

            missingView = "tvContent";
            TextView content = rootView.findViewById(R.id.tv_content);
            if (content == null) {
                break missingId;
            }

            missingView = "tvDate";
            TextView date = rootView.findViewById(R.id.tv_date);
            if (date == null) {
                break missingId;
            }

            missingView = "tvGameName";
            TextView gameName = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
            if (gameName == null) {
                break missingId;
            }

            missingView = "tvRechargeAmount";
            TextView rechargeAmount = rootView.findViewById(R.id.tv_recharge_amount);
            if (rechargeAmount == null) {
                break missingId;
            }

            missingView = "tvTime";
            TextView time = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_time);
            if (time == null) {
                break missingId;
            }

            // The root view is cast to LinearLayout, so the layout's top-level view must be a
            // LinearLayout or this cast throws ClassCastException.
            return new ItemHonorVipNewgameRebateRecordBinding((LinearLayout) rootView, middleContainer,
                    rightContainer, content, date, gameName, rechargeAmount, time);
        }
        // Only a break from the labeled block reaches this line, so missingView is always set to
        // the first absent view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
