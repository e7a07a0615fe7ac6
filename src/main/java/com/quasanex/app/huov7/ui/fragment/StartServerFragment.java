/*
 * Builds a titled screen with a sliding tab bar over a pager that holds two
 * StartServerListNewFragment pages. The pages are created with arguments 2 and 3 and labelled by
 * titles in the same order. The left title icon finishes the host activity, and the down icon
 * opens DownloadManagerActivity.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;

public class StartServerFragment extends AutoLazyFragment {


    @BindView(com.wangle.dongyoudi.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.wangle.dongyoudi.R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(com.wangle.dongyoudi.R.id.vp_list)
    SViewPager vpList;
    private VpAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Titles line up index for index with fragments: titles[0] labels the page from
     * newInstance(2), and titles[1] labels the page from newInstance(3).
     */
    private String[] titles = {"即将开服", "历史开服"};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_tab);
        initView();
    }

    private void initView() {
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleDown.setVisibility(View.VISIBLE);
        tvTitleName.setText("开服表");
        fragments.add(StartServerListNewFragment.newInstance(2));
        fragments.add(StartServerListNewFragment.newInstance(3));

        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        // The offscreen limit equals the page count, so with two pages both stay alive once
        // created and are not destroyed when switching tabs.
        vpList.setOffscreenPageLimit(fragments.size());
        vpList.setCanScroll(true);
        vpList.setAdapter(pagerAdapter);
        // setViewPager reads page titles from the pager's adapter, so it has to come after
        // setAdapter.
        tablayout.setViewPager(vpList);
    }


    @OnClick({com.wangle.dongyoudi.R.id.iv_titleLeft, R.id.iv_title_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.wangle.dongyoudi.R.id.iv_titleLeft:
                // The back arrow closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.iv_title_down:
                DownloadManagerActivity.start(context);
                break;

        }
    }
}
