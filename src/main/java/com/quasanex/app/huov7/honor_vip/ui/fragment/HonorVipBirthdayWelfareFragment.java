/*
 * Shows the honor-VIP birthday welfare panel: a horizontal coupon list and one claim button whose
 * text, colour and action depend on login, real-name status, VIP level, whether the award was
 * taken, and how the reply's current-date string compares with the birthday string.
 * loadBirthdayData fetches the state from gloryVip/birthdayAward and hands it to showBirthdayData,
 * which rebuilds the adapter and button each time. The panel is reloaded when the view is created,
 * on the login-success string event, on UpdateBirthdayEvent and after a successful claim through
 * takeBirthdayAward.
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
import com.quasanex.app.huov7.databinding.FragmentHonorVipBirthdayWelfareBinding;
import com.quasanex.app.huov7.honor_vip.adapter.WeekendCouponAdapter;
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipBirthdayWelfareResultBean;
import com.quasanex.app.huov7.honor_vip.model.UpdateBirthdayEvent;
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonorVipBirthdayWelfareFragment extends BaseFragment {

    /**
     * Set in onCreateContentView and cleared in onDestroyView, so a network reply that arrives
     * later finds it null; showBirthdayData checks for that before touching any view.
     */
    private FragmentHonorVipBirthdayWelfareBinding binding;

    public static HonorVipBirthdayWelfareFragment newInstance() {
        return new HonorVipBirthdayWelfareFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipBirthdayWelfareBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroyView, so the subscribers below run only while the
        // view exists, and always on the main thread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Each coupon gets 10dp of space on its right and top, and only the item at layout
        // position 0 also gets a 21dp left inset.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.birthdayGiftList.setLayoutManager(linearLayoutManager);
        binding.birthdayGiftList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int spaceSize = BaseAppUtil.dpToPx(HonorVipBirthdayWelfareFragment.this.mContext, 10.0F);
                outRect.right = spaceSize;
                outRect.top = spaceSize;
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = BaseAppUtil.dpToPx(HonorVipBirthdayWelfareFragment.this.mContext, 21.0F);
                }
            }
        });
        binding.recordText.setOnClickListener(view -> {
            // Taps that CommonUtil.isFastClick1000 reports as too quick are dropped; otherwise a
            // logged-in user sees the award record dialog and anyone else is sent to login.
            if (CommonUtil.isFastClick1000()) {
                return;
            }
            if (SdkConstant.isLogin) {
                new HonorVipAwardRecordDialogUtil().show(mContext);
            } else {
                AuthLoginUtil.getInstance().startLogin(mContext, false);
            }
        });
        loadBirthdayData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadBirthdayData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBirthdayEvent(UpdateBirthdayEvent event) {
        loadBirthdayData();
    }

    private void loadBirthdayData() {
        // The request body is a freshly built BaseRequestBean as JSON; HttpParamsBuild turns it
        // into the HTTP params plus the auth key the decoding callback needs to read the reply.
        BaseRequestBean requestBean = new BaseRequestBean();
        String json = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(json);
        HttpCallbackDecode<HonorVipBirthdayWelfareResultBean> callback = new HttpCallbackDecode<HonorVipBirthdayWelfareResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HonorVipBirthdayWelfareResultBean data) {
                showBirthdayData(data);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // A failed request goes to showBirthdayData(null), which returns early, so the
                // list and button keep what they showed before.
                showBirthdayData(null);
            }
        };
        // Toasts and the loading indicator are off, so this background refresh adds nothing on
        // screen.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/birthdayAward"), paramsBuild.getHttpParams(), callback);
    }

    @SuppressLint("SetTextI18n")
    private void showBirthdayData(HonorVipBirthdayWelfareResultBean resultBean) {
        // Null means the request failed, or the view is gone; the current views are left untouched.
        if (resultBean == null || binding == null) {
            return;
        }
        int curLevel = resultBean.getCurrentVipLevel();
        ArrayList<CouponInfoBean> dataList = resultBean.getCouponInfoList();
        // The coupon list is shown for at least level 1
        int adapterLevel = curLevel < 1 ? 1 : curLevel;
        // A new adapter is built on every refresh; for example, level 0 reaches it as 1, while
        // level 3 stays 3.
        WeekendCouponAdapter weekendCouponAdapter = new WeekendCouponAdapter(dataList, adapterLevel);
        binding.birthdayGiftList.setAdapter(weekendCouponAdapter);
        // States are checked in this order: logged out gives a login prompt; logged in without
        // real-name verification opens the identity page; verified but below level 1 gives a
        // disabled upgrade hint; otherwise the taken flag and the date comparison decide.
        if (SdkConstant.isLogin) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            boolean isRealName = resultBean.isRealName();
            String todayStr = resultBean.getCurrentDate();
            String birthdayStr = resultBean.getBirthday();
            boolean isTook = resultBean.isTook();
            if (isRealName) {
                binding.subtitleText.setText("您过生日我送福利");
                if (curLevel < 1) {
                    binding.couponText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.couponText.setTextColor(getResources().getColor(R.color.text_lowgray));
                    binding.couponText.setText("升级V1可享");
                    binding.couponText.setClickable(false);
                    // Disabling the view also keeps any click listener left by an earlier refresh
                    // from firing.
                    binding.couponText.setEnabled(false);
                } else {
                    // String compareTo orders lexicographically, which matches date order only
                    // when both strings share the zero-padded year-month-day form the split below
                    // expects; a negative result means today is before the birthday and zero means
                    // today is the birthday.
                    int result = todayStr.compareTo(birthdayStr);
                    // Once the award is taken the button is always disabled; a birthday on or
                    // before today is labelled as claimed, and a later one as the date it can be
                    // claimed.
                    if (isTook) {
                        binding.couponText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                        binding.couponText.setTextColor(getResources().getColor(R.color.text_lowgray));
                        binding.couponText.setClickable(false);
                        binding.couponText.setEnabled(false);
                        if (result >= 0) {
                            binding.couponText.setText(birthdayStr + "已领取");
                        } else {
                            binding.couponText.setText(birthdayStr + "可领取生日福利");
                        }
                    } else {
                        // Only on the birthday itself, and only while the award is untaken, is the
                        // button enabled and wired to takeBirthdayAward, again guarded against
                        // rapid repeat taps.
                        if (result == 0) {
                            binding.couponText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                            binding.couponText.setTextColor(getResources().getColor(R.color.color_471e00));
                            binding.couponText.setClickable(true);
                            binding.couponText.setEnabled(true);
                            binding.couponText.setText("领取我的生日红包");
                            binding.couponText.setOnClickListener(v -> {
                                if (CommonUtil.isFastClick1000()) {
                                    return;
                                }
                                takeBirthdayAward();
                            });
                        } else if (result < 0) {
                            binding.couponText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                            binding.couponText.setTextColor(getResources().getColor(R.color.text_lowgray));
                            binding.couponText.setClickable(false);
                            binding.couponText.setEnabled(false);
                            binding.couponText.setText(birthdayStr + "可领取生日福利");
                        } else {
                            // Birthday already passed: show the same date next year
                            binding.couponText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                            binding.couponText.setTextColor(getResources().getColor(R.color.text_lowgray));
                            binding.couponText.setClickable(false);
                            binding.couponText.setEnabled(false);
                            // The birthday is split on '-', and only the first part is parsed and
                            // incremented while month and day are kept, so parts N, MM, DD become
                            // (N+1)-MM-DD; a first part that is not a number makes Integer.valueOf
                            // throw.
                            String[] array = birthdayStr.split("-");
                            int year = Integer.valueOf(array[0]);
                            binding.couponText.setText((year + 1) + "-" + array[1] + "-" + array[2] + "可领取生日福利");
                        }
                    }
                }
            } else {
                // Without real-name verification the colour follows the level, but the button
                // stays enabled at any level and opens the identity verification web page.
                if (curLevel < 1) {
                    binding.couponText.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.couponText.setTextColor(getResources().getColor(R.color.text_lowgray));
                } else {
                    binding.couponText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                    binding.couponText.setTextColor(getResources().getColor(R.color.color_471e00));
                }
                binding.subtitleText.setText("完善实名信息可领");
                binding.couponText.setText("领取我的生日红包");
                binding.couponText.setClickable(true);
                binding.couponText.setEnabled(true);
                binding.couponText.setOnClickListener(view1 -> {
                    // The page gets the encoded params of a fresh WebRequestBean and its matching
                    // auth key, built when the button is tapped.
                    WebRequestBean webRequestBean = new WebRequestBean();
                    String json1 = GsonUtil.getGson().toJson(webRequestBean);
                    HttpParamsBuild paramsBuild1 = new HttpParamsBuild(json1);
                    IdentifyWebActivity.start(
                            mContext,
                            AppApi.getUrl("web/indentify/appindex_new"),
                            paramsBuild1.getHttpParams().e().toString(),
                            paramsBuild1.getAuthkey());
                });
            }
        } else {
            // The subtitle is hidden but keeps its space, and the button only starts login; the
            // login-success event then reloads this panel.
            binding.subtitleText.setVisibility(View.INVISIBLE);
            binding.couponText.setText("领取我的生日红包");
            binding.couponText.setBackgroundResource(R.drawable.honor_vip_bt_bg);
            binding.couponText.setClickable(true);
            binding.couponText.setEnabled(true);
            binding.couponText.setOnClickListener(view -> AuthLoginUtil.getInstance().startLogin(mContext, false));
        }
    }

    private void takeBirthdayAward() {
        // Claims the award from gloryVip/takeBirthdayAward with the same request shape as
        // loadBirthdayData.
        BaseRequestBean requestBean = new BaseRequestBean();
        String json = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(json);
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Success requires a non-null reply with status 1: the code shows a toast, posts
                // RefreshWelfareCenterEvent for other subscribers and refetches so the button
                // moves to its taken state. Any other status, and any request failure, shows the
                // failure toast.
                if (data != null && data.getStatus() == 1) {
                    T.show(HonorVipBirthdayWelfareFragment.this.mContext, "领取生日福利成功");
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                    loadBirthdayData();
                } else {
                    T.show(HonorVipBirthdayWelfareFragment.this.mContext, "领取生日福利失败");
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                T.show(HonorVipBirthdayWelfareFragment.this.mContext, "领取生日福利失败");
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/takeBirthdayAward"), paramsBuild.getHttpParams(), callback);
    }
}
