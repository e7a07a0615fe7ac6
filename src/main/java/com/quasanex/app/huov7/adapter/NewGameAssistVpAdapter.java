/*
 * Pages a caller-supplied list of fragments in a ViewPager, with each page narrower than the pager
 * so the next page stays partly visible.
 */
package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewGameAssistVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        return 0.8f;
    }

    /**
     * The list passed in replaces the empty default list and is used directly, so later changes to
     * it by the caller change what the pager reports; a null list makes getCount throw.
     */
    public NewGameAssistVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
