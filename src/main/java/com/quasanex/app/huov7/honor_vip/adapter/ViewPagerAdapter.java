/*
 * Supplies a ViewPager with pages taken from the fragment list given at construction, so the page
 * count and page order follow that list's size and order.
 */
package com.quasanex.app.huov7.honor_vip.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored by reference, not copied; getCount and getItem read it on every call.
     */
    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and getCount() - 1, or List.get throws.
        return fragments.get(position);
    }
}
