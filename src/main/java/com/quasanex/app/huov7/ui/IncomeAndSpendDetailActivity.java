/*
 * Hosts a tab pager of record lists under a fixed title. onCreate builds the fragment list, gives
 * it with the titles array to VpAdapter, binds the SlidingTabLayout to the pager, and then selects
 * the tab index taken from the Intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.RechargeDetailFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge and spending records; start(ctx, position) opens the tab at position (0: recharge records).
 */
public class IncomeAndSpendDetailActivity extends ImmerseActivity {

    /**
     * Titles pair with fragments by index, so this array must stay the same length and order as
     * the fragments list built in onCreate.
     */
    private final String[] titles = {"充值明细"};

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, IncomeAndSpendDetailActivity.class);
        intent.putExtra("position", position);
        // Unlike the other start methods in the app, this adds no FLAG_ACTIVITY_NEW_TASK, so
        // callers pass an Activity context.
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        // Draws the content under a transparent status bar and switches its icons to the dark
        // style.
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_and_spend_detail);
        ImageView back = findViewById(R.id.iv_titleLeft);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_titleName);
        title.setText("收支明细");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RechargeDetailFragment.newInstance());
        SViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        SlidingTabLayout tablayout = findViewById(R.id.tablayout);
        // SlidingTabLayout reads its tab titles from the pager's adapter and rejects a pager
        // without one, so the adapter has to be set first.
        tablayout.setViewPager(viewpager);
        int position = getIntent().getIntExtra("position", 0);
        // The requested index is clamped into range. With one fragment, position 3 gives min(3, 0)
        // = 0, and -1 gives max(0, -1) = 0.
        viewpager.setCurrentItem(Math.max(0, Math.min(position, fragments.size() - 1)));
    }
}
