/*
 * Holds the three views of the level-upgrade tip dialog: the level image, the title and the check
 * text. Both inflate overloads inflate the layout unattached and go through bind, which finds each
 * child by id and fails on the first one missing. getRoot gives the LinearLayout to show.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
/**
 * Binding of the level-upgrade tip dialog (layout_honor_vip_upgrade_tip_dialog.xml); every child is required.
 */
public final class LayoutHonorVipUpgradeTipDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCheck;

    private LayoutHonorVipUpgradeTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel, @NonNull TextView tvTitle, @NonNull TextView tvCheck) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.tvTitle = tvTitle;
        this.tvCheck = tvCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorVipUpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorVipUpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so root stays
        // the layout's own LinearLayout for bind.
        View root = inflater.inflate(R.layout.layout_honor_vip_upgrade_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in order; the first one missing is reported by name.
     */
    @NonNull
    public static LayoutHonorVipUpgradeTipDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // A break skips the return and reaches the throw carrying the last name assigned; for
        // example, a missing tv_title throws with tvTitle.
        missingId: {
            missingId = "ivLevel";
            ImageView ivLevel = (ImageView) rootView.findViewById(R.id.iv_level);
            if (ivLevel == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvCheck";
            TextView tvCheck = (TextView) rootView.findViewById(R.id.tv_check);
            if (tvCheck == null) {
                break missingId;
            }

            // rootView itself is cast to LinearLayout, so bind accepts only this layout's root and
            // not a parent that contains it.
            return new LayoutHonorVipUpgradeTipDialogBinding((LinearLayout) rootView, ivLevel, tvTitle, tvCheck);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
