/*
 * Shows the weekend coupons for the user's VIP level and a claim button whose text and state come
 * from the server's reply. The fragment subscribes to EventBus from onCreateContentView until
 * onDestroyView. loadCoupons fetches gloryVip/weekendAward, and showCoupons fills a horizontal
 * coupon list and picks one of five button states. A claim goes to gloryVip/takeWeekendAward. On
 * status 1 it posts RefreshWelfareCenterEvent for other screens and calls loadCoupons again, so
 * the button is redrawn from the server's new answer. A login-success string on the bus also
 * triggers a reload, so a guest who logs in sees their own state.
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
import com.quasanex.app.huov7.databinding.FragmentHonorVipWeekendCouponBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipWeekendCouponResultBean;
import com.quasanex.app.huov7.honor_vip.adapter.WeekendCouponAdapter;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
 * 周末福利: the coupons of the user's level, claimed once a week and only on the weekend; the server
 * says whether it is the weekend and whether this week's coupons were taken.
 */
public class HonorVipWeekendCouponFragment extends BaseFragment {

    /**
     * View binding set in onCreateContentView; showCoupons writes to it only when it is non-null.
     */
    private FragmentHonorVipWeekendCouponBinding binding;

    public static HonorVipWeekendCouponFragment newInstance() {
        return new HonorVipWeekendCouponFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipWeekendCouponBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroyView, so login events reach only a fragment
        // whose view exists.
        EventBus.getDefault().register(this);
        // Taps within 500 ms of the last are dropped. A guest is sent to login instead of the
        // award-record dialog.
        binding.myCouponText.setOnClickListener(v -> {
            if (CommonUtil.isFastClick500()) {
                return;
            }
            if (SdkConstant.isLogin) {
                new HonorVipAwardRecordDialogUtil().show(mContext);
            } else {
                AuthLoginUtil.getInstance().startLogin(mContext, false);
            }
        });
        loadCoupons();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // Failures are deliberately silent and no loading indicator is shown, so the section
        // simply keeps its last drawn state.
        HttpCallbackDecode<HonorVipWeekendCouponResultBean> callback = new HttpCallbackDecode<HonorVipWeekendCouponResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HonorVipWeekendCouponResultBean data) {
                if (data != null && binding != null) {
                    showCoupons(data);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/weekendAward"), paramsBuild.getHttpParams(), callback);
    }

    @SuppressLint("SetTextI18n")
    private void showCoupons(HonorVipWeekendCouponResultBean data) {
        // A level below 1 is raised to 1 for the adapter only. For example, a V0 user's reply with
        // level 0 makes the list show the V1 coupons, while the button check further down still
        // sees the raw 0.
        int level = data.getCurrentVipLevel() < 1 ? 1 : data.getCurrentVipLevel();
        binding.couponList.setLayoutManager(new MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.couponList.setAdapter(new WeekendCouponAdapter(data.getCouponInfoList(), level));
        binding.timeText.setText(data.getWeekPeriodStr());
        // Order matters: login, then level, then already-taken, then weekend. A logged-in V0 user
        // on a weekend gets the upgrade text. A V2 user who already claimed on Saturday gets the
        // claimed text before the weekend check is reached.
        if (!SdkConstant.isLogin) {
            binding.getCouponText.setText("立即领取");
            binding.getCouponText.setEnabled(true);
            binding.getCouponText.setOnClickListener(v -> AuthLoginUtil.getInstance().startLogin(mContext, false));
        } else if (data.getCurrentVipLevel() < 1) {
            binding.getCouponText.setText("升级V1可享");
            binding.getCouponText.setEnabled(false);
        } else if (data.isTook()) {
            binding.getCouponText.setText("本周已领取");
            binding.getCouponText.setEnabled(false);
        } else if (!data.isWeekend()) {
            binding.getCouponText.setText("周末可领取");
            binding.getCouponText.setEnabled(false);
        } else {
            binding.getCouponText.setText("立即领取");
            binding.getCouponText.setEnabled(true);
            // Claims are throttled to one per 1000 ms, a longer window than the 500 ms of the
            // record link.
            binding.getCouponText.setOnClickListener(v -> {
                if (!CommonUtil.isFastClick1000()) {
                    receiveCoupons();
                }
            });
        }
    }

    /**
     * Any status other than 1, a null body or a failure all show the same failure message. Only
     * status 1 posts the refresh event and reloads the coupons.
     */
    private void receiveCoupons() {
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                if (data != null && data.getStatus() == 1) {
                    T.show(mContext, "领取周末福利成功");
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                    loadCoupons();
                } else {
                    T.show(mContext, "领取周末福利失败");
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                T.show(mContext, "领取周末福利失败");
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/takeWeekendAward"), paramsBuild.getHttpParams(), callback);
    }
}
