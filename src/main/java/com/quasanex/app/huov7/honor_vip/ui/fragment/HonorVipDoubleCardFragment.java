/*
 * Lists the double cards a VIP user can buy, in a vertical RecyclerView backed by cardList.
 * loadCardList fetches gloryVip/redoubleCard, stamps the reply's month-card status and VIP level
 * onto every card and refills the list. The adapter's buy callback opens the purchase dialog held
 * in dialogUtil. While the view exists, bus events for purchase results, month-card payments and
 * login success close that dialog or reload the list.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipDoubleCardBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipDoubleCardAdater;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuyFailEvent;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuySuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipBuyDoubleCardDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.quasanex.app.huov7.honor_vip.view.HonorVipDoubleCardBuyRecordDialogUtil;

public class HonorVipDoubleCardFragment extends BaseFragment {

    private FragmentHonorVipDoubleCardBinding binding;
    /**
     * Created in initView over cardList; loadCardList then updates it with notifyDataSetChanged
     * instead of building a new one.
     */
    private HonorVipDoubleCardAdater adapter;
    /**
     * Handed to the adapter once, then cleared and refilled in place by loadCardList rather than
     * replaced.
     */
    private ArrayList<DoubleCardBean> cardList = new ArrayList<>();
    /**
     * One purchase dialog helper, created in initView, shown from the adapter callback and
     * dismissed by the buy success and buy fail events.
     */
    private HonorVipBuyDoubleCardDialogUtil dialogUtil;

    public static HonorVipDoubleCardFragment newInstance() {
        return new HonorVipDoubleCardFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipDoubleCardBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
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
        // Every card gets 10dp below it, and only the first also gets 10dp above it, so the top
        // gap matches the gap between cards.
        binding.doubleCardList.setLayoutManager(new MyLinearLayoutManager(mContext,
                RecyclerView.VERTICAL,
                false));
        binding.doubleCardList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.bottom = BaseAppUtil.dpToPx(HonorVipDoubleCardFragment.this.mContext,
                        10.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(HonorVipDoubleCardFragment.this.mContext,
                            10.0F);
                }
            }
        });
        adapter = new HonorVipDoubleCardAdater(cardList);
        binding.doubleCardList.setAdapter(adapter);
        dialogUtil = new HonorVipBuyDoubleCardDialogUtil();
        // The adapter reports the card type of the card to buy, after its login and level checks.
        adapter.onBuyCardListener = cardType -> dialogUtil.show(getActivity(),
                cardType);

        loadCardList();
        // Taps that CommonUtil.isFastClick500 reports as too quick are dropped; checkLogin shows
        // the purchase record dialog when logged in and starts login otherwise.
        binding.rebateRecordText.setOnClickListener(view -> {
            if (CommonUtil.isFastClick500()) {
                return;
            }
            AuthLoginUtil.getInstance().checkLogin(mContext,
                    new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            new HonorVipDoubleCardBuyRecordDialogUtil().showRecordDialog(mContext);
                        }

                        @Override
                        public void onLoginFailure(String errorInfo) {
                            AuthLoginUtil.getInstance().startLogin(mContext,
                                    false);
                        }
                    });
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        // Every posted String arrives here; only the login-success key reloads, so the cards pick
        // up the new user's level and month-card status.
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadCardList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleCardBuySuccessEvent(DoubleCardBuySuccessEvent event) {
        // A completed purchase closes the dialog and reloads the cards; a failed one, below, only
        // closes the dialog.
        dialogUtil.dismiss();
        loadCardList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleCardBuyFailEvent(DoubleCardBuyFailEvent event) {
        dialogUtil.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonthCardPayResultEvent(MonthCardPayResultEvent event) {
        // Reloads because each card carries the month-card status taken from the reply.
        loadCardList();
    }

    private void loadCardList() {
        BaseRequestBean requestBean = new BaseRequestBean();
        String json = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(json);
        HttpCallbackDecode<HonorVipDoubleCardResultBean> callback =
                new HttpCallbackDecode<HonorVipDoubleCardResultBean>(mContext,
                        paramsBuild.getAuthkey()) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDataSuccess(HonorVipDoubleCardResultBean data) {
                        // A null reply, a null list or an empty list leaves cardList and the
                        // screen unchanged; only a non-empty list replaces the old cards.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            cardList.clear();
                            ArrayList<DoubleCardBean> list = data.getList();
                            for (int i = 0; i < list.size(); i++) {
                                // Each card is given the reply's month-card status and current VIP
                                // level before it is added to cardList, so every row carries the
                                // same values.
                                DoubleCardBean cardBean = list.get(i);
                                cardBean.setOpenStatus(data.getMonthlyCardStatus());
                                cardBean.setCurLevel(data.getCurrentVipLevel());
                            }
                            cardList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorNo,
                                          String strMsg) {
                        // Failures are only logged under TAG with code and message; the previous
                        // cards stay on screen.
                        L.error(HonorVipDoubleCardFragment.this.TAG,
                                "code = " + errorNo + "  msg = " + strMsg);
                    }
                };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/redoubleCard"),
                paramsBuild.getHttpParams(),
                callback);
    }

}
