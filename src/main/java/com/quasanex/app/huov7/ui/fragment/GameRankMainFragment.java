/*
 * Builds a two-page pager with a header of two titles, where the title of the page shown is bold.
 * Swipes reach showTab through the page-change listener, and title taps go through setCurrentItem,
 * so title and page stay in step. The rank page's arguments turn off its own title and drawer and
 * carry the type tab it should open on.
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
 * The game tab: 0 the game hall by category (GameCategoryFragment), 1 the rank lists by type
 * (GameRankNewFragment, with its type drawer). position picks the page it opens on; a position
 * beyond 0 also picks the type tab of the rank lists (position - 1 is the type).
 */
public class GameRankMainFragment extends AutoLazyFragment implements View.OnClickListener {

    private ViewPager vpGameMain;
    private TextView tvCategory;
    private TextView tvRank;

    public static GameRankMainFragment newInstance(boolean isShowTitle, int position) {
        GameRankMainFragment fragment = new GameRankMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_rank_main);
        Bundle bundle = getArguments();
        // Missing arguments mean a visible title and page 0.
        boolean showTitle = bundle == null || bundle.getBoolean("isShowTitle", true);
        int position = bundle == null ? 0 : bundle.getInt("position", 0);
        vpGameMain = findViewById(R.id.vp_game_main);
        tvCategory = findViewById(R.id.tv_game_main_category);
        tvRank = findViewById(R.id.tv_game_main_rank);
        findViewById(R.id.ll_game_main_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tvCategory.setOnClickListener(this);
        tvRank.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GameCategoryFragment.newInstance());
        // The rank page gets position 0 and a subPosition derived from the outer position.
        // Position 3 opens page 1 with subPosition 2, while position 0 or 1 both give subPosition
        // 0.
        GameRankNewFragment rank = new GameRankNewFragment();
        Bundle rankArgs = new Bundle();
        rankArgs.putBoolean("isShowTitle", false);
        rankArgs.putBoolean("isOpenDrawer", false);
        rankArgs.putInt("position", 0);
        rankArgs.putInt("subPosition", Math.max(0, position - 1));
        rank.setArguments(rankArgs);
        fragments.add(rank);
        vpGameMain.setAdapter(new VpAdapter(getChildFragmentManager(), fragments, new String[]{"分类", "排行"}));
        vpGameMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showTab(page);
            }
        });
        int page = position > 0 ? 1 : 0;
        // The first jump has no animation. showTab is also called directly, because the listener
        // does not fire when the requested page is already current, as with page 0.
        vpGameMain.setCurrentItem(page, false);
        showTab(page);
    }

    private void showTab(int page) {
        tvCategory.setTypeface(null, page == 0 ? Typeface.BOLD : Typeface.NORMAL);
        tvRank.setTypeface(null, page == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onClick(View v) {
        // Any tap other than on the rank title goes to the category page.
        vpGameMain.setCurrentItem(v.getId() == R.id.tv_game_main_rank ? 1 : 0);
    }
}
