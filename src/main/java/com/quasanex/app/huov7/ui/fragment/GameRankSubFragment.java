/*
 * Shows one ranking's game lists as a tabbed pager, with one page per game type fetched from
 * game/gametype and each page a GameListFragment filtered by that type's id. The isRemd and isNew
 * arguments pick which ranking's list arguments the pages get, and subPosition picks the starting
 * tab once the types arrive. Tab and page changes are posted as sticky GameTypeSelectEvents, which
 * GameRankNewFragment uses to move its drawer highlight. Incoming GameTypeSelectEvents move this
 * tab strip, and tapping the drawer button posts OpenDrawerEvent so GameRankNewFragment toggles
 * its drawer.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.OpenDrawerEvent;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏分类的游戏类表界面
 */
public class GameRankSubFragment extends AutoLazyFragment {


    @BindView(R.id.tablayout_sub)
    SlidingTabLayout tablayout_sub;
    @BindView(R.id.rl_open_drawer_container)
    RelativeLayout rl_open_drawer_container;
    @BindView(R.id.vp_sub_gameList)
    SViewPager vp_sub_gameList;
    /**
     * Starting tab index, applied only after the type list loads and the tabs exist.
     */
    private int subPosition;

    /**
     * Type list whose order gives page and tab order; the inner adapter reads tab titles from it.
     */
    private List<GameClassifyListModel.GameClassify> classifies =  new ArrayList<>();

    private  List<Fragment> fragments = new ArrayList<>();
    /**
     * Ranking flags from the arguments. A nonzero remdFlag takes priority over newFlag, and a
     * missing key reads as -1, which counts as nonzero.
     */
    private int remdFlag,newFlag;
    private VpAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState );
        setContentView(R.layout.fragment_game_rank_sub);
        EventBus.getDefault().register(this);
        initViews();
    }


    /**
     * On a non-null response with a positive count, replaces classifies and fragments, builds one
     * page per type, attaches a fresh adapter and selects subPosition. With both flags zero no
     * pages are built and the pager is left empty.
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
                    classifies.clear();
                    fragments.clear();
                    classifies.addAll(list);

                    // The recommended branch puts 2 in the fifth argument and the new-games branch
                    // puts 2 in the fourth. The other arguments stay fixed, and the last one is
                    // the type's id.
                    for (GameClassifyListModel.GameClassify classify : classifies) {
                        if (remdFlag != 0) { //推荐榜
                            fragments.add(GameListFragment.newInstance(false,false,0,0,2,0,0,classify.getTypeid()));
                        }else if(newFlag != 0){ //新游榜
                            fragments.add(GameListFragment.newInstance(false,false,0,2,0,0,0,classify.getTypeid()));
                        }
                    }

                    adapter = new VpAdapter(getChildFragmentManager(),fragments,classifies);
                    // A limit equal to the page count keeps every type page alive, so switching
                    // tabs does not recreate their lists.
                    vp_sub_gameList.setOffscreenPageLimit(fragments.size());
                    vp_sub_gameList.setAdapter(adapter);
                    vp_sub_gameList.setCanScroll(true);
                    tablayout_sub.setViewPager(vp_sub_gameList);
                    // Applied after setViewPager so the tab exists; for example, subPosition 2
                    // with five types opens the third type.
                    tablayout_sub.setCurrentTab(subPosition);
                }
            }
        });
    }


    /**
     * Reads arguments, starts the type request, then wires the tab and page listeners. Both
     * listeners post the same sticky event, so a tab tap and a swipe report the selection alike.
     */
    private void initViews() {
        //获取传递过来的参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The -1 defaults apply only when the bundle exists but lacks a key; with no bundle at
            // all both flags stay 0.
            remdFlag = bundle.getInt("isRemd", -1);
            newFlag = bundle.getInt("isNew", -1);
            subPosition = bundle.getInt("subPosition", 0);
        }
        loadGameTypes();
        tablayout_sub.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                // Sticky, so EventBus keeps the last selection for subscribers that register later
                // with sticky delivery.
                EventBus.getDefault().postSticky(new GameTypeSelectEvent(position));
            }

            @Override
            public void a(int i) {

            }
        });
        vp_sub_gameList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().postSticky(new GameTypeSelectEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both the icon and its container ask GameRankNewFragment to toggle its drawer.
     */
    @OnClick({R.id.iv_open_drawer, R.id.rl_open_drawer_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open_drawer://开关
            case R.id.rl_open_drawer_container:
                EventBus.getDefault().post(new OpenDrawerEvent());
                break;
            default:
                break;
        }
    }

    /**
     * Moves the tab strip to the posted type, and -1 is ignored. This also receives this
     * fragment's own posts and GameRankNewFragment's type-0 resets, so choosing the other ranking
     * returns this strip to the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTypeSelectEvent(GameTypeSelectEvent event) {
        if(event!= null){
            if(event.position != -1) {
                L.log("wb666666", "position ==>" + event.position);
                tablayout_sub.setCurrentTab(event.position);
            }
        }

    }

    /**
     * Unregisters before the superclass teardown, and only while still registered.
     */
    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Packs the flags and starting tab into arguments under the keys that initViews reads back.
     */
    public static GameRankSubFragment newInstance(int remdFlag,int newFlag,int subPosition) {
        GameRankSubFragment mainFragment = new GameRankSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isRemd", remdFlag);
        bundle.putInt("isNew", newFlag);
         bundle.putInt("subPosition", subPosition);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    /**
     * Pager adapter over the lists it is given, which loadGameTypes passes as its own fragments
     * and classifies. Page i shows fragments[i] titled with classifies[i]'s type name, so the
     * title lookup relies on both lists holding one entry per type, as loadGameTypes builds them
     * when either flag is nonzero.
     */
    public class VpAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        List<GameClassifyListModel.GameClassify> classifies;

        public VpAdapter(FragmentManager manager, List<Fragment> fragments,List<GameClassifyListModel.GameClassify> classifies) {
            super(manager);
            this.fragments = fragments;
            this.classifies = classifies;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifies.get(position).getTypename();
        }
    }
}
