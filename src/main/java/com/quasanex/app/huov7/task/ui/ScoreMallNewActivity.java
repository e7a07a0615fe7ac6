/*
 * onCreate builds the title bar and a four-page ViewPager tied to the tabs. It then registers for
 * UpdateScoreEvent before the first loadScore. Each load writes the static score and the header
 * text together, so the header and the exchange pages read the same number. TaskHallMainActivity
 * writes score too, so the value is shared across screens and outlives this activity.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.tabs.TabLayout;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeBargainGiftFragment;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeCoinFragment;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeGameGiftFragment;
import com.quasanex.app.huov7.task.ui.fragment.ScoreDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Score mall: my score on top, then the exchange tabs (platform coins, game gifts, VIP bargains)
 * and the score statement. {@link #score} is the balance the exchange rows check before they ask
 * the server; it is refreshed whenever a score change is announced.
 */
public class ScoreMallNewActivity extends ImmerseActivity {

    /** The user's score as last read from the server (0 when unknown or signed out). */
    public static int score;

    /**
     * These titles must stay in the same order as the cases in getItem. getCount comes from this
     * array's length, and every position past 2 falls to the statement page, so adding a title
     * without adding a case gives a second statement page.
     */
    static final String[] TITLES = {"兑换平台币", "兑换礼包", "超值特惠", "积分明细"};

    private TextView tvScore;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreMallNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_mall_new);
        ((TextView) findViewById(R.id.tv_titleName)).setText("积分商城");
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        tvScore = findViewById(R.id.tv_my_score);
        ViewPager viewPager = findViewById(R.id.vp_score_mall);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page is resumed; the other
        // created pages stay in the started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ExchangeCoinFragment.newInstance();
                    case 1:
                        return ExchangeGameGiftFragment.newInstance();
                    case 2:
                        return ExchangeBargainGiftFragment.newInstance();
                    // Position 3 and anything beyond it lands here.
                    default:
                        return ScoreDetailFragment.newInstance(0);
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_score_mall);
        tabLayout.setupWithViewPager(viewPager);
        // Registration is undone in onDestroy, so a score change posted while an exchange page or
        // another screen is on top still reaches this activity as long as it is alive.
        EventBus.getDefault().register(this);
        loadScore();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateScoreEvent(UpdateScoreEvent event) {
        loadScore();
    }

    void loadScore() {
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<MyScoreBean> callback = new HttpCallbackDecode<MyScoreBean>(this, hpb.getAuthkey(), true) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                // A null body counts as 0. For example, a body with score_remain 120 shows
                // "我的积分：120" and leaves 120 in score for the exchange rows.
                score = data == null ? 0 : data.getScore_remain();
                tvScore.setText("我的积分：" + score);
            }

            @Override
            public void onFailure(String code, String msg) {
                // On a failure the balance is set to 0 rather than kept, so the exchange rows
                // never check against a balance this load could not confirm.
                score = 0;
                tvScore.setText("我的积分：0");
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("amount/userAmountInfo"), hpb.getHttpParams(), callback);
    }
}
