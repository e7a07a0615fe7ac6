/*
 * Supplies one GameListFragment page per game category, titled with the category's typename and
 * filtered by its typeid, with every other constructor argument passed as false or 0.
 */
package com.quasanex.app.huov7.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;

import java.util.List;

public class ClassifyGameVpAdapter extends FragmentPagerAdapter {

    List<GameClassifyListModel.GameClassify> classifies;

    public ClassifyGameVpAdapter(FragmentManager fm, List<GameClassifyListModel.GameClassify> classifies){
        super(fm);
        this.classifies = classifies;
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already held by the
        // FragmentManager, so a new instance is not built on every swipe.
        return GameListFragment.newInstance(false, false, 0, 0,
                0, 0, 0,classifies.get(position).getTypeid());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifies.get(position).getTypename();
    }
}
