/*
 * Shows the V9-only extra application channel button on the honor VIP page. setupView reads the
 * VIP level and service URL from HonorVipCenterActivity, styles the button through
 * updateButtonStyle, and installs a click handler. The handler checks login, then the level, then
 * the URL and whether QQ is installed before loading the URL into the hidden WebView. Level-update
 * events from EventBus overwrite vipLevel and restyle the button, so the field is shared by the
 * event handler, the styling and the click check.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipGamePropBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelUpdateEvent;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.T;
import com.welvivex.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonorVipGamePropFragment extends BaseFragment {

    private FragmentHonorVipGamePropBinding binding;
    /**
     * Starts from the activity's level and is then replaced by each HonorVipLevelUpdateEvent; the
     * click lambda reads the field, not a copy, so an upgrade unlocks the channel without
     * rebuilding the view.
     */
    private int vipLevel;

    public static HonorVipGamePropFragment newInstance() {
        return new HonorVipGamePropFragment();
    }

    @SuppressLint("SetTextI18n")
    private void setupView() {
        vipLevel = HonorVipCenterActivity.Companion.getVipLevel();
        binding.webView.setVisibility(View.GONE);
        // Read once and captured by the click lambda, so a later change to the activity's URL is
        // not seen until setupView runs again.
        String url = HonorVipCenterActivity.Companion.getServiceUrl();
        //更新按钮样式
        updateButtonStyle();

        binding.applyChannelText.setOnClickListener(v -> {
            if (!CommonUtil.isFastClick1000()){
                if(SdkConstant.isLogin){
                    // The level is checked before the URL and QQ checks, so a user below V9 only
                    // ever gets this toast.
                    if(vipLevel < 9){
                        T.show(context, "荣誉会员V9用户才可享受");
                    }else {
                        // With an empty URL a tap does nothing and shows no message.
                        if(!TextUtils.isEmpty(url)){
                            if(BaseAppUtil.isAppInstalled(context, "com.tencent.mobileqq")){
                                // The WebView stays GONE; the page is loaded without being shown,
                                // and EchoWebClient decides how its navigation is handled.
                                try {
                                    WebSettings settings = binding.webView.getSettings();
                                    settings.setJavaScriptEnabled(true);
                                    binding.webView.setWebViewClient(new HonorVipExclusiveServiceFragment.EchoWebClient());
                                    binding.webView.loadUrl(url);
                                } catch (Exception e) {
                                    T.show(context, "未安装手Q或安装的版本不支持");
                                }
                            }else {
                                T.show(context, "跳转失败，请确认手机是否安装QQ");
                            }
                        }
                    }
                }else {
                    AuthLoginUtil.getInstance().startLogin(context, false);
                }
            }
        });
    }

    private void updateButtonStyle() {
        // Uses the same threshold of 9 as the click check, so the greyed style always matches the
        // toast case.
        if(vipLevel < 9){
            binding.applyChannelText.setTextColor(getResources().getColor(R.color.text_lowgray));
            binding.applyChannelText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
            binding.applyChannelText.setText("V9专享额外申请通道");
        }else {
            binding.applyChannelText.setTextColor(getResources().getColor(R.color.color_471e00));
            binding.applyChannelText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
            binding.applyChannelText.setText("进入额外申请客服通道");
        }
    }


    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipGamePropBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered only after binding exists, because the level event handler restyles the
        // button; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        setupView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not kept; later level events are stopped by the
        // unregister that follows.
        binding = null;
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHonorVipLevelUpdateEvent(HonorVipLevelUpdateEvent event) {
        vipLevel = event.getLevel();
        updateButtonStyle();
    }
}
