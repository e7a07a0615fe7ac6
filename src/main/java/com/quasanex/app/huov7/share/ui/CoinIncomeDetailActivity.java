/*
 * Shows the details of one income entry. onCreate inflates the layout and binds the views, then
 * initData sets the title, reads the entry id from the launching intent and calls loadData. The
 * static start helper puts the id under the "id" extra that initData reads, so it is the way to
 * open this screen with an id. The only click handled is the back arrow, which closes the screen.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.view.LoadStatusView;

public class CoinIncomeDetailActivity extends ImmerseActivity {

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(com.wangle.dongyoudi.R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(com.wangle.dongyoudi.R.id.loadview)
    LoadStatusView loadview;
    @BindView(com.wangle.dongyoudi.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * This stays 0 when the intent has no "id" extra, because the field's own value is passed as
     * the default to getIntExtra.
     */
    private int incomeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_income_detail);
        // Binding must come before initData, because initData writes to tvTitleName and that field
        // is null until it is bound.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitleName.setText("收入详情");
        incomeId = getIntent().getIntExtra("id", incomeId);
        loadData();
    }

    private void loadData() {

    }

    /**
     * The id goes under the same "id" key that initData reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CoinIncomeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Only the back arrow is routed here, so the switch has just one case, and that case finishes
     * the activity.
     */
    @OnClick(com.wangle.dongyoudi.R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.wangle.dongyoudi.R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
