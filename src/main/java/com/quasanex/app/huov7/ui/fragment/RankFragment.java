/*
 * Hosts three ranking tabs as child fragments in one container and switches between them with
 * hide/show transactions rather than replacing them, so each tab keeps its state. The hot tab is
 * added when the view is created. The new and download tabs are created and added the first time
 * their button is clicked, and only shown afterwards. The button of the visible tab is disabled
 * and the other two are enabled, so the selected tab cannot be clicked again.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentRankBinding;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends AutoLazyFragment implements View.OnClickListener {

    private FragmentRankBinding binding;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * A null new or download field means that tab has not been opened yet. The hot tab is set in
     * initTabs before any click listener exists.
     */
    private SubRankFragment hotRankFragment;
    private SubRankFragment newRankFragment;
    private SubRankFragment downloadRankFragment;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Binding is set here and cleared in onDestroyViewLazy, so the click handlers only work
        // between the two.
        binding = FragmentRankBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        initTabs();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        binding = null;
    }

    private void initTabs() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only the hot tab is added up front, created with argument 1.
        hotRankFragment = SubRankFragment.newInstance(1);
        transaction.add(binding.container.getId(),hotRankFragment);
        transaction.commit();

        binding.hotRank.setOnClickListener(this);
        binding.newRank.setOnClickListener(this);
        binding.downloadRank.setOnClickListener(this);

        // The disabled button marks the selected tab; the screen starts on hot.
        binding.hotRank.setEnabled(false);
        binding.newRank.setEnabled(true);
        binding.downloadRank.setEnabled(true);

    }

    public static RankFragment newInstance() {
        RankFragment fragment = new RankFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the three ids below are handled; a click from any other view does nothing.
        switch (v.getId()){
            case R.id.tv_hot_rank:
                showHotTab();
                break;
            case R.id.tv_new_rank:
                showNewTab();
                break;
            case R.id.tv_download_rank:
                showDownloadTab();
                break;
        }
    }

    private void showHotTab() {
        binding.hotRank.setEnabled(false);
        binding.newRank.setEnabled(true);
        binding.downloadRank.setEnabled(true);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Every child fragment in the manager is hidden first and then only the chosen one is
        // shown, so only that tab is visible after commit.
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        transaction.show(hotRankFragment);
        transaction.commit();
    }
    private void showDownloadTab() {
        binding.hotRank.setEnabled(true);
        binding.newRank.setEnabled(true);
        binding.downloadRank.setEnabled(false);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // On the first visit the download tab is created with argument 3 and added, which also
        // makes it visible. Later visits only show the existing instance.
        if (downloadRankFragment==null){
            downloadRankFragment = SubRankFragment.newInstance(3);
            transaction.add(binding.container.getId(),downloadRankFragment);
        }else {
            transaction.show(downloadRankFragment);
        }

        transaction.commit();
    }
    private void showNewTab() {
        binding.hotRank.setEnabled(true);
        binding.newRank.setEnabled(false);
        binding.downloadRank.setEnabled(true);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // Same lazy creation for the new tab, with argument 2.
        if (newRankFragment==null){
            newRankFragment = SubRankFragment.newInstance(2);
            transaction.add(binding.container.getId(),newRankFragment);
        }else {
            transaction.show(newRankFragment);
        }
        transaction.commit();
    }
}
