/*
 * Binds the share dialog layout to ShareToMakeMoneyDialogUtil for ButterKnife and routes option
 * clicks to its onClick. The constructor looks up each required view by id, stores the five option
 * rows in the util's fields, and gives each one a DebouncingOnClickListener. It also keeps its own
 * references so unbind can later null the util's fields and detach every listener. unbind works
 * once and throws on a second call.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShareToMakeMoneyDialogUtil_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already cleared.
     */
    private ShareToMakeMoneyDialogUtil target;

    /**
     * Held only so unbind can remove the click listeners from the same views.
     */
    private View viewWx;
    private View viewWxCircle;
    private View viewQq;
    private View viewQzone;
    private View viewCopy;

    @UiThread
    public ShareToMakeMoneyDialogUtil_ViewBinding(final ShareToMakeMoneyDialogUtil target, View source) {
        this.target = target;

        View view;
        // Only looked up here with no listener; showDialog attaches its dismiss handler.
        // findRequiredView fails with the given description if the id is missing from the layout.
        target.space_top = Utils.findRequiredView(source, R.id.space_top, "field 'space_top'");
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        viewWx = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
        // shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_circle, "field 'llWxCircle' and method 'onClick'");
        target.llWxCircle = Utils.castView(view, R.id.ll_wx_circle, "field 'llWxCircle'", LinearLayout.class);
        viewWxCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onClick'");
        target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        viewQzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The copy row follows the same lookup, cast and debounced listener pattern as the four
        // share rows.
        view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
        target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareToMakeMoneyDialogUtil target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space_top = null;
        target.llWx = null;
        target.llWxCircle = null;
        target.llQq = null;
        target.llQzone = null;
        target.llCopy = null;

        // Removing each listener drops the anonymous listener's reference to the util along with
        // the view reference.
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewWxCircle.setOnClickListener(null);
        viewWxCircle = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewQzone.setOnClickListener(null);
        viewQzone = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
