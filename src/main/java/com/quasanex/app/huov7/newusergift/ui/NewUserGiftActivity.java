/*
 * Shows the new-user gift task for the current day: one row per gift, the contents of a gift, and
 * a list of recharge cards. A guest, decided by the intent extra, sees only a login prompt and no
 * request is made. For a signed-in user, loadDay(0) fills the day text and builds the gift rows.
 * Tapping a gift name calls checkGift, which fills the received list. Tapping "领取" either claims
 * the gift directly with getGift or, for a card gift, calls loadCards first; applying one of those
 * cards then calls getGift with that card's id. A successful claim clears the cards, shows what
 * was received, posts events and reloads day 0.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quasanex.app.huov7.newusergift.model.CheckGiftListBean;
import com.quasanex.app.huov7.newusergift.model.CheckGiftListResultBean;
import com.quasanex.app.huov7.newusergift.model.CheckGiftResultBean;
import com.quasanex.app.huov7.newusergift.model.GetCardGameBean;
import com.quasanex.app.huov7.newusergift.model.GetGiftBean;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.GiftCardListResultBean;
import com.quasanex.app.huov7.newusergift.model.GiftCardResultBean;
import com.quasanex.app.huov7.newusergift.model.GiftListBean;
import com.quasanex.app.huov7.newusergift.model.GuideTaskRequestBean;
import com.quasanex.app.huov7.newusergift.model.GuideTaskResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserGiftAdapter;
import com.quasanex.app.huov7.newusergift.provider.NewUserGiftCardAdapter;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * New-user gift page: the gifts of each day of the newbie task (one claim each), what a gift
 * holds, and the recharge cards a card gift lets the user choose from. A guest sees a login
 * prompt instead of the gifts.
 */
public class NewUserGiftActivity extends ImmerseActivity {

    /**
     * When the intent does not carry this extra, the page treats the user as a guest (false).
     */
    public static final String EXTRA_LOGGED_IN = "isLogin";
    /** A gift whose code starts so lets the user choose one recharge card. */
    static final String CARD_GIFT_PREFIX = "card";

