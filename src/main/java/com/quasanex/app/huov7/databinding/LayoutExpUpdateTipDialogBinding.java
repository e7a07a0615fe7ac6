/*
 * Holds typed references to the LinearLayout root of layout_exp_update_tip_dialog and to three of
 * its children, so callers can reach them without repeated findViewById calls. Both inflate
 * overloads end in bind. bind looks up tv_close, tv_exp and tv_pre and builds the binding only
 * when all three exist. Every field is final and set once in the private constructor, so an
 * instance keeps the views found at bind time.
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
import com.quasanex.app.huov7.view.RaiseNumberAnimTextView;

public final class LayoutExpUpdateTipDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClose;

    /**
     * The field's type is RaiseNumberAnimTextView rather than TextView, so bind casts the tv_exp
     * view to that class. A layout with another view type under that id fails with
     * ClassCastException.
     */
    @NonNull
    public final RaiseNumberAnimTextView tvExp;

    @NonNull
    public final TextView tvPre;

    private LayoutExpUpdateTipDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvClose, @NonNull RaiseNumberAnimTextView tvExp,
            @NonNull TextView tvPre) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvExp = tvExp;
        this.tvPre = tvPre;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, but attachToRoot is always
        // false. Attaching is left to the addView below, which throws NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.layout_exp_update_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpUpdateTipDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            missingId = "tvClose";
            TextView tvClose = (TextView) rootView.findViewById(R.id.tv_close);
            if (tvClose == null) {
                break missingId;
            }

            missingId = "tvExp";
            RaiseNumberAnimTextView tvExp = (RaiseNumberAnimTextView) rootView.findViewById(R.id.tv_exp);
            if (tvExp == null) {
                break missingId;
            }

            missingId = "tvPre";
            TextView tvPre = (TextView) rootView.findViewById(R.id.tv_pre);
            if (tvPre == null) {
                break missingId;
            }

            return new LayoutExpUpdateTipDialogBinding((LinearLayout) rootView, tvClose, tvExp,
                    tvPre);
        }
        // Reached only through a break. For example, a layout without tv_pre yields "Missing
        // required view with ID: tvPre".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
