/*
 * Shows the game hall screen: a title bar, a ranking pager holding one GameRankSubFragment, and a
 * right-side drawer grid of game types fetched from game/gametype. Arguments decide whether the
 * title bar shows, whether the drawer opens at start, and the starting ranking and type positions.
 * Beyond its construction arguments, the child talks to this fragment through the default
 * EventBus. It posts OpenDrawerEvent to toggle the drawer and GameTypeSelectEvent to move the
 * drawer highlight, while this fragment posts GameTypeSelectEvent(0) whenever the ranking changes.
 * Views must be bound and initViews run before selectTab or any event handler touches them.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameTypeTabDrawerAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CloseDrawerEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.OpenDrawerEvent;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRankNewFragment extends AutoLazyFragment {
    /**
     * Title bar container, shown or hidden from the isShowTitle argument in initViews.
     */
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(com.wangle.dongyoudi.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.iv_title_down)
    ImageView iv_title_down;

    @BindView(com.wangle.dongyoudi.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.wangle.dongyoudi.R.id.iv_search)
    ImageView iv_search;
    /**
     * Holds right_drawer; every open, close and toggle in this class targets that one drawer.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(com.wangle.dongyoudi.R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_main_game)
    SViewPager vp_main_game;
    @BindView(R.id.right_drawer)
    LinearLayout right_drawer;
    /**
     * Ranking switch labels: selectTab disables the label of the current ranking and enables the
     * other.
     */
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_new_game)
    TextView tv_new_game;
    /**
     * Four-column grid of game types inside the drawer, filled from gameTypes.
     */
    @BindView(com.wangle.dongyoudi.R.id.recyclerView)
    RecyclerView recyclerViewDrawer;

    private GameTypeTabDrawerAdapter drawerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * A single title, so the tab strip shows one ranking tab for the single child page built in
     * initViews.
     */
    private String[] titles = {"推荐榜"};
    private VpAdapter drawerAdapterPager;

    /**
     * Current ranking index, 0 for recommended and 1 for new games, matching the cases in
     * selectTab.
     */
    private int position = 0;
    private boolean showTitle;
    private boolean openDrawerOnStart;
    /**
     * Game type index passed to the child as its starting tab and used as the drawer's initial
     * highlight.
     */
    private int subPosition;

    /**
     * List handed to drawerAdapter; loadGameTypes appends to it and then notifies the
     * RecyclerView's adapter.
     */
    private List<GameClassifyListModel.GameClassify> gameTypes = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_rank_new);
        // Registered with the event bus before initViews so drawer and type events reach this
        // fragment; the registration is undone in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initViews();
        // Applies the argument ranking to the tab strip, pager and switch labels once the views
        // exist.
        selectTab(position);
    }

    /**
     * Requests the type list without a progress dialog. Only a non-null response with a positive
     * count changes anything. Types are appended to gameTypes in server order after any earlier
     * entries, then the attached adapter is told the whole data set changed.
     */
    private void loadGameTypes() {
        HttpParams params= AppApi.buildParams("game/gametype");
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.setShowDialog(false);

        request.execute(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                if (data != null && data.getData().getCount() > 0) {
                    List<GameClassifyListModel.GameClassify> list = new ArrayList<>();
                    for (GameClassifyListModel.GameClassify classify : data.getData().getList()) {
                        list.add(classify);
                    }
                    gameTypes.addAll(list);
                    // Goes through the RecyclerView rather than the drawerAdapter field, so it
                    // reaches whichever adapter is attached when the response arrives.
                    recyclerViewDrawer.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }




    /**
     * Reads arguments, configures the title bar, builds the single-page ranking pager, starts the
     * type request, sets up the drawer grid and opens the drawer when asked.
     */
    private void initViews() {

        //获取 传递过来的 参数
        Bundle bundle = getArguments();
        // Without any arguments the fields keep Java defaults, so showTitle stays false and the
        // title bar is hidden. A bundle that merely lacks the key shows it.
        if (bundle != null) {
            showTitle = bundle.getBoolean("isShowTitle", true);
            openDrawerOnStart = bundle.getBoolean("isOpenDrawer", false);
            position = bundle.getInt("position", 0);
            subPosition = bundle.getInt("subPosition", 0);

        }


        if (showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        iv_titleLeft.setVisibility(View.GONE);
        tv_titleName.setText("游戏大厅");
        iv_search.setVisibility(View.VISIBLE);
        iv_title_down.setVisibility(View.VISIBLE);

        fragments.clear();
        // The child gets remdFlag 2 and newFlag 0, so it builds its per-type lists in its
        // recommended branch, and it starts at subPosition.
        fragments.add(GameRankSubFragment.newInstance(2, 0, subPosition));
        drawerAdapterPager = new VpAdapter(getChildFragmentManager(), fragments, titles);
        vp_main_game.setOffscreenPageLimit(1);
        vp_main_game.setAdapter(drawerAdapterPager);
        // Swiping is turned off, so the page changes only through selectTab.
        vp_main_game.setCanScroll(false);
        tablayout.setViewPager(vp_main_game);

        //下拉列表

        loadGameTypes();

        recyclerViewDrawer.setLayoutManager(new MyGridLayoutManager(context, 4));
        // Every cell gets a 10 dp gap on its right and 7 dp below it, with no left or top gap.
        recyclerViewDrawer.addItemDecoration(new  RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spaceX = BaseAppUtil.dpToPx(context,10);
                int spaceY =  BaseAppUtil.dpToPx(context,7);
                outRect.right = spaceX;
                outRect.bottom = spaceY;
            }
        });
        drawerAdapter = new GameTypeTabDrawerAdapter(gameTypes);
        // Highlights the argument type before any data arrives, so the drawer matches the child's
        // starting tab.
        drawerAdapter.setSelectedPosition(subPosition);
        recyclerViewDrawer.setAdapter(drawerAdapter);

        // Opens only when the isOpenDrawer argument asks for it and the drawer is not already
        // open.
        if (openDrawerOnStart && !drawerLayout.isDrawerOpen(right_drawer)) {
            drawerLayout.openDrawer(right_drawer);
        }



        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                // Each tab selection sends type 0, so the drawer and the sub
                // tabs return to the first type.
                EventBus.getDefault().post(new GameTypeSelectEvent(0));
                // Mirrors the label states that selectTab sets for the newly selected tab.
                switch (position) {
                    case 0: //推荐榜
                        tv_recommend.setEnabled(false);
                        tv_new_game.setEnabled(true);
                        break;
                    case 1: //新游榜
                        tv_recommend.setEnabled(true);
                        tv_new_game.setEnabled(false);
                        break;
                }
            }

            @Override
            public void a(int position) {

            }
        });
    }
    /**
     * Records the ranking index and, when the tab layout is bound, moves the tab strip and pager
     * to it without animation. It then disables the chosen ranking's label and enables the other;
     * indices other than 0 and 1 leave both labels unchanged.
     */
    public void selectTab(int position) {

        this.position = position;
        if (tablayout != null) {
            tablayout.setCurrentTab(position);
            vp_main_game.setCurrentItem(position, false);
        }
        switch (position) {
            case 0: //推荐榜

                tv_recommend.setEnabled(false);
                tv_new_game.setEnabled(true);
                break;
            case 1: //新游榜
                tv_recommend.setEnabled(true);
                tv_new_game.setEnabled(false);
                break;
        }

    }


    /**
     * Unregisters before the superclass teardown, and only while still registered, so bus events
     * stop reaching views that are going away.
     */
    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }


    /**
     * The download icon opens the download manager and the search icon opens search. Either
     * ranking control closes the drawer, switches to that ranking and posts type 0, so the drawer
     * highlight and the child's tabs return to the first type.
     */
    @OnClick({com.wangle.dongyoudi.R.id.iv_search, R.id.iv_title_down, R.id.iv_recomend_game, R.id.iv_new_game, R.id.tv_recommend, R.id.tv_new_game})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_down:
                DownloadManagerActivity.start(context);
                break;
            case R.id.iv_recomend_game://推荐榜
            case R.id.tv_recommend:
                drawerLayout.closeDrawer(right_drawer);
                selectTab(0);
                EventBus.getDefault().post(new GameTypeSelectEvent(0));
                break;
            case R.id.iv_new_game://新游榜
            case R.id.tv_new_game:
                drawerLayout.closeDrawer(right_drawer);
                selectTab(1);
                EventBus.getDefault().post(new GameTypeSelectEvent(0));
                break;
            case com.wangle.dongyoudi.R.id.iv_search: //搜索
                SearchNewActivity.start(context);
                break;

        }
    }

    /**
     * Toggles the drawer, opening it when closed and closing it when open; GameRankSubFragment
     * posts this event from its drawer button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDrawerEvent(OpenDrawerEvent event) {
        if (!drawerLayout.isDrawerOpen(right_drawer)) {
            drawerLayout.openDrawer(right_drawer);
        }else{
            drawerLayout.closeDrawer(right_drawer);
        }
    }

    /**
     * Closes the drawer without checking its current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDrawerEvent(CloseDrawerEvent event) {
        drawerLayout.closeDrawer(right_drawer);
    }

    /**
     * Scrolls the drawer grid to the posted type and highlights it, and position -1 is ignored.
     * Both the child's sticky posts and this fragment's own type-0 posts land here; for example,
     * swiping the child to page 3 scrolls to and highlights drawer cell 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTypeSelectEvent(GameTypeSelectEvent event) {
        if(event!= null){
            if(event.position != -1) {
                recyclerViewDrawer.smoothScrollToPosition(event.position);
                drawerAdapter.setSelectedPosition(event.position);
            }
        }
    }
}
