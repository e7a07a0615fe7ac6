/*
 * Binds MainMakeMoneyFragment's four text views for ButterKnife and routes invite-button clicks to
 * the fragment's onClick through a debounced listener. unbind nulls the fields, detaches the
 * listener and throws if called twice.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainMakeMoneyFragment_ViewBinding implements Unbinder {
    private MainMakeMoneyFragment target;

    /**
     * Kept so unbind can detach the invite listener.
     */
    private View viewInvite;

    @UiThread
    public MainMakeMoneyFragment_ViewBinding(final MainMakeMoneyFragment target, View source) {
        this.target = target;

        View view;
        // tv_des, tvIncome and tvFriends need no listener and are looked up by id and cast in one
        // step.
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        viewInvite = view;
        // Debouncing keeps a double tap from running the login check and opening two dialogs.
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
        MainMakeMoneyFragment target = this.target;
        // The target is nulled before the fields, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_des = null;
        target.tvIncome = null;
        target.tvFriends = null;
        target.tvInvite = null;

        viewInvite.setOnClickListener(null);
        viewInvite = null;
    }
}
