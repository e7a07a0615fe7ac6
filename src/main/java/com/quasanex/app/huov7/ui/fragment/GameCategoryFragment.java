/*
 * Holds the category list and the sort and size filters of the game hall, and swaps a fresh game
 * list in below whenever a category is chosen. Categories load once when the view is made. Their
 * answer puts the "全部" entry before the server's list and reselects the remembered index. A filter
 * tap writes the static fields before it posts the event, so anything reading them on that event
 * sees the new values. The fragment is registered on EventBus only while its view exists.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameCategoryItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ClearSortDataEvent;
import com.quasanex.app.huov7.model.GameCategorySortEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The game hall by category: the categories on the left ("全部" first), the sort and size filters
 * on top and the games of the chosen category (GameListNewFragment) below. The filters are static,
 * because the game list reads them when it asks for a page; a change posts GameCategorySortEvent,
 * on which the list reloads. Leaving the tab (ClearSortDataEvent) puts the filters back.
 */
public class GameCategoryFragment extends AutoLazyFragment implements View.OnClickListener {

    /** 0 most played, 1 newest, 2 best rated. */
    public static int orderType = 0;
    /** Size bounds in MB; 0 leaves the bound open. */
    public static int minSize = 0;
    public static int maxSize = 0;
    /** The chosen category; 0 is "全部". */
    public static int selectedIndex = 0;

    /** The split of the size filter, in MB. */
    static final int SIZE_SPLIT = 200;

    /**
     * The adapter reads this list directly. It is filled in the category callback and flagged in
     * selectCategory, so changes show only after notifyDataSetChanged.
     */
    private final ArrayList<GameClassifyListModel.GameClassify> categories = new ArrayList<>();
    private GameCategoryItemAdapter categoryAdapter;
    private TextView tvSortHot;
    private TextView tvSortNew;
    private TextView tvSortScore;
    private TextView tvSizeAll;
    private TextView tvSizeSmall;
    private TextView tvSizeBig;

    public static GameCategoryFragment newInstance() {
        return new GameCategoryFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_category);
        tvSortHot = findViewById(R.id.tv_sort_hot);
        tvSortNew = findViewById(R.id.tv_sort_new);
        tvSortScore = findViewById(R.id.tv_sort_score);
        tvSizeAll = findViewById(R.id.tv_size_all);
        tvSizeSmall = findViewById(R.id.tv_size_small);
        tvSizeBig = findViewById(R.id.tv_size_big);
        // All six filter views share this fragment's onClick, which tells them apart by id.
        for (TextView v : new TextView[]{tvSortHot, tvSortNew, tvSortScore, tvSizeAll, tvSizeSmall, tvSizeBig}) {
            v.setOnClickListener(this);
        }
        RecyclerView rvCategory = findViewById(R.id.rv_game_category);
        rvCategory.setLayoutManager(new MyLinearLayoutManager(context));
        categoryAdapter = new GameCategoryItemAdapter(categories);
        categoryAdapter.onItemClickListener = new GameCategoryItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectCategory(position);
            }
        };
        rvCategory.setAdapter(categoryAdapter);
        // Registered here and unregistered when the view goes, so there is one registration per
        // view. The clear event is handled only while the filter views exist.
        EventBus.getDefault().register(this);
        // Draws the filters from the static values, which may still hold a choice made before this
        // view was created.
        showFilters();
        loadCategories();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    private void loadCategories() {
        HttpParams params = AppApi.buildParams("game/gametype");
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("game/gametype"), params, new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                categories.clear();
                GameClassifyListModel.GameClassify all = new GameClassifyListModel.GameClassify();
                all.setTypename("全部");
                categories.add(all);
                // With no data the list holds only "全部". Position 0 is always that entry, so
                // server categories start at index 1.
                if (data != null) categories.addAll(data.getData().getList());
                // selectedIndex is static and outlives the view. If the list has since shrunk, for
                // example index 5 with only 3 entries, it falls back to 0 so the lookup in
                // selectCategory stays in range.
                if (selectedIndex >= categories.size()) selectedIndex = 0;
                selectCategory(selectedIndex);
            }
        });
    }

    private void selectCategory(int position) {
        selectedIndex = position;
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelected(i == position);
        }
        // Every entry's flag was rewritten, so the whole list is redrawn.
        categoryAdapter.notifyDataSetChanged();
        // "全部" carries no type id, so the game list gets null for it; every other row passes its
        // server type id.
        String typeId = position == 0 ? null : categories.get(position).getTypeid();
        // A new list replaces the old one on each choice, so a category change always starts the
        // list from scratch. commitAllowingStateLoss lets the swap run from the network callback
        // even after the state was saved, at the cost of losing the change if the fragment is
        // later restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_game_category_list, GameListNewFragment.newInstance(typeId))
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // An unknown id changes no value but still falls through to the redraw and the post.
        int id = v.getId();
        if (id == R.id.tv_sort_hot) {
            orderType = 0;
        } else if (id == R.id.tv_sort_new) {
            orderType = 1;
        } else if (id == R.id.tv_sort_score) {
            orderType = 2;
        } else if (id == R.id.tv_size_all) {
            minSize = 0;
            maxSize = 0;
        } else if (id == R.id.tv_size_small) {
            minSize = 0;
            maxSize = SIZE_SPLIT;
        } else if (id == R.id.tv_size_big) {
            minSize = SIZE_SPLIT;
            maxSize = 0;
        }
        // Redraws and posts on every tap, even when the tapped filter was already chosen, so the
        // list reloads then too.
        showFilters();
        EventBus.getDefault().post(new GameCategorySortEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearSortDataEvent(ClearSortDataEvent event) {
        // Resets only sort and size. The chosen category stays, and no GameCategorySortEvent is
        // posted here.
        orderType = 0;
        minSize = 0;
        maxSize = 0;
        showFilters();
    }

    private void showFilters() {
        bold(tvSortHot, orderType == 0);
        bold(tvSortNew, orderType == 1);
        bold(tvSortScore, orderType == 2);
        // The click handler sets three size states, (0,0), (0,200) and (200,0). In each of them
        // exactly one size view ends up bold.
        bold(tvSizeAll, minSize == 0 && maxSize == 0);
        bold(tvSizeSmall, maxSize == SIZE_SPLIT);
        bold(tvSizeBig, minSize == SIZE_SPLIT);
    }

    private static void bold(TextView v, boolean on) {
        // A null typeface makes the view use the default typeface in the given style.
        v.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
    }
}
