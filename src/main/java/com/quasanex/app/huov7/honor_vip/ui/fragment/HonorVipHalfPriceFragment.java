/*
 * Shows this week's half-price coupons and a buy button whose look and action depend on login and
 * VIP level. setupView builds the horizontal coupon list, installs placeholder click handlers and
 * starts loadCouponInfo. Each server response refills the shared coupons list and replaces the buy
 * button's style and listener. EventBus events tie it to the purchase dialog and to login: a
 * successful purchase or a login reloads the data, and a failed purchase only closes the dialog.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipHalfPriceBuyCouponBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HalfPriceCouponAdapter;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponFailedEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponSuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceCouponBean;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceCouponInfoResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipHalfBuyCouponDialogUtil;
import com.quasanex.app.huov7.honor_vip.view.HonorVipHalfBuyCouponRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.dialog.Speciial_gift_pay_success_dialog;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonorVipHalfPriceFragment extends BaseFragment {

    private FragmentHonorVipHalfPriceBuyCouponBinding binding;
    private HalfPriceCouponAdapter couponAdapter;
    /**
     * One list owned by the fragment and handed to the adapter; refreshes clear and refill it in
     * place so the adapter keeps the same reference.
     */
    private final ArrayList<HalfPriceCouponBean> coupons = new ArrayList<>();
    /**
     * Created at the end of setupView; the purchase success and failure handlers dismiss it.
     */
    private HonorVipHalfBuyCouponDialogUtil buyCouponDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfPriceBuyCouponFailedEvent(HalfPriceBuyCouponFailedEvent event) {
        // Only closes the dialog; the coupon list and button keep their current state.
        buyCouponDialog.dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfPriceBuyCouponSuccessEvent(HalfPriceBuyCouponSuccessEvent event) {
        // Reloads after showing the success dialog so the remaining purchase count and the button
        // state match the server.
        buyCouponDialog.dismissDialog();
        new Speciial_gift_pay_success_dialog().show(context, 1);
        loadCouponInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        // Login success arrives as a plain String event; any other string posted on the bus is
        // ignored here.
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadCouponInfo();
        }
    }

    private void loadCouponInfo() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        // The callback ignores a response that arrives after onDestroyView has cleared binding.
        HttpCallbackDecode<HalfPriceCouponInfoResultBean> httpCallback = new HttpCallbackDecode<HalfPriceCouponInfoResultBean>(context, httpParamsBuild.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(HalfPriceCouponInfoResultBean data) {
                if (data != null && binding != null) {
                    int currentVipLevel = data.getCurrentVipLevel();
                    int remainBuyCouponTimes = data.getRemainBuyCouponTimes();
                    // For example, a period string "W" is shown as "5折购券(W)".
                    binding.timeText.setText("5折购券(" + data.getWeekPeriodStr() + ")");
                    coupons.clear();
                    coupons.addAll(data.getCouponList());
                    couponAdapter.notifyDataSetChanged();
                    if (SdkConstant.isLogin) {
                        // Four button states come out of this block: logged in below V5 is greyed
                        // and disabled; V5 or above with purchases left shows 立即购买; V5 or above
                        // with none left is greyed but still tappable; not logged in looks buyable
                        // and opens login.
                        if (currentVipLevel < 5) {
                            //用户等级小于5级
                            binding.buyText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                            binding.buyText.setTextColor(getResources().getColor(R.color.text_lowgray));
                            binding.buyText.setText("升级V5可购");
                            // Disabling keeps the previously installed listener from firing while
                            // the button is greyed.
                            binding.buyText.setClickable(false);
                            binding.buyText.setEnabled(false);
                        } else {
                            // Re-enabled because an earlier response, before an upgrade, may have
                            // disabled the button.
                            binding.buyText.setClickable(true);
                            binding.buyText.setEnabled(true);
                            //用户等级大于等于5级
                            if (remainBuyCouponTimes > 0) {
                                binding.buyText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                                binding.buyText.setTextColor(getResources().getColor(R.color.color_471e00));
                                binding.buyText.setText("立即购买");
                            } else {
                                binding.buyText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                                binding.buyText.setTextColor(getResources().getColor(R.color.text_lowgray));
                                binding.buyText.setText("本周已限购");
                            }
                            //设置点击事件
                            binding.buyText.setOnClickListener(v -> {
                                if (!CommonUtil.isFastClick1000()) {
                                    if (remainBuyCouponTimes > 0) {
                                        buyCouponDialog.showHalfBuyDialog(getActivity());
                                    } else {
                                        T.show(context, "本周已买完，下周再来吧");
                                    }
                                }
                            });
                        }
                    } else {
                        binding.buyText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                        binding.buyText.setTextColor(getResources().getColor(R.color.color_471e00));
                        binding.buyText.setText("立即购买");
                        binding.buyText.setClickable(true);
                        binding.buyText.setEnabled(true);
                        // Replaces any listener from an earlier logged-in response, so a tap here
                        // always goes to login.
                        binding.buyText.setOnClickListener(v -> AuthLoginUtil.getInstance().startLogin(context, false));
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only logs; the list and button keep whatever an earlier load or setupView gave
                // them.
                L.log(TAG, "code = " + code + "  msg = " + msg);
            }
        };
        // No error toast and no loading dialog for this background refresh.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/buyCoupon"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public static HonorVipHalfPriceFragment newInstance() {
        return new HonorVipHalfPriceFragment();
    }

    private void setupView() {
        // Coupons scroll sideways in a single row.
        binding.halfList.setLayoutManager(new MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.halfList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every coupon gets 18dp on its right and top; only the first one also gets 22dp
                // on its left, e.g. the row starts 22dp in and items sit 18dp apart.
                outRect.right = BaseAppUtil.dpToPx(context, 18.0F);
                outRect.top = BaseAppUtil.dpToPx(context, 18.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = BaseAppUtil.dpToPx(context, 22.0F);
                }
            }
        });
        couponAdapter = new HalfPriceCouponAdapter(coupons);
        binding.halfList.setAdapter(couponAdapter);

        //跳转半价券购买记录
        binding.buyRecordText.setOnClickListener(v -> {
            if (!CommonUtil.isFastClick1000()) {
                if (SdkConstant.isLogin) {
                    // The purchase record dialog is shown only to logged-in users; others are sent
                    // to login.
                    new HonorVipHalfBuyCouponRecordDialogUtil().show(context);
                } else {
                    AuthLoginUtil.getInstance().startLogin(context, false);
                }
            }
        });
        //点击购买
        binding.buyText.setOnClickListener(v -> {
            // Placeholder until the first successful response installs the real listener; a
            // logged-in tap before then does nothing.
            if (!SdkConstant.isLogin) {
                AuthLoginUtil.getInstance().startLogin(context, false);
            }
        });
        // The request is asynchronous, so the dialog created next exists before the response
        // handler can use it.
        loadCouponInfo();
        buyCouponDialog = new HonorVipHalfBuyCouponDialogUtil();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipHalfPriceBuyCouponBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered before setupView starts the first load, so a login event arriving during that
        // load triggers a reload.
        EventBus.getDefault().register(this);
        setupView();
    }
}
