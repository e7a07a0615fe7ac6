/*
 * Fills the static VIP level description page: one plain explanation text, two HTML-formatted
 * texts from string resources, and a vertical list of level rows from HonorVipLevelBean.getList().
 * Nothing is loaded from the network and no events are handled, so the content is set once when
 * the view is created.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.os.Bundle;
import android.text.Html;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.databinding.FragmentHonorVipLevelDesBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipLevelAdapter;
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.welvivex.fragment.BaseFragment;

import java.util.List;

public class HonorVipLevelDesFragment extends BaseFragment {

    private FragmentHonorVipLevelDesBinding binding;

    public static HonorVipLevelDesFragment newInstance() {
        return new HonorVipLevelDesFragment();
    }

    private void setupView() {
        binding.valueExplainBinding.tvHonorVipExplain.setText(getString(R.string.honor_vip_value_explain));
        // Html.fromHtml turns the resource's markup into styled text; the explanation above is set
        // as plain text.
        binding.valueIncreaseBehaviorBinding.tvHonorVipIncreaseBehavior.setText(Html.fromHtml(getString(R.string.honor_vip_value_increase_behavior)));
        binding.valueUpgradeAndDowngradeBinding.tvHonorVipUpgradeAndDowngrade.setText(Html.fromHtml(getString(R.string.honor_vip_value_upgrade_and_downgrade)));
        List<HonorVipLevelBean> vipLevelBeanList = HonorVipLevelBean.getList();
        // A vertical list, since only the context is passed to the layout manager.
        binding.vipLevelExplainBinding.levelList.setLayoutManager(new MyLinearLayoutManager(context));
        HonorVipLevelAdapter vipLevelAdapter = new HonorVipLevelAdapter(vipLevelBeanList);
        binding.vipLevelExplainBinding.levelList.setAdapter(vipLevelAdapter);
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);

        binding = FragmentHonorVipLevelDesBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());

        setupView();
    }
}
