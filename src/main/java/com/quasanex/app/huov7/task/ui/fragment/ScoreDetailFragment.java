/*
 * Hosts a two-tab pager with an income list and an expense list, both built from the same list
 * fragment with types 1 and 2. When the lazy view is created, setupViews fills the pager with both
 * fragments, links the tab strip to it and selects the tab given by the "position" argument.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailFragment extends AutoLazyFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    private VpAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match the fragments list below: index 0 is the type-1 fragment, index 1 the
     * type-2 fragment.
     */
    private String[] titles = { "收入","支出" };
    private int tabPosition = 0;
    ScoreBalanceOfPaymentFragment incomeFragment;
    ScoreBalanceOfPaymentFragment expenseFragment;

    public static ScoreDetailFragment newInstance(int position) {
        ScoreDetailFragment fragment = new ScoreDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragments list is cleared first, so building the view again does not add a second pair
     * of pages.
     */
    private void setupViews() {
        fragments.clear();
        tabPosition = getArguments().getInt("position");
        incomeFragment = ScoreBalanceOfPaymentFragment.newInstance(1);
        expenseFragment = ScoreBalanceOfPaymentFragment.newInstance(2);
        fragments.add(incomeFragment);
        fragments.add(expenseFragment);
        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        // With a limit of 2 both pages stay alive once created, so switching tabs does not destroy
        // and reload either list.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);
        // Tab strip and pager are both set to the same index: 0 opens income and 1 opens expense.
        tablayout.setCurrentTab(tabPosition);
        viewpager.setCurrentItem(tabPosition);
        tablayout.setIndicatorWidth(BaseAppUtil.dpToPx(context, 30.0F));
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_score_detail_new);
        setupViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
}
