/*
 * Builds the fixed set of pages for the main screen's ViewPager and hands them out by position.
 * The constructor reads three SdkConstant flags once and fills a list with fragments, so changing
 * a flag later has no effect on an adapter that already exists. getItem and getCount only read
 * that list. Each of the three branches adds exactly five fragments, so the pager always has five
 * pages whichever configuration is active.
 */
package com.quasanex.app.huov7.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.ui.fragment.DealFragment;
import com.quasanex.app.huov7.ui.fragment.AccountManageFragment;
import com.quasanex.app.huov7.ui.fragment.BbsFragment;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.app.huov7.ui.fragment.GameRankMainFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.ui.fragment.UserCenterFragment;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;
import com.game.sdk.SdkConstant;

import java.util.ArrayList;
import java.util.List;

public class MainVpAdapter extends FragmentPagerAdapter {

    /**
     * Holds every page fragment, created once in the constructor; the index in this list is the
     * pager position.
     */
    List<Fragment> fragments;

    public MainVpAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        // isOnlyShowVideo is checked first, so it wins when several flags are set;
        // isOnlyShowBbsAndDeal only matters when it is false.
        if (SdkConstant.isOnlyShowVideo) {
            fragments.add(new GameVideoFragment());        //视频
            fragments.add(GameRankMainFragment.newInstance(true,0));    //游戏
            // Separate AccountManageFragment instances fill the remaining slots so this branch
            // still yields five pages.
            fragments.add(new AccountManageFragment());
            fragments.add(new AccountManageFragment());
            fragments.add(new AccountManageFragment());
        } else if (SdkConstant.isOnlyShowBbsAndDeal) {
            fragments.add(BbsFragment.newInstance("http://static.example/androidbbs/index.html"));
            fragments.add(new AccountManageFragment());
            fragments.add(new AccountManageFragment());
            fragments.add(DealFragment.newInstance());             //交易
            fragments.add(new AccountManageFragment());
        } else {
            fragments.add(HomeFragment.newInstance());//首页
            fragments.add(GameRankMainFragment.newInstance(true,0));  //游戏
            fragments.add(new GameVideoFragment());        //视频
            // In the default layout, slot 3 is either the customer-service web page or the deal
            // page; the other four slots are the same either way.
            if (SdkConstant.isHideDeal) {
                fragments.add(CustomerServiceWebFragment.newInstance(AppApi.getUrl("system/helpInfoH5"))); //客服
            } else {
                fragments.add(DealFragment.newInstance());//交易
            }


            fragments.add(new UserCenterFragment()); //我的
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than creating a new one; a position outside 0..4
        // makes ArrayList throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
