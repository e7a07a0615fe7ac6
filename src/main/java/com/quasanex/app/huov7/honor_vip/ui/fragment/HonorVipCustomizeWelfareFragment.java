/*
 * Shows one customised VIP activity banner, or a no-data placeholder when there is none. The
 * activity is read from HonorVipCenterActivity.Companion.getVipActivityInfo() once, when the view
 * is created. Tapping the image passes it to openActivity, which picks a web address or an
 * activity class name by target type and starts the matching screen.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.databinding.FragmentHonorVipCustomizeWelfareBinding;
import com.quasanex.app.huov7.honor_vip.model.VipActivityInfoBean;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.welvivex.fragment.BaseFragment;

public class HonorVipCustomizeWelfareFragment extends BaseFragment {

    private FragmentHonorVipCustomizeWelfareBinding binding;

    public static HonorVipCustomizeWelfareFragment newInstance() {
        return new HonorVipCustomizeWelfareFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipCustomizeWelfareBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        showActivityImage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    private void showActivityImage() {
        VipActivityInfoBean activityInfoBean = HonorVipCenterActivity.Companion.getVipActivityInfo();
        if (activityInfoBean != null) {
            binding.noDataContainer.setVisibility(View.GONE);
            binding.huodongImage.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundedWithPlaceholder(binding.huodongImage, activityInfoBean.getImage(),
                    R.mipmap.default_icon_4);
            binding.huodongImage.setOnClickListener(v -> {
                // Rapid repeat taps are dropped; the bean used is the one read when the view was
                // built.
                if (CommonUtil.isFastClick1000()) {
                    return;
                }
                openActivity(activityInfoBean);
            });
        } else {
            binding.noDataContainer.setVisibility(View.VISIBLE);
            binding.huodongImage.setVisibility(View.GONE);
        }
    }

    private void openActivity(VipActivityInfoBean activityInfoBean) {
        WebRequestBean requestBean = new WebRequestBean();
        String json = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(json);
        // Each known target type fills one of these two values, and an unknown type leaves both
        // empty, so the tap does nothing.
        String webUrl = "";
        String className = "";
        switch (activityInfoBean.getTargetUrlType()) {
            // Type 1 uses the target as a full URL, type 2 resolves it as a path through
            // AppApi.getUrl, and type 3 treats it as an activity class name in this app's context.
            case 1:
                webUrl = activityInfoBean.getTargetUrl();
                break;
            case 2:
                webUrl = AppApi.getUrl(activityInfoBean.getTargetUrl());
                break;
            case 3:
                className = activityInfoBean.getTargetUrl();
                break;
            default:
                break;
        }
        try {
            if (!TextUtils.isEmpty(webUrl)) {
                // The two boolean arguments are true when getLoginRequire() is 2 and when the
                // target type is 1; a fresh WebRequestBean's encoded params go along as a string.
                HuodongWebActivity.start(
                        mContext,
                        (activityInfoBean.getLoginRequire() == 2),
                        (activityInfoBean.getTargetUrlType() == 1),
                        webUrl,
                        paramsBuild.getHttpParams().e().toString(),
                        "",
                        "定制活动");
            }
            if (!TextUtils.isEmpty(className)) {
                Intent intent = new Intent();
                intent.setClassName(mContext, className);
                mContext.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

}
