/*
 * Runs a daily lottery wheel on a 3x3 grid: eight prize cells around the edge and a draw button
 * bean in the centre cell. loadLotteryInfo fetches the prizes and puts them in grid order in
 * lotteryBeans. A click on an item checks login, VIP level and remaining draws, then calls
 * drawLottery. drawLottery asks the server for the result and works out the ring stop position and
 * step count, then starts spinWheel on a new thread. That thread moves the highlight with slowing
 * steps, and MainHandler redraws the grid and shows the prize dialog, whose callback resets the
 * wheel for the next draw.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipEverydayLotteryBinding;
import com.quasanex.app.huov7.honor_vip.adapter.EverydayLotteryAdapter;
import com.quasanex.app.huov7.honor_vip.model.EverydayLotteryBean;
import com.quasanex.app.huov7.honor_vip.model.EverydayLotteryInfoResultBean;
import com.quasanex.app.huov7.honor_vip.model.OpenEveryLotteryResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipLotteryTipDialogUtil;
import com.quasanex.app.huov7.honor_vip.view.HonorVipWinPrizeRecordDialogUtil;
import com.quasanex.app.huov7.honor_vip.view.MyItemDecoration;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class HonorVipEverydayLotteryFragment extends BaseFragment {

    private FragmentHonorVipEverydayLotteryBinding binding;

    private EverydayLotteryAdapter adapter;

    /**
     * Once loaded, holds nine beans in grid order, with the draw button bean at position 4. The
     * spin thread, the handler and the network callbacks all read and change it.
     */
    ArrayList<EverydayLotteryBean> lotteryBeans = new ArrayList<>();

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * fragment. The weak reference lets a message skip its work once the fragment has been
     * collected.
     */
    private MainHandler handler = new MainHandler(new WeakReference<>(this));

    /**
     * Starts true so the first spin can loop at all. spinWheel sets it false when it stops, and
     * the prize dialog's callback sets it back to true.
     */
    private volatile boolean spinning = true; // 转盘是否转动
    private volatile int spinCount = 0; // 已转动的格数
    private volatile int laps = 4; // 圈数
    /**
     * Set by drawLottery to laps × 8 + targetIndex + 1, so the wheel makes four full rounds and
     * then stops on the target.
     */
    private volatile int totalCount = 0; // 需要转动的格数

    /**
     * Not reset between the slowing steps, so each slow step adds to the previous wait.
     */
    private int delay;

    /**
     * Grid cells of the 3-column layout, walked clockwise from the top-left: 0,1,2 on the top row,
     * 5 and 8 down the right side, 7 and 6 along the bottom, 3 back up the left. The centre cell 4
     * is skipped.
     */
    private int[] ringIndexes = {0,1,2,5,8,7,6,3};
    /**
     * A position in ringIndexes (0 to 7), not a grid cell. drawLottery overwrites it before each
     * spin.
     */
    private int targetIndex = 9;

    private int baseDelay = 100;

    /**
     * Each slowing step waits 100 × 0.8 = 80 ms longer than the one before.
     */
    private float acceleration = 0.8f; // 加速度

    /**
     * Runs on the worker thread started by drawLottery. Each pass sleeps, moves the highlight one
     * ring cell forward, and posts message 1 so the main thread redraws. It stops only once at
     * least totalCount steps are done and the current cell is targetIndex; then it posts message 3
     * for the prize dialog.
     */
    private synchronized void spinWheel() {
        try {
            while (spinning) {
                // With totalCount 35, steps 0 to 28 wait 100 ms each. Steps 29 to 34 wait 180,
                // 260, 340, 420, 500 and 580 ms, because the int compound assignment truncates
                // 80.0f to 80.
                if (spinCount < totalCount - 6) {
                    delay = baseDelay;
                } else {
                    delay += (baseDelay * acceleration);
                }
                Thread.sleep(delay); // 更新频率
                // Step count reduced to a ring position, so step 10 lands on ring position 2, grid
                // cell 2.
                int dq =  spinCount % 8;

                // Clears the cell highlighted on the previous step. On ring position 0 that is the
                // last ring cell, grid cell 3.
                if (dq == 0) {
                    lotteryBeans.get(ringIndexes[ringIndexes.length - 1]).setSelected(false);
                } else {

                    lotteryBeans.get(ringIndexes[dq - 1]).setSelected(false);
                }
                lotteryBeans.get(ringIndexes[dq]).setSelected(true);

                handler.sendEmptyMessage(1);
                spinCount++;
                // 判断是否需要停止转动
                if (spinCount < totalCount) {
                    Log.e(TAG, "已旋转的格数为：" + spinCount);
                } else {
                    Log.e(TAG, "已旋转的格数为：" + spinCount);
                    // With targetIndex 2 and totalCount 35, step 34 gives dq = 2 and spinCount
                    // reaches 35, so the loop ends on grid cell 2.
                    if (dq == targetIndex) {
                        spinning = false;
                        handler.sendEmptyMessage(3);
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private class MainHandler extends Handler {

        private WeakReference<HonorVipEverydayLotteryFragment> fragmentRef;

        protected MainHandler(WeakReference<HonorVipEverydayLotteryFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns without work once the fragment has been collected.
            HonorVipEverydayLotteryFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (msg.what == 1) {
                fragment.adapter.notifyDataSetChanged();
            }
            if (msg.what == 3) {
                // Turns the ring position back into a grid cell to get the bean the wheel stopped
                // on.
                EverydayLotteryBean lotteryBean = fragment.lotteryBeans.get(fragment.ringIndexes[fragment.targetIndex]);
                new HonorVipLotteryTipDialogUtil().show(context, lotteryBean.getType(), lotteryBean.getIconUrl(), lotteryBean.getDesc(), () -> {
                    // Runs when the dialog's callback fires. It puts the spin state back to its
                    // start and clears every highlight so the next draw begins from ring position
                    // 0.
                    fragment.spinCount = 0;
                    fragment.spinning = true;
                    for (int i=0;i<fragment.lotteryBeans.size();i++) {
                        EverydayLotteryBean item = fragment.lotteryBeans.get(i);
                        // Makes the centre draw button clickable again; the click listener
                        // disabled it before the draw.
                        if (i == 4) {
                            item.setItemIsClicked(true);
                        }
                        item.setSelected(false);
                    }
                    fragment.adapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Sets up the record link, the 3-column prize grid and the click rules, then starts the first
     * load. It must run after binding is set.
     */
    private void initViews(){
        binding.lotteryRecordText.setOnClickListener(v -> {
            //如果点击过于频繁不做处理
            if (CommonUtil.isFastClick1000()) return;
            if (SdkConstant.isLogin) {
                //中奖记录
                new HonorVipWinPrizeRecordDialogUtil().show(context);
            }else{
                AuthLoginUtil.getInstance().startLogin(context, false);
            }
        });

        binding.lotteryList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.lotteryList.addItemDecoration(new MyItemDecoration(BaseAppUtil.dpToPx(context,6.0f),3));
        adapter = new EverydayLotteryAdapter(lotteryBeans);
        binding.lotteryList.setAdapter(adapter);

        // Level and remaining count are read from the clicked bean, and only the centre bean is
        // given them by loadLotteryInfo. Logged-out users go to login instead, below V6 shows a
        // toast, and zero draws left shows another toast.
        adapter.setOnItemClickListener((EverydayLotteryBean bean) -> {
            if (SdkConstant.isLogin) {
                if (bean.getCurrentLevel() < 6) {
                    T.show(context,"荣誉会员V6用户才可享受");
                } else {
                    if (bean.getRemainCount() <= 0) {
                        T.show(context,"今日抽奖次数不足，明日再来吧");
                    } else {
                        // Makes the button unclickable until the prize dialog or the draw failure
                        // handler turns it back on.
                        bean.setItemIsClicked(false);
                        drawLottery();
                    }
                }
            } else {
                AuthLoginUtil.getInstance().startLogin(context, false);
            }
        });

        loadLotteryInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the view hierarchy is not held after the view is destroyed.
        binding = null;
    }

    /**
     * Sends an empty base request to gloryVip/dayLottery and rebuilds lotteryBeans from the reply.
     * Failures are ignored, so the grid simply stays as it was.
     */
    private void loadLotteryInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        String jsonString = GsonUtil.getGson().toJson(bean);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(jsonString);

        HttpCallbackDecode<EverydayLotteryInfoResultBean> everydayLotteryCallback = new HttpCallbackDecode<EverydayLotteryInfoResultBean>(context, httpParamsBuild.getAuthkey()) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(EverydayLotteryInfoResultBean resultBean) {
                if (resultBean != null) {
                    int currentLevel = resultBean.getCurrentVipLevel();
                    int remainCount = resultBean.getRemainLotteryTimes();
                    ArrayList<EverydayLotteryBean> list = resultBean.getLotteryInfoList();
                    // Needs at least eight entries in the list. The i-th entry is placed on ring
                    // position i, and an entry named "thanks" gets type 2.
                    for (int i=0;i<8;i++) {
                        EverydayLotteryBean lotteryBean = list.get(i);
                        if (lotteryBean.getName().equals("thanks")) {
                            lotteryBean.setType(2);
                        }
                        lotteryBean.setIndex(ringIndexes[i]);
                    }

                    // Sorting by grid cell puts server entries A to H, with cells 0,1,2,5,8,7,6,3,
                    // into the order A,B,C,H,D,G,F,E.
                    Collections.sort(list, (o1, o2) -> o1.getIndex() - o2.getIndex());

                    lotteryBeans.clear();
                    lotteryBeans.addAll(list);

                    EverydayLotteryBean lotteryBean = new EverydayLotteryBean();
                    lotteryBean.setItemIsClicked(true);
                    lotteryBean.setCurrentLevel(currentLevel);
                    lotteryBean.setRemainCount(remainCount);
                    // Inserting at 4 shifts D onward, giving A,B,C,H,centre,D,G,F,E, so each list
                    // index equals its grid cell. The centre bean carries the level and remaining
                    // count that the click checks read.
                    lotteryBeans.add(4, lotteryBean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        };
        everydayLotteryCallback.setShowTs(false);
        everydayLotteryCallback.setLoadingCancel(false);
        everydayLotteryCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/dayLottery"), httpParamsBuild.getHttpParams(), everydayLotteryCallback);
    }

    public static HonorVipEverydayLotteryFragment newInstance() {

        return new HonorVipEverydayLotteryFragment();
    }

    /**
     * Sends the draw request to gloryVip/dayLotteryDraw. On success it finds where the awarded
     * prize sits, converts that to a ring stop, and starts the spin.
     */
    private void drawLottery() {
        BaseRequestBean bean = new BaseRequestBean();
        String jsonString = GsonUtil.getGson().toJson(bean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(jsonString);

        HttpCallbackDecode<OpenEveryLotteryResultBean> callback = new HttpCallbackDecode<OpenEveryLotteryResultBean>(context, httpParamsBuild.getAuthkey()) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(OpenEveryLotteryResultBean resultBean) {
                String awardName = resultBean.getAwardName();

                int remainCount = resultBean.getRemainLotteryTimes();
                int thanksIndex = -1;
                int targetId = -1;
                // Copies the new remaining count onto every bean. If several beans share the award
                // name, the last one in grid order wins.
                for (int i=0;i<lotteryBeans.size();i++) {
                    EverydayLotteryBean lotteryBean = lotteryBeans.get(i);
                    lotteryBean.setRemainCount(remainCount);
                    if (awardName.equals(lotteryBean.getName())) {
                        targetId = i;
                    }
                    if ("thanks".equals(lotteryBean.getName())) {
                        thanksIndex = i;
                    }
                }

                // An award name that matches no cell lands the wheel on the "thanks" cell.
                if (targetId == -1) {
                    targetId = thanksIndex;
                }
                // Reverse lookup from grid cell to ring position. For example, grid cell 8 is ring
                // position 4.
                for (int i=0;i<ringIndexes.length;i++) {
                    if (targetId == ringIndexes[i]) {
                        targetIndex = i;
                        break;
                    }
                }

                // Ring position 4 gives 4 × 8 + 4 + 1 = 37 steps.
                totalCount = laps * ringIndexes.length + targetIndex+1;

                Log.e("LotteryView", "result ----> " + targetIndex);
                Log.e("LotteryView", "totalCount ----> " + totalCount);

                // Once the last draw is used, other screens are told to refresh.
                if (remainCount == 0) {
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                }
                // spinWheel sleeps between steps, so it runs off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        spinWheel();
                    }
                }).start();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(context, msg);
                // Re-enables the centre button so the user can try again after the error toast.
                lotteryBeans.get(4).setItemIsClicked(true);
                adapter.notifyDataSetChanged();
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/dayLotteryDraw"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * The binding is inflated and set as the content view before initViews, which uses it.
     */
    @Override
    protected void onCreateContentView(Bundle arg0) {
        super.onCreateContentView(arg0);
        binding = FragmentHonorVipEverydayLotteryBinding.inflate(inflater,container,false);
        setContentView(binding.getRoot());
        initViews();
    }
}
