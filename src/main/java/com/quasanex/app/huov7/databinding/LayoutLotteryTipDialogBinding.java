/*
 * Holds the image, title, description and confirm text of the lottery result dialog. Both inflate
 * overloads inflate the layout without attaching and hand the root to bind. bind looks up all four
 * children by id and throws naming the first absent one. getRoot is the LinearLayout that a dialog
 * sets as its content.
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
 * Binding of the lottery result dialog (layout_lottery_tip_dialog.xml); every child is required.
 */
public final class LayoutLotteryTipDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvConfirm;

    private LayoutLotteryTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLotteryTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLotteryTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so root is the inflated LinearLayout; addView then
        // attaches it if the caller asked.
        View root = inflater.inflate(R.layout.layout_lottery_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in order; the first one missing is reported by name.
     */
    @NonNull
    public static LayoutLotteryTipDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // The name is assigned before each lookup, so the throw below reports the first null. For
        // example, with iv_image and tv_title present but tv_desc absent, the message ends in
        // tvDesc.
        missingId: {
            missingId = "ivImage";
            ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            // Casting rootView ties bind to this layout's LinearLayout root; any other root type
            // throws ClassCastException.
            return new LayoutLotteryTipDialogBinding((LinearLayout) rootView, ivImage, tvTitle, tvDesc, tvConfirm);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
