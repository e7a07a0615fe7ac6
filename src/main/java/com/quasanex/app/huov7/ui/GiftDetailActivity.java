/*
 * Loads one gift by id, fills the page from the answer and keeps it in gift, which decides what
 * the single button does. The button copies an existing code; without one it checks login and then
 * claims the gift. The claim's answer goes through the same show method, turning the button into
 * copy, and its code is put on the clipboard.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Gift_Detail;
import com.quasanex.app.huov7.model.Gift_Detail_Bean;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One gift's page (gameGift/giftDetail): its name, game, content, how to use it, the claim period
 * and stock. The button claims it (gameGift/getGift) for the signed-in user and shows the code;
 * once claimed it copies the code.
 */
public class GiftDetailActivity extends ImmerseActivity {
    public static final String EXTRA_GIFT_ID = "giftId";
    public static final String EXTRA_GAME_ID = "gameId";

    private String giftId;
    /**
     * Null until giftDetail answers; the button's click listener is set before load, and
     * onGetClick ignores taps until then.
     */
    private Gift_Detail_Bean gift;

    private TextView tvName;
    private TextView tvGame;
    private TextView tvContent;
    private TextView tvUseDesc;
    private TextView tvTime;
    private TextView tvRemain;
    private TextView tvCode;
    private TextView tvGet;

    public static void start(Context context, String giftId, String gameId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra(EXTRA_GIFT_ID, giftId);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_detail_activity);
        giftId = getIntent().getStringExtra(EXTRA_GIFT_ID);
        findViewById(R.id.iv_gift_detail_back).setOnClickListener(v -> finish());
        tvName = findViewById(R.id.tv_gift_name);
        tvGame = findViewById(R.id.tv_gift_game_name);
        tvContent = findViewById(R.id.tv_gift_content);
        tvUseDesc = findViewById(R.id.tv_gift_use_desc);
        tvTime = findViewById(R.id.tv_gift_time);
        tvRemain = findViewById(R.id.tv_gift_remain);
        tvCode = findViewById(R.id.tv_gift_code);
        tvGet = findViewById(R.id.tv_gift_get);
        tvGet.setOnClickListener(v -> onGetClick());
        load();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    /**
     * An answer without data leaves the page empty, and a server-side error is only toasted.
     */
    private void load() {
        HttpParams params = AppApi.buildParams("gameGift/giftDetail");
        params.put("giftId", giftId);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("gameGift/giftDetail"), new HttpJsonCallBackDialog<Gift_Detail>() {
            @Override
            public void onDataSuccess(Gift_Detail data) {
                if (data != null && data.getData() != null) {
                    show(data.getData());
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                Toast.makeText(GiftDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(Gift_Detail_Bean bean) {
        gift = bean;
        tvName.setText(bean.getGiftName());
        tvGame.setText(bean.getGameName());
        tvContent.setText(bean.getContent());
        tvUseDesc.setText(bean.getUseDesc());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Start and end times are seconds, multiplied into milliseconds before being formatted as
        // year-month-day in the default time zone.
        tvTime.setText(format.format(new Date(bean.getStartTime() * 1000)) + " 至 " + format.format(new Date(bean.getEndTime() * 1000)));
        tvRemain.setText("剩余" + bean.getRemain() + " · 已领" + bean.getTookNum());
        // Having a code is checked first, so a gift with a code offers copy even when its stock is
        // 0; without a code, a stock of 0 or below disables the button, and otherwise the button
        // offers the claim.
        boolean claimed = !TextUtils.isEmpty(bean.getGiftCode());
        tvCode.setText(claimed ? "礼包码：" + bean.getGiftCode() : "");
        if (claimed) {
            tvGet.setText("复制");
            tvGet.setEnabled(true);
        } else if (bean.getRemain() <= 0) {
            tvGet.setText("已抢光");
            tvGet.setEnabled(false);
        } else {
            tvGet.setText("领取");
            tvGet.setEnabled(true);
        }
    }

    private void onGetClick() {
        // Taps before the first answer do nothing.
        if (gift == null) {
            return;
        }
        // With a code the tap only copies it and never calls the server.
        if (!TextUtils.isEmpty(gift.getGiftCode())) {
            BaseAppUtil.copyToClipboard(this, gift.getGiftCode());
            Toast.makeText(this, "礼包码已复制：" + gift.getGiftCode(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a code the user must be signed in: success claims at once, and failure starts
        // the login flow instead of claiming.
        AuthLoginUtil.getInstance().checkLogin(this, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onLoginSuccess() {
                claim();
            }

            @Override
            public void onLoginFailure(String msg) {
                AuthLoginUtil.getInstance().startLogin(GiftDetailActivity.this, false);
            }
        });
    }

    /**
     * The claim answers with the gift again, carrying its code when it worked; show then switches
     * the button to copy, and the code is copied at once. An answer without data changes nothing
     * and shows no message.
     */
    private void claim() {
        HttpParams params = AppApi.buildParams("gameGift/getGift");
        params.put("giftId", giftId);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("gameGift/getGift"), new HttpJsonCallBackDialog<Gift_Detail>() {
            @Override
            public void onDataSuccess(Gift_Detail data) {
                if (data != null && data.getData() != null) {
                    show(data.getData());
                    BaseAppUtil.copyToClipboard(GiftDetailActivity.this, data.getData().getGiftCode());
                    Toast.makeText(GiftDetailActivity.this, "领取成功，礼包码已复制", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                // A server-side refusal shows its message and leaves the button as it was.
                Toast.makeText(GiftDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The gift the page shows, or null before the server answered. */
    public Gift_Detail_Bean getGift() {
        return gift;
    }
}
