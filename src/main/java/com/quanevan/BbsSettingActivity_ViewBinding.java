/*
 * Connects BbsSettingActivity's annotated fields to views found under a given root view, and sends
 * the five clickable ones to the activity's onClick. The constructor looks up each id with
 * Utils.findRequiredView or findRequiredViewAsType, casts the result to the field's type, and
 * passes a text naming the field for the lookup. References to the clickable views are kept only
 * so unbind can remove their listeners later. unbind clears everything, and calling it a second
 * time throws IllegalStateException.
 */
package com.quanevan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class BbsSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value here is what marks the bindings as already cleared.
     */
    private BbsSettingActivity target;
    /**
     * Kept only so unbind can remove this view's click listener; the four view fields below serve
     * the same purpose.
     */
    private View ivTitleLeftView;
    private View tvTitleRightView;
    private View llClearCacheView;
    private View llAccountManageView;
    private View llPlatformFeedbackView;

    @UiThread
    public BbsSettingActivity_ViewBinding(BbsSettingActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and onClick because this one view is both assigned
        // to a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // Each listener is a DebouncingOnClickListener that forwards to the activity's onClick, so
        // the id switch there picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These ids come from a different R class than the title-bar ids above, matching the mixed
        // resource classes in the activity's annotations.
        target.activitySetting = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_clear_cache, "field 'llClearCache' and method 'onClick'");
        target.llClearCache = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
        llClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_account_manage, "field 'llAccountManage' and method 'onClick'");
        target.llAccountManage = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_account_manage, "field 'llAccountManage'", LinearLayout.class);
        llAccountManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_platform_feedback, "field 'llPlatformFeedback' and method 'onClick'");
        target.llPlatformFeedback = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_platform_feedback, "field 'llPlatformFeedback'", LinearLayout.class);
        llPlatformFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvVersionName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the target's view fields can still be
        // cleared through it.
        BbsSettingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.activitySetting = null;
        target.tvCacheSize = null;
        target.llClearCache = null;
        target.llAccountManage = null;
        target.llPlatformFeedback = null;
        target.tvVersionName = null;
        // Each listener is detached before its reference is dropped, so the views stop calling
        // back into the activity.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        llClearCacheView.setOnClickListener(null);
        llClearCacheView = null;
        llAccountManageView.setOnClickListener(null);
        llAccountManageView = null;
        llPlatformFeedbackView.setOnClickListener(null);
        llPlatformFeedbackView = null;
    }
}
