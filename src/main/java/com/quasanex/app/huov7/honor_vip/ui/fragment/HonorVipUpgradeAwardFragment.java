/*
 * Shows the coupon award for a VIP level and lets the user claim it. loadAward posts to
 * gloryVip/upgradeAward, and showAward sums the coupons and puts the claim button into one of
 * three states: log in, claim, or disabled. A claim posts the level to
 * gloryVip/receiveUpgradeAward. On status 1 it tells the welfare centre to refresh and reloads the
 * award, so the button follows the server. A login success string posted on EventBus also reloads
 * the award, since the button depends on being logged in.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.databinding.FragmentHonorVipUpgradeAwardBinding;
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipUpgradeAwardResultBean;
import com.quasanex.app.huov7.honor_vip.model.ReceiveUpgradeAwardRequestBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.welvivex.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 升级有礼: the coupon award of the level the user reached, claimed once per level. The server says
 * which level's award is shown (buttonShowLevel) and whether it can still be taken.
 */
public class HonorVipUpgradeAwardFragment extends BaseFragment {

    /**
     * Set in onCreateContentView; the load callback checks it before touching any views.
     */
    private FragmentHonorVipUpgradeAwardBinding binding;

    public static HonorVipUpgradeAwardFragment newInstance() {
        return new HonorVipUpgradeAwardFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipUpgradeAwardBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroyView, so events follow the view's lifetime.
        EventBus.getDefault().register(this);
        binding.upgradeDetailRecordText.setOnClickListener(v -> {
            // A tap that isFastClick500 reports as too soon is dropped.
            if (CommonUtil.isFastClick500()) {
                return;
            }
            // Only logged-in users get the record dialog; anyone else is sent to the login flow.
            if (SdkConstant.isLogin) {
                new HonorVipAwardRecordDialogUtil().show(mContext);
            } else {
                AuthLoginUtil.getInstance().startLogin(mContext, false);
            }
        });
        loadAward();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadAward();
        }
    }

    private void loadAward() {
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<HonorVipUpgradeAwardResultBean> callback = new HttpCallbackDecode<HonorVipUpgradeAwardResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HonorVipUpgradeAwardResultBean data) {
                // A null answer, or one that arrives while binding is null, is ignored.
                if (data != null && binding != null) {
                    showAward(data);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/upgradeAward"), paramsBuild.getHttpParams(), callback);
    }

    @SuppressLint("SetTextI18n")
    private void showAward(HonorVipUpgradeAwardResultBean data) {
        int amount = 0;
        int withAmount = 0;
        // Coupon amounts add up, and the use condition takes the highest threshold. Coupons of 10
        // (over 100) and 20 (over 50) give 30 and "满100可用".
        for (CouponInfoBean coupon : data.getCouponInfoList()) {
            amount += coupon.getAmount();
            withAmount = Math.max(withAmount, coupon.getWithAmount());
        }
        binding.amountText.setText(String.valueOf(amount));
        // A threshold of 0 means no condition. An empty coupon list also ends here, showing 0 and
        // 无门槛.
        binding.useConditionText.setText(withAmount > 0 ? "满" + withAmount + "可用" : "无门槛");
        binding.upgradeTipText.setText("升级至V" + data.getButtonShowLevel() + "可领取" + data.getCouponInfoList().size() + "张优惠券");
        // When logged out, the button stays active but leads to login instead of claiming.
        if (!SdkConstant.isLogin) {
            binding.getAwardText.setText("立即领取");
            binding.getAwardText.setEnabled(true);
            binding.getAwardText.setOnClickListener(v -> AuthLoginUtil.getInstance().startLogin(mContext, false));
        } else if (data.getCanTook()) {
            binding.getAwardText.setText("立即领取");
            binding.getAwardText.setEnabled(true);
            binding.getAwardText.setOnClickListener(v -> {
                // isFastClick1000 keeps quick repeated taps from sending several claims.
                if (!CommonUtil.isFastClick1000()) {
                    receiveAward(data.getButtonShowLevel());
                }
            });
        } else {
            // A disabled button reads "升级V…可领" while the user is below the shown level and "已领取"
            // otherwise. For example, current level 3 with shown level 5 gives "升级V5可领".
            binding.getAwardText.setText(data.getCurrentVipLevel() < data.getButtonShowLevel()
                    ? "升级V" + data.getButtonShowLevel() + "可领" : "已领取");
            binding.getAwardText.setEnabled(false);
            // The listener is removed so that a claim handler from an earlier answer does not stay
            // attached.
            binding.getAwardText.setOnClickListener(null);
        }
    }

    private void receiveAward(int level) {
        ReceiveUpgradeAwardRequestBean requestBean = new ReceiveUpgradeAwardRequestBean(level);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only status 1 counts as success; a null answer or any other status shows the
                // failure text.
                if (data != null && data.getStatus() == 1) {
                    T.show(mContext, "领取升级奖励成功");
                    // The welfare centre is told to refresh, and the award is reloaded so the
                    // button follows the server's new state.
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                    loadAward();
                } else {
                    T.show(mContext, "领取升级奖励失败");
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                T.show(mContext, "领取升级奖励失败");
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/receiveUpgradeAward"), paramsBuild.getHttpParams(), callback);
    }
}
