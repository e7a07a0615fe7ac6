/*
 * Shows the detail of one switch gift, fetched by its id. start puts the id into the Intent, and
 * onCreate sets the title and back button, then reads the id back and calls loadDetail. loadDetail
 * posts a SwitchGiftRequestBean to recycle/giftDetail and fills the text views from the decoded
 * SwitchGiftResultBean. The gift code row is shown or hidden from each answer as it arrives.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftResultBean;

/**
 * One switch gift: its game, content, how to use it and its price in 转游点; once exchanged, its
 * code. Exchanging is done from the game's gift list.
 */
public class SwitchGiftDetailActivity extends ImmerseActivity {
    /**
     * Extra keys shared by start and onCreate; changing one without the other makes getStringExtra
     * return null.
     */
    private static final String KEY_GIFT_ID = "giftId";
    private static final String KEY_FROM_PAGE = "fromPage";

    public static void start(Context context, String giftId, String fromPage) {
        Intent intent = new Intent(context, SwitchGiftDetailActivity.class);
        intent.putExtra(KEY_GIFT_ID, giftId);
        intent.putExtra(KEY_FROM_PAGE, fromPage);
        // A context that is not an Activity, such as the application context, has no task to
        // launch into, so Android requires FLAG_ACTIVITY_NEW_TASK there; from an Activity the new
        // screen joins the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_gift_detail);
        ((TextView) findViewById(R.id.tv_titleName)).setText("礼包详情");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The views stay at their layout defaults until the callback in loadDetail fills them.
        loadDetail(getIntent().getStringExtra(KEY_GIFT_ID));
    }

    private void loadDetail(String giftId) {
        // The request bean is turned into JSON with the shared Gson and wrapped by
        // HttpParamsBuild; its getAuthkey value goes to the callback constructor, so each request
        // needs its own params and callback pair.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new SwitchGiftRequestBean(giftId)));
        HttpCallbackDecode<SwitchGiftResultBean> httpCallback = new HttpCallbackDecode<SwitchGiftResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGiftResultBean data) {
                // A null body leaves the views as they were and shows no message.
                if (data == null) return;
                ((TextView) findViewById(R.id.tv_gift_name)).setText(data.getGiftName());
                ((TextView) findViewById(R.id.tv_game_name)).setText(data.getGameName());
                ((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
                ((TextView) findViewById(R.id.tv_use_desc)).setText(data.getUse_desc());
                ((TextView) findViewById(R.id.tv_price)).setText(data.getExchange_price() + "转游点");
                // isExchange is compared as the string "1" with the literal first, so null or any
                // other value takes the hidden branch; both branches set visibility, so a later
                // load with a changed state updates the row.
                TextView code = findViewById(R.id.tv_code);
                // the code shows only once the user exchanged the gift
                if ("1".equals(data.isExchange())) {
                    code.setVisibility(View.VISIBLE);
                    code.setText("礼包码：" + data.getGiftCode());
                } else {
                    code.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures pass msg to T.show and leave the views at their layout defaults.
                T.show(mContext, msg);
            }
        };
        // The callback's loading flag is cleared before the request goes out.
        httpCallback.setShowLoading(false);
        // AppApi.getUrl resolves the recycle/giftDetail path; the params come from the same
        // HttpParamsBuild whose auth key the callback holds.
        RxVolley.a(AppApi.getUrl("recycle/giftDetail"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
