/*
 * Binds the fragment_honor_vip_customize_welfare layout. bind checks iv_huodong, iv_top,
 * ll_no_data_container and tv_upgrade_tip in that order and throws NullPointerException naming the
 * first one absent; when all four exist it builds a binding whose public fields are the huodong
 * image and the no-data LinearLayout, beside the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * @Description: 定制福利
 */

public final class FragmentHonorVipCustomizeWelfareBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView huodongImage;

    @NonNull
    public final LinearLayout noDataContainer;


    /**
     * Reached only through bind, so every argument has already been checked for null.
     */
    private FragmentHonorVipCustomizeWelfareBinding(@NonNull LinearLayout root,
                @NonNull ImageView huodongImage,
                @NonNull ImageView ivTop,
                @NonNull LinearLayout noDataContainer,
                @NonNull TextView tvUpgradeTip) {
        this.root = root;
        this.huodongImage = huodongImage;
        this.noDataContainer = noDataContainer;
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentHonorVipCustomizeWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind later casts
        // to LinearLayout.
        View view = inflater.inflate(R.layout.fragment_honor_vip_customize_welfare, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHonorVipCustomizeWelfareBinding bind(@NonNull View view) {

        String missingId;

        ImageView huodongImage = view.findViewById(R.id.iv_huodong);
        if (huodongImage == null) {
            missingId = "ivHuodong";
        } else {
            ImageView ivTop = view.findViewById(R.id.iv_top);
            if (ivTop == null) {
                missingId = "ivTop";
            } else {
                LinearLayout noDataContainer = view.findViewById(R.id.ll_no_data_container);
                if (noDataContainer == null) {
                    // The name reported is camel case, e.g. "llNoDataContainer" for the
                    // ll_no_data_container id.
                    missingId = "llNoDataContainer";
                } else {
                    TextView tvUpgradeTip = view.findViewById(R.id.tv_upgrade_tip);
                    if (tvUpgradeTip == null) {
                        missingId = "tvUpgradeTip";
                    } else {
                        return new FragmentHonorVipCustomizeWelfareBinding((LinearLayout) view,
                                huodongImage, ivTop, noDataContainer, tvUpgradeTip);
                    }
                }
            }
        }

        // Example: if iv_huodong and iv_top exist but ll_no_data_container does not, the message
        // ends with llNoDataContainer and tv_upgrade_tip is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
