/*
 * Wraps the LinearLayout root of layout_halfprice_buy_coupon_dialog with two image views, a title
 * TextView and a LollipopFixedWebView. Both inflate overloads inflate the layout, optionally
 * attach it to the given parent and pass the root to bind. bind fetches the four children in order
 * and throws NullPointerException naming the first one not found. The fields are final and
 * assigned once in the private constructor.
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
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public final class LayoutHalfpriceBuyCouponDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final TextView tvTitle;

    /**
     * The field is declared as LollipopFixedWebView, so the view with id webview must be that
     * class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final LollipopFixedWebView webview;

    private LayoutHalfpriceBuyCouponDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivTitleLeft, @NonNull TextView tvTitle,
            @NonNull LollipopFixedWebView webview) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTitleLeft = ivTitleLeft;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHalfpriceBuyCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHalfpriceBuyCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. With attachToRoot true the inflater
        // would return the parent, so passing false ensures bind always receives the layout's own
        // root.
        View root = inflater.inflate(R.layout.layout_halfprice_buy_coupon_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null. The
            // one-argument inflate cannot hit this because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHalfpriceBuyCouponDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivTitleLeft";
            // This id is read from the com.wangle.dongyoudi R class, while the other ids here come
            // from com.quasanex.app.huov7.R. A change to the iv_titleLeft id must be made in that
            // class.
            ImageView ivTitleLeft = (ImageView) rootView.findViewById(com.wangle.dongyoudi.R.id.iv_titleLeft);
            if (ivTitleLeft == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "webview";
            LollipopFixedWebView webview = (LollipopFixedWebView) rootView.findViewById(R.id.webview);
            if (webview == null) {
                break missingId;
            }

            // The children go to the constructor in its parameter order. The root cast requires a
            // LinearLayout at the top of the layout.
            return new LayoutHalfpriceBuyCouponDialogBinding((LinearLayout) rootView, ivClose,
                    ivTitleLeft, tvTitle, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
