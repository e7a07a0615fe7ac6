/*
 * Wires the views of ApplyRebateActivity's layout to its fields and routes their clicks to its
 * onClick, in the ButterKnife binding style. The constructor looks up each view by id in source,
 * casts it to the field's type and assigns it. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses this: it nulls every target
 * field, then detaches each listener through the kept views, and it can run only once per binding.
 * A missing id or a wrong view type makes the constructor throw, so the layout and the activity
 * fields must stay in step.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

/**
 * Implements Unbinder so the owner can release the views by calling unbind once it is done with
 * them.
 */
public class ApplyRebateActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared first thing in unbind; a null value marks the binding as
     * already released.
     */
    private ApplyRebateActivity target;

    /**
     * The clickable views are kept here rather than read back from target. unbind nulls the target
     * fields before it detaches listeners, and tv_id_explain has no target field at all.
     */
    private View viewIvTitleLeft;

    private View viewLlServer;

    private View viewLlRoleName;

    private View viewLlRoleId;

    private View viewLlOrder;

    private View viewBtnCommit;

    private View viewIvServerArray;

    private View viewIvRolenameArray;

    private View viewTvIdExplain;

    /**
     * Must run on the UI thread. target's onClick is the single handler for every clickable view,
     * so it has to tell them apart by view id.
     */
    @UiThread
    public ApplyRebateActivity_ViewBinding(final ApplyRebateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, 
                R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so changing the layout's view
        // type needs a matching change to the field type.
        target.ivTitleLeft = Utils.castView(view, 
                R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        // Saved so that unbind can remove the listener later.
        viewIvTitleLeft = view;
        // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs,
        // so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without click handling are looked up and cast in one step by
        // findRequiredViewAsType.
        target.tvTitleName = Utils.findRequiredViewAsType(source, 
                R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, 
                R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        // Some ids come from com.quasanex.app.huov7.R and others from the app R. Each must be in the
        // layout that is inflated, or the lookup throws.
        target.ivTitleDown = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 
                R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tv_select_date = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        target.etServer = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.et_server, "field 'etServer'", EditText.class);
        // Each clickable view repeats the same four steps: find it, cast it, keep it in a private
        // field, and attach a listener that forwards to target.onClick.
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.ll_server, "field 'llServer' and method 'onClick'");
        target.llServer = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.ll_server, "field 'llServer'", LinearLayout.class);
        viewLlServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etRoleName = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.et_role_name, "field 'etRoleName'", EditText.class);
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.ll_role_name, "field 'llRoleName' and method 'onClick'");
        target.llRoleName = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.ll_role_name, "field 'llRoleName'", LinearLayout.class);
        viewLlRoleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etRoleId = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.et_role_id, "field 'etRoleId'", EditText.class);
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.ll_role_id, "field 'llRoleId' and method 'onClick'");
        target.llRoleId = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.ll_role_id, "field 'llRoleId'", LinearLayout.class);
        viewLlRoleId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvOrder = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.tv_order, "field 'tvOrder'", TextView.class);
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.ll_order, "field 'llOrder' and method 'onClick'");
        target.llOrder = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        viewLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, 
                com.quasanex.app.huov7.R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.iv_server_array, "field 'ivServerArray' and method 'onClick'");
        // Cast to TextView, so the layout must declare a TextView or a subclass for this id, or
        // castView throws.
        target.ivServerArray = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.iv_server_array, "field 'ivServerArray'", TextView.class);
        viewIvServerArray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 
                com.quasanex.app.huov7.R.id.iv_rolename_array, "field 'ivRolenameArray' and method 'onClick'");
        // Same TextView requirement as ivServerArray above.
        target.ivRolenameArray = Utils.castView(view, 
                com.quasanex.app.huov7.R.id.iv_rolename_array, "field 'ivRolenameArray'", TextView.class);
        viewIvRolenameArray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Input-only view, bound to a field with no listener.
        target.et_mark = Utils.findRequiredViewAsType(source,
                com.quasanex.app.huov7.R.id.et_mark, "field 'et_mark'", EditText.class);
        // Bound only for its click. The activity has no field for it, so unbind clears just its
        // listener.
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_id_explain, "method 'onClick'");
        viewTvIdExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRebateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call hits the check above instead of nulling
        // the fields again.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once unbound.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.tvTime = null;
        target.llTime = null;
        target.tv_select_date = null;
        target.etServer = null;
        target.llServer = null;
        target.etRoleName = null;
        target.llRoleName = null;
        target.etRoleId = null;
        target.llRoleId = null;
        target.tvOrder = null;
        target.llOrder = null;
        target.tvMoney = null;
        target.btnCommit = null;
        target.tvHint = null;
        target.ivServerArray = null;
        target.ivRolenameArray = null;
        target.et_mark = null;

        // Each listener captures target, so detaching it stops the views from holding the activity
        // after unbind. The saved view fields are used here because the target fields are already
        // null.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewLlServer.setOnClickListener(null);
        viewLlServer = null;
        viewLlRoleName.setOnClickListener(null);
        viewLlRoleName = null;
        viewLlRoleId.setOnClickListener(null);
        viewLlRoleId = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewIvServerArray.setOnClickListener(null);
        viewIvServerArray = null;
        viewIvRolenameArray.setOnClickListener(null);
        viewIvRolenameArray = null;
        viewTvIdExplain.setOnClickListener(null);
        viewTvIdExplain = null;
    }
}
