/*
 * Collects the fields of a rebate application, gathers the chosen recharge orders from events, and
 * submits the request. The activity stays registered on the EventBus from onCreate to onDestroy,
 * so orders picked in the separate picker screen reach it while it sits beneath that screen. The
 * selected list is the shared state: the order and amount fields are redrawn from it after every
 * change, and submit sends the ids of its entries. Game id and pay date come only from the
 * launching intent.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.model.GameRebateApplyRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.wangle.dongyoudi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Rebate application for one game and pay date: server, role name, role id, the recharge orders
 * picked in UserChargeOrderListActivity (they arrive as SelectOrderEvent), a remark; then submit.
 */
public class ApplyRebateActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.ll_role_name)
    LinearLayout llRoleName;
    @BindView(R.id.et_role_id)
    EditText etRoleId;
    @BindView(R.id.ll_role_id)
    LinearLayout llRoleId;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_server_array)
    TextView ivServerArray;
    @BindView(R.id.iv_rolename_array)
    TextView ivRolenameArray;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_mark)
    EditText et_mark;

    /**
     * Read from the intent and passed on to the order picker when it is opened.
     */
    private String gameId;
    private String payDate;
    /** The orders chosen in the picker, in the order they arrived. */
    private final List<GameRebateOrderListResualtBean.ListBean> selectedOrders = new ArrayList<>();

    /**
     * Both values travel as string extras; payDate is displayed as is, so the caller supplies it
     * already formatted.
     */
    public static void start(Context context, String gameId, String payDate) {
        Intent intent = new Intent(context, ApplyRebateActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("payDate", payDate);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_rebate);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind because the subscriber writes to the bound
        // views through showSelectedOrders.
        EventBus.getDefault().register(this);
        gameId = getIntent().getStringExtra("gameId");
        payDate = getIntent().getStringExtra("payDate");
        tvTitleName.setText("申请返利");
        tvTitleRight.setVisibility(View.GONE);
        // The date appears twice: in the header time and in the date field.
        tvTime.setText(payDate);
        tv_select_date.setText(payDate);
        tvHint.setText("请填写游戏内的区服与角色信息，并选择要申请返利的充值订单");
        // Puts the order and amount fields into their empty state.
        showSelectedOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_titleLeft) {
            finish();
        } else if (id == R.id.ll_server || id == R.id.iv_server_array) {
            // Tapping a row or its arrow only moves focus to the matching field.
            etServer.requestFocus();
        } else if (id == R.id.ll_role_name || id == R.id.iv_rolename_array) {
            etRoleName.requestFocus();
        } else if (id == R.id.ll_role_id) {
            etRoleId.requestFocus();
        } else if (id == R.id.tv_id_explain) {
            T.show(this, "角色ID可在游戏内的角色信息或设置页查看");
        } else if (id == R.id.ll_order) {
            // A new pick replaces the orders chosen before.
            selectedOrders.clear();
            showSelectedOrders();
            // Chosen orders come back one by one as SelectOrderEvent and are handled by
            // onSelectOrderEvent.
            UserChargeOrderListActivity.start(this, payDate, gameId, null, null, null, true);
        } else if (id == R.id.btn_commit) {
            submit();
        }
    }

    /** The picker posts each chosen order; a null order is only a tick in the picker's own list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event) {
        GameRebateOrderListResualtBean.ListBean order = event.getOrder();
        if (order == null) return;
        // An order whose id is already in the list is ignored, so picking the same order twice
        // counts it once.
        for (GameRebateOrderListResualtBean.ListBean o : selectedOrders) {
            if (o.getId() == order.getId()) return;
        }
        selectedOrders.add(order);
        showSelectedOrders();
    }

    /**
     * Both fields are rebuilt from scratch each time, so they always match the list.
     */
    private void showSelectedOrders() {
        if (selectedOrders.isEmpty()) {
            tvOrder.setText("请选择订单");
            tvMoney.setText("0");
            return;
        }
        StringBuilder ids = new StringBuilder();
        BigDecimal sum = BigDecimal.ZERO;
        for (GameRebateOrderListResualtBean.ListBean o : selectedOrders) {
            if (ids.length() > 0) ids.append(",");
            // The field lists the order numbers (order_id), while submit sends the internal ids
            // (getId). Example: orders A1 and B2 show as "A1,B2".
            ids.append(o.getOrder_id());
            sum = sum.add(BigDecimal.valueOf(o.getReal_amount()));
        }
        tvOrder.setText(ids.toString());
        // Example: amounts adding up to 10.0 strip to 1E+1, which toPlainString prints as 10; 6.50
        // becomes 6.5.
        tvMoney.setText(sum.stripTrailingZeros().toPlainString());
    }

    private void submit() {
        String server = etServer.getText().toString().trim();
        String role = etRoleName.getText().toString().trim();
        String roleId = etRoleId.getText().toString().trim();
        // Fields are checked in on-screen order and the first missing one stops the submit; the
        // remark may be empty.
        if (TextUtils.isEmpty(server)) {
            T.show(this, "请填写区服");
            return;
        }
        if (TextUtils.isEmpty(role)) {
            T.show(this, "请填写角色名");
            return;
        }
        if (TextUtils.isEmpty(roleId)) {
            T.show(this, "请填写角色ID");
            return;
        }
        if (selectedOrders.isEmpty()) {
            T.show(this, "请选择订单");
            return;
        }
        GameRebateApplyRequestBean bean = new GameRebateApplyRequestBean();
        bean.setServer(server);
        bean.setServerid(server);
        bean.setRole(role);
        bean.setRoleid(roleId);
        List<String> ids = new ArrayList<>();
        // Ids are sent as strings, in the order the orders were picked.
        for (GameRebateOrderListResualtBean.ListBean o : selectedOrders) ids.add(String.valueOf(o.getId()));
        bean.setIds(ids);
        bean.setRemark(et_mark.getText().toString().trim());
        // The bean is serialised to JSON, and the request is built from that text.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback takes its auth key from the same build the request is sent with, so each
        // submit pairs one build with its own callback.
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(ApplyRebateActivity.this, "提交成功，请等待审核");
                // On success the screen closes.
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the screen stays open with everything entered, so the user can submit
                // again.
                T.show(ApplyRebateActivity.this, msg);
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(true);
        RxVolley.a(AppApi.getUrl("user/rebate/add"), httpParamsBuild.getHttpParams(), callback);
    }
}
