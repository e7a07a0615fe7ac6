package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages each take 80% of the pager width, so part of the next page stays
 * visible.
 */
public class NewGameAssistVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        // fragments starts empty and is never filled here, so the pager shows no pages until it
        // is.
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
