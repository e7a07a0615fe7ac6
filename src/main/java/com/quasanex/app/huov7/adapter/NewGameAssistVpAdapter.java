package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter whose pages each take 80% of the pager width, so part of the next page stays
 * visible.
 */
public class NewGameAssistVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public int getCount() {
        // fragments is never assigned here, so this and getItem throw NullPointerException until
        // it is set.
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

    protected NewGameAssistVpAdapter() {
        super(null);
    }
}
