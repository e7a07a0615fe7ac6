/*
 * Pager adapter over a fixed list of two fragments built once in the constructor. The first page
 * depends on SdkConstant.isOnlyShowVideo and the second is always the history page. getItem hands
 * back the same instances each time.
 */
package com.quasanex.app.huov7.video.provider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.video.ui.fragment.HistoryVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.RecommendVideoDKFragment;
import com.quasanex.app.huov7.video.ui.fragment.RecommendVideoDKMainFragment;
import com.game.sdk.SdkConstant;

import java.util.ArrayList;
import java.util.List;

public class GameVideoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled once in the constructor; index 0 is the recommend page and index 1 is the history
     * page.
     */
    List<Fragment> fragments;

    public GameVideoPagerAdapter(FragmentManager manager){
        super(manager);
        fragments = new ArrayList<>();
        if (SdkConstant.isOnlyShowVideo) {
            fragments.add(new RecommendVideoDKMainFragment());
        } else {
            fragments.add(new RecommendVideoDKFragment());
        }
        fragments.add(new HistoryVideoFragment());
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Only 0 and 1 are valid; any other index makes the list throw IndexOutOfBoundsException.
        return fragments.get(i);
    }
}
