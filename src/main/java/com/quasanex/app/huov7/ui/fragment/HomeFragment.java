/*
 * Pairs a two-page pager with two tab titles and keeps the static currentPage in step with the
 * page shown. Swipes and tab taps both end in selectPage, the only place here that writes
 * currentPage.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: two sub-pages, 0 new games (NewGameFragment) and 1 the selection (MainFragment).
 * currentPage tells MainActivity which sub-page a tap on the home tab refreshes and whose videos
 * to pause.
 */
public class HomeFragment extends AutoLazyFragment implements View.OnClickListener {

    /**
     * Static, so it outlives this fragment. A new HomeFragment opens on the sub-page shown last,
     * starting from 1, the selection.
     */
    public static int currentPage = 1;

    private ViewPager vpHome;
    private TextView tvTabNewGame;
    private TextView tvTabMain;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        vpHome = findViewById(R.id.vp_home);
        tvTabNewGame = findViewById(R.id.tv_home_tab_newgame);
        tvTabMain = findViewById(R.id.tv_home_tab_main);
        tvTabNewGame.setOnClickListener(this);
        tvTabMain.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewGameFragment());
        fragments.add(new MainFragment());
        vpHome.setAdapter(new VpAdapter(getChildFragmentManager(), fragments, new String[]{"新游", "精选"}));
        // Keeps both sub-pages created while off screen, so switching between them does not
        // rebuild either.
        vpHome.setOffscreenPageLimit(2);
        vpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        // The listener does not fire when the requested page is already current, such as page 0 on
        // a fresh pager, so selectPage is called directly as well.
        vpHome.setCurrentItem(currentPage, false);
        selectPage(currentPage);
    }

    private void selectPage(int position) {
        currentPage = position;
        tvTabNewGame.setTypeface(null, position == 0 ? Typeface.BOLD : Typeface.NORMAL);
        tvTabMain.setTypeface(null, position == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_home_tab_newgame) {
            vpHome.setCurrentItem(0);
        } else if (v.getId() == R.id.tv_home_tab_main) {
            vpHome.setCurrentItem(1);
        }
    }
}
