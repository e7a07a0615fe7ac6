/*
 * Binds the fragment_honor_vip_birthday_welfare layout: inflate creates the tree and bind looks up
 * five children by id in a nested chain, stopping at the first one absent. When all exist, the
 * binding stores the LinearLayout root, the gift RecyclerView and three TextViews as public final
 * fields for the fragment to fill; otherwise bind throws NullPointerException naming the missing
 * view.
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
 * @Description: 生日福利
 */

public final class FragmentHonorVipBirthdayWelfareBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView birthdayGiftList;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView recordText;

    @NonNull
    public final TextView subtitleText;


    /**
     * Called only from bind, after every argument has been checked for null.
     */
    private FragmentHonorVipBirthdayWelfareBinding(@NonNull LinearLayout root,
                @NonNull ImageView ivTop,
                @NonNull RecyclerView birthdayGiftList,
                @NonNull TextView couponText,
                @NonNull TextView recordText,
                @NonNull TextView subtitleText) {
        this.root = root;
        this.birthdayGiftList = birthdayGiftList;
        this.couponText = couponText;
        this.recordText = recordText;
        this.subtitleText = subtitleText;
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentHonorVipBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Inflated detached so the returned view is the layout root that bind casts to
        // LinearLayout.
        View view = inflater.inflate(R.layout.fragment_honor_vip_birthday_welfare, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHonorVipBirthdayWelfareBinding bind(@NonNull View view) {

        String missingId;

        // Order of checks: iv_top, rlv_birthday_gift, tv_get_coupon, tv_get_record, tv_subtitle;
        // the first null ends the chain.
        ImageView ivTop = view.findViewById(R.id.iv_top);
        if (ivTop == null) {
            missingId = "ivTop";
        } else {
            RecyclerView birthdayGiftList = view.findViewById(R.id.rlv_birthday_gift);
            if (birthdayGiftList == null) {
                // Messages use camel-case names, so "rlvBirthdayGift" refers to the
                // rlv_birthday_gift id in the layout.
                missingId = "rlvBirthdayGift";
            } else {
                TextView couponText = view.findViewById(R.id.tv_get_coupon);
                if (couponText == null) {
                    missingId = "tvGetCoupon";
                } else {
                    TextView recordText = view.findViewById(R.id.tv_get_record);
                    if (recordText == null) {
                        missingId = "tvGetRecord";
                    } else {
                        TextView subtitleText = view.findViewById(R.id.tv_subtitle);
                        if (subtitleText == null) {
                            missingId = "tvSubtitle";
                        } else {
                            // The cast throws ClassCastException if view is not a LinearLayout.
                            return new FragmentHonorVipBirthdayWelfareBinding((LinearLayout) view,
                                    ivTop, birthdayGiftList, couponText, recordText, subtitleText);
                        }
                    }
                }
            }
        }

        // Example: a layout lacking only tv_subtitle passes four checks and ends here with
        // "Missing required view with ID: tvSubtitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