    private TextView tvDay;
    private TextView tvLogin;
    private LinearLayout llGifts;
    /**
     * Filled by both checkGift and a successful getGift through showReceived; it is shared with
     * receivedAdapter and always refilled in place.
     */
    private final ArrayList<CheckGiftResultBean> received = new ArrayList<>();
    /**
     * Cleared after every successful claim, so a card list cannot be applied again once its gift
     * has been taken.
     */
    private final ArrayList<GiftCardResultBean> cards = new ArrayList<>();
    private NewUserGiftAdapter receivedAdapter;
    private NewUserGiftCardAdapter cardAdapter;
    /**
     * Read once from the intent in onCreate; nothing shown here changes it afterwards.
     */
    private boolean loggedIn;
    /**
     * Holds 1 until the first guide-task response replaces it with the server's day.
     */
    private int currentDay = 1;
    /** The card gift the shown cards belong to. */
    private String cardGiftCode;

    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, NewUserGiftActivity.class);
        intent.putExtra(EXTRA_LOGGED_IN, isLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gift);
        loggedIn = getIntent().getBooleanExtra(EXTRA_LOGGED_IN, false);
        ((TextView) findViewById(R.id.tv_titleName)).setText("新人礼包");
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        tvDay = findViewById(R.id.tv_new_user_day);
        tvLogin = findViewById(R.id.tv_new_user_login);
        llGifts = findViewById(R.id.ll_new_user_gifts);
        RecyclerView rlvReceived = findViewById(R.id.rlv_new_user_received);
        rlvReceived.setLayoutManager(new LinearLayoutManager(this));
        receivedAdapter = new NewUserGiftAdapter(received);
        rlvReceived.setAdapter(receivedAdapter);
        RecyclerView rlvCards = findViewById(R.id.rlv_new_user_cards);
        rlvCards.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new NewUserGiftCardAdapter(cards);
        cardAdapter.setOnClickListener(new NewUserGiftCardAdapter.OnClickLisener() {
            @Override
            public void onApply(String cardId) {
                // Pairs the chosen card with the card gift whose list is showing, not with any
                // gift code from the card row itself.
                getGift(cardGiftCode, cardId);
            }

            @Override
            public void onDetail(String gameId) {
                GameDetailActivity.start(NewUserGiftActivity.this, gameId);
            }
        });
        rlvCards.setAdapter(cardAdapter);
        tvLogin.setOnClickListener(v -> AuthLoginUtil.getInstance().startLogin(NewUserGiftActivity.this, false));
        showLoginState();
        if (loggedIn) {
            // A guest triggers no request; the gift area stays hidden behind the login prompt.
            loadDay(0);
        }
    }

    private void showLoginState() {
        tvLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        llGifts.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            tvDay.setText("登录后开启新人礼包");
        }
    }

    /** day 0 asks for the current day of the task. */
    void loadDay(int day) {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new GuideTaskRequestBean(day)));
        HttpCallbackDecode<GuideTaskResultBean> callback = new HttpCallbackDecode<GuideTaskResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(GuideTaskResultBean data) {
                if (data == null) {
                    return;
                }
                currentDay = data.getCurrentDay();
                // Treats getTotalRemainTime as seconds and divides by 86400 with integer division,
                // which rounds down; for example 200000 gives 2 days. A negative remaining time
                // shows 0.
                tvDay.setText("新人第" + currentDay + "天，剩余" + Math.max(0, data.getTotalRemainTime() / 86400) + "天");
                showGifts(data.getGiftList());
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(NewUserGiftActivity.this, msg);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/guideTask"), hpb.getHttpParams(), callback);
    }

    private void showGifts(ArrayList<GiftListBean> gifts) {
        // Old rows are removed first, so each reload replaces the list instead of appending to it;
        // a null list leaves the area empty.
        llGifts.removeAllViews();
        if (gifts == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (GiftListBean gift : gifts) {
            View row = inflater.inflate(R.layout.item_new_user_guide_gift, llGifts, false);
            TextView name = row.findViewById(R.id.tv_guide_gift_name);
            TextView status = row.findViewById(R.id.tv_guide_gift_status);
            // The row label is the gift code itself, and tapping the label shows that gift's
            // contents through checkGift.
            name.setText(gift.getCode());
            name.setOnClickListener(v -> checkGift(gift.getCode()));
            // isTook 1 shows the gift as claimed and 2 as locked; neither row has a claim action.
            // Any other value gives a claimable row.
            if (gift.isTook() == 1) {
                status.setText("已领取");
                status.setOnClickListener(null);
            } else if (gift.isTook() == 2) {
                status.setText("未解锁");
                status.setOnClickListener(null);
            } else {
                status.setText("领取");
                status.setOnClickListener(v -> {
                    // The tap is dropped whenever isFastClick1000 returns true.
                    if (CommonUtil.isFastClick1000()) {
                        return;
                    }
                    // The code prefix decides the path. For example, "card_7" first lists the
                    // cards to choose from, while any other code is claimed at once with an empty
                    // card id.
                    if (gift.getCode().startsWith(CARD_GIFT_PREFIX)) {
                        loadCards(gift.getCode());
                    } else {
                        getGift(gift.getCode(), "");
                    }
                });
            }
            llGifts.addView(row);
        }
    }

    /** Shows what the gift holds. */
    private void checkGift(String giftCode) {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new CheckGiftListBean(giftCode)));
        HttpCallbackDecode<CheckGiftListResultBean> callback = new HttpCallbackDecode<CheckGiftListResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(CheckGiftListResultBean data) {
                // showReceived accepts a null payload and then shows an empty list.
                showReceived(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(NewUserGiftActivity.this, msg);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/checkGift"), hpb.getHttpParams(), callback);
    }

    private void loadCards(String giftCode) {
        // Stored even if the request later fails, so a card list from an earlier success would
        // then be applied under this code.
        cardGiftCode = giftCode;
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new GetCardGameBean(giftCode)));
        HttpCallbackDecode<GiftCardListResultBean> callback = new HttpCallbackDecode<GiftCardListResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftCardListResultBean data) {
                // Cleared before the null check, so a null or empty response leaves no cards
                // shown.
                cards.clear();
                if (data != null && data.getList() != null) {
                    cards.addAll(data.getList());
                }
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(NewUserGiftActivity.this, msg);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/cardList"), hpb.getHttpParams(), callback);
    }

    void getGift(String giftCode, String cardId) {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new GetGiftBean(giftCode, cardId)));
        HttpCallbackDecode<CheckGiftListResultBean> callback = new HttpCallbackDecode<CheckGiftListResultBean>(this, hpb.getAuthkey()) {
            @Override
            public void onDataSuccess(CheckGiftListResultBean data) {
                T.show(NewUserGiftActivity.this, "领取成功");
                // The card list is emptied whether or not the claim came from a card.
                cards.clear();
                cardAdapter.notifyDataSetChanged();
                showReceived(data);
                // Lets other screens update after the gift was taken; the reload that follows
                // updates this page's row states.
                EventBus.getDefault().post(new GetGiftSuccessEvent(1));
                EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                loadDay(0);
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(NewUserGiftActivity.this, msg);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/getGift"), hpb.getHttpParams(), callback);
    }

    private void showReceived(CheckGiftListResultBean data) {
        // A null payload or list results in an empty received list rather than keeping the old
        // one.
        received.clear();
        if (data != null && data.getList() != null) {
            received.addAll(data.getList());
        }
        receivedAdapter.notifyDataSetChanged();
    }
}
