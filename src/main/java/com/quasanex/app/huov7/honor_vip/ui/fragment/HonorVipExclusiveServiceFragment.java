/*
 * Offers a one-to-one service channel that only V12 members can open. The button's look and the
 * level gate follow vipLevel, which is read from HonorVipCenterActivity at setup and then updated
 * by HonorVipLevelUpdateEvent through EventBus. A permitted click loads the service URL in a
 * hidden WebView. EchoWebClient hands non-http links to the system and shows a loading dialog
 * while pages load.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipExclusiveServiceBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelUpdateEvent;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.T;
import com.welvivex.fragment.BaseFragment;
import com.welvivex.rxvolley.LoadingDialogView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专属服务
 */
public class HonorVipExclusiveServiceFragment extends BaseFragment {

  /**
   * Starts from the activity's stored level and is updated later by the level event, so the click
   * gate and the button look always use the latest value.
   */
  private int vipLevel;

  private FragmentHonorVipExclusiveServiceBinding binding;

  public static HonorVipExclusiveServiceFragment newInstance() {

    return new HonorVipExclusiveServiceFragment();
  }
    @SuppressLint("SetTextI18n")
    private void setupButton() {
        // The service URL is read only once here, while the level can change later through the
        // event.
        vipLevel = HonorVipCenterActivity.Companion.getVipLevel();
        binding.webView.setVisibility(View.GONE);
        String customJumpUrl = HonorVipCenterActivity.Companion.getServiceUrl();
        updateButtonState();
        binding.serviceText.setOnClickListener(v -> {
            //如果点击过于频繁不做处理
            if (CommonUtil.isFastClick1000()) return;
            if (SdkConstant.isLogin) {
                // Logged-out users go to login, and levels below 12 only get a toast.
                if (vipLevel < 12) {
                    T.show(context,"荣誉会员V12用户才可享受");
                } else {
                    // An empty service URL makes the click do nothing.
                    if (!TextUtils.isEmpty(customJumpUrl)) {
                        // The URL is loaded only when that messaging app's package is present;
                        // otherwise a toast asks the user to install it.
                        if(BaseAppUtil.isAppInstalled(context,"com.tencent.mobileqq")) {
                            try {
                                // JavaScript is enabled and a new EchoWebClient is set on every
                                // permitted click, so each click gets its own loading dialog.
                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                binding.webView.setWebViewClient(new EchoWebClient());
                                binding.webView.loadUrl(customJumpUrl);
                            } catch (Exception e) {
                                T.show(context,"未安装手Q或安装的版本不支持");
                            }
                        }else{
                            T.show(context,"跳转失败，请确认手机是否安装QQ");
                        }
                    }
                }
            }else{
                AuthLoginUtil.getInstance().startLogin(context, false);
            }
        });
    }

    /**
     * Gives two looks split at level 12: greyed hint text below it, the enabled text and
     * background at 12 or above.
     */
    private void updateButtonState() {
        if (vipLevel < 12) {
            binding.serviceText.setText("V12专享1V1客服经理通道");
            binding.serviceText.setTextColor(getResources().getColor(R.color.text_lowgray));
            binding.serviceText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
        } else {
            binding.serviceText.setText("进入1V1客服经理通道");
            binding.serviceText.setTextColor(getResources().getColor(R.color.color_471e00));
            binding.serviceText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
        }
    }

  /**
   * Static, so it keeps no reference to the fragment; it gets a Context from the WebView.
   */
  public static class EchoWebClient extends WebViewClient {

    private LoadingDialogView dialog;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // 非 http(s) 链接交给系统打开
      if (!url.startsWith("http") && !url.startsWith("https")) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.getContext().startActivity(intent);
        return true;
      } else {
        return super.shouldOverrideUrlLoading(view, url);
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The dialog stays up for 1.5 seconds after the page finishes before it is dismissed.
      view.postDelayed(() -> {
        if (dialog != null) {
          dialog.dismiss();
        }
      }, 1500);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // The dialog is created on the first page start and reused, non-cancelable, for every later
      // page in this client.
      if (dialog == null) {
        dialog = new LoadingDialogView(view.getContext());
        dialog.setCancelable(false);
        dialog.setTitle("正在接入专属客服，请稍等...");
      }
      dialog.show();
    }
  }

  @Override
  protected void onCreateContentView(final Bundle arg0) {
    super.onCreateContentView(arg0);
    binding = FragmentHonorVipExclusiveServiceBinding.inflate(inflater,container,false);
    setContentView(binding.getRoot());
    // Registering before setupButton means a level event is never handled before binding exists.
    EventBus.getDefault().register(this);
    setupButton();
  }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pairs with the register call in onCreateContentView, so the subscriber is not registered
        // twice when the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHonorVipLevelUpdateEvent(HonorVipLevelUpdateEvent event) {
        // Delivered on the main thread. It changes both the click gate and the button look without
        // rebuilding the click listener.
        vipLevel = event.getLevel();
        updateButtonState();
    }
}
