/*
 * Shows one game's gifts and the user's remaining 转游点, and exchanges a gift when it is tapped. The
 * game arrives as a parcelable extra set by start(), and its id keys both the gift list and each
 * exchange request. The score and the gift list are reloaded together on every resume and after
 * each successful exchange, so the balance and the list stay in step. The exchanged gift code is
 * shown in a reused DialogSwitchSuccess, whose buttons either close it or open the gift list
 * screen.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchGiftGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftUpRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftUpResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_score_bean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One game of the switch list: the gifts it gives for 转游点, and the user's 转游点 left. Exchanging
 * a gift spends its price and shows the gift's code.
 */
public class Exchange_Game_Activity extends ImmerseActivity {
    private static final String KEY_GAME = "game";
    private static final String KEY_FROM_PAGE = "fromPage";

    private SwitchGameListBean game;
    private TextView tvRemain;
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * One instance lasts for the activity's life, so each new success dismisses the previous
     * dialog before showing.
     */
    private final DialogSwitchSuccess successDialog = new DialogSwitchSuccess();

    public static void start(Context context, SwitchGameListBean game, String fromPage) {
        Intent intent = new Intent(context, Exchange_Game_Activity.class);
        intent.putExtra(KEY_GAME, game);
        intent.putExtra(KEY_FROM_PAGE, fromPage);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_game);
        // game is used below without a null check, so the screen relies on start() having put the
        // extra.
        game = getIntent().getParcelableExtra(KEY_GAME);
        String fromPage = getIntent().getStringExtra(KEY_FROM_PAGE);
        ((TextView) findViewById(R.id.tv_titleName)).setText("转游福利");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GlideUtils.loadImage((ImageView) findViewById(R.id.iv_icon), game.getIcon(), R.mipmap.default_icon_2, 10.0F);
        ((TextView) findViewById(R.id.tv_name)).setText(game.getGameName());
        tvRemain = findViewById(R.id.tv_remain);
        RecyclerView recyclerView = findViewById(R.id.rv_gifts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        // A null fromPage is passed on as an empty string; a tapped gift comes back through
        // onGiftClaim to exchange.
        adapter.register(SwitchGiftListBean.class, new SwitchGiftGameListProvider(fromPage == null ? "" : fromPage, this, new SwitchGiftGameListProvider.GetGiftLisener() {
            @Override
            public void onGiftClaim(SwitchGiftListBean gift) {
                exchange(gift);
            }
        }));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a gift exchanged on its detail screen shows here on return
        loadScore();
        loadGifts();
    }

    private void loadScore() {
        // The score request carries only a default CommPageRequstBean.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new CommPageRequstBean()));
        HttpCallbackDecode<Switch_score_bean> httpCallback = new HttpCallbackDecode<Switch_score_bean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Switch_score_bean data) {
                // A null answer leaves the previous balance text in place.
                if (data != null) tvRemain.setText("我的转游点：" + data.getRemain());
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/score"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void loadGifts() {
        // The game id is sent as a string.
        SwitchGiftListRequestBean requestBean = new SwitchGiftListRequestBean(String.valueOf(game.getGame_id()));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SwitchGiftListResultBean> httpCallback = new HttpCallbackDecode<SwitchGiftListResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGiftListResultBean data) {
                // The list is replaced rather than appended to; a null answer or a null list
                // leaves it empty.
                items.clear();
                if (data != null && data.getList() != null) items.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/giftList"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void exchange(SwitchGiftListBean gift) {
        // Sends the gift id and the game id, both as strings.
        SwitchGiftUpRequestBean requestBean = new SwitchGiftUpRequestBean(String.valueOf(gift.getId()), String.valueOf(game.getGame_id()));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SwitchGiftUpResultBean> httpCallback = new HttpCallbackDecode<SwitchGiftUpResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGiftUpResultBean data) {
                // A null answer shows no dialog and reloads nothing.
                if (data == null) return;
                successDialog.showDialog(mContext, data.getGiftCode(), new DialogSwitchSuccess.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        successDialog.dismissDialog();
                    }

                    @Override
                    public void onCheck() {
                        // onCheck closes the dialog before it opens MineGiftCouponListActivityNew.
                        successDialog.dismissDialog();
                        MineGiftCouponListActivityNew.start(mContext, 1);
                    }
                });
                // Both are reloaded after the exchange, so the balance shown reflects the price
                // spent.
                loadScore();
                loadGifts();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure shows the server's message and no dialog.
                T.show(mContext, msg);
            }
        };
        // Unlike loadScore and loadGifts, this request does not turn the loading indicator off.
        RxVolley.a(AppApi.getUrl("recycle/giftExchange"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
