/*
 * Shows the gold exchange screen. onCreate inflates the layout, binds the views and calls
 * setupTitle, which sets the title text and hides the right-hand title view. initStatusBar makes
 * the status bar translucent with dark text and icons. The only click handled is the back arrow,
 * which closes the screen.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;

public class GoldExchangeActivity extends ImmerseActivity {

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.et_ptb)
    EditText etPtb;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(com.wangle.dongyoudi.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * No extras are put on the intent, so the screen opens with no input from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoldExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_exchange);
        // Binding must come before setupTitle, because setupTitle uses tvTitleName and
        // tvTitleRight and both are null until they are bound.
        ButterKnife.bind(this);
        setupTitle();
    }

    private void setupTitle() {
        tvTitleName.setText("金币兑换");
        tvTitleRight.setVisibility(View.GONE);
    }

    /**
     * This overrides the ImmerseActivity status-bar hook to use a translucent bar with dark text
     * and icons.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkFont(this,true);
    }

    /**
     * The only id bound to this handler is the back arrow, and it finishes the activity.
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
