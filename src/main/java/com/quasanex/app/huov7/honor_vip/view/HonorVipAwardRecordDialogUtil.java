/*
 * Shows a full-screen dialog listing award records with pull-to-refresh and paging. show() builds
 * the dialog and list, registers this object as the refresh listener and starts a refresh; the
 * refresh helper then calls getPageData, which runs loadRecords to post a JSON request carrying a
 * lastId cursor and a page size. Each response goes back to the helper with a page hint that says
 * whether more pages may follow. The lastId field is the cursor shared between successive
 * requests, and page 1 resets it. The two nested callback classes only log their outcome.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.LayoutHonorVipDetailRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipAwardRecordBeanProvider;
import com.quasanex.app.huov7.honor_vip.model.HonorVipAwardRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipAwardRecordResultBean;
import com.quasanex.app.huov7.honor_vip.model.LastIdRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import com.quasanex.app.huov7.honor_vip.model.HonorVipHalfBuyCouponRecordResultBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipWinPrizeRecordResultBean;

public class HonorVipAwardRecordDialogUtil implements AdvRefreshListener {

    private Dialog dialog;

    private LayoutHonorVipDetailRecordDialogBinding binding;

    private Context context;

    private MultiTypeAdapter adapter;

    private BaseRefreshLayout refreshHelper;
    /**
     * Shared by the adapter and the refresh helper: the helper fills it from responses and the
     * adapter renders it.
     */
    private Items items = new Items();
    /**
     * Paging cursor taken from each successful response and sent with the next request; 0 for the
     * first page.
     */
    private long lastId;
    /**
     * Page size sent to the server, also used to decide whether another page can exist.
     */
    private int limit = 20;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public HonorVipAwardRecordDialogUtil() {

    }

    private void loadRecords(int curPage) {
        LastIdRequestBean requestBean = new LastIdRequestBean();
        // A refresh asks for page 1, so the cursor restarts from 0 and the list reloads from the
        // beginning.
        if (curPage == 1) {
            lastId = 0;
        }
        requestBean.setLastId(lastId);
        requestBean.setLimit(limit);

        String bean = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(bean);

        // The callback is built with the auth key from the same HttpParamsBuild that produced the
        // request params.
        HttpCallbackDecode<HonorVipAwardRecordResultBean> callback = new HttpCallbackDecode<HonorVipAwardRecordResultBean>(context, httpParamsBuild.getAuthkey()) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(HonorVipAwardRecordResultBean result) {
                // With no rows, page 1 shows the empty placeholder; a later page reports an empty
                // list tagged with the previous page number, e.g. an empty page 3 reports 2.
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    if (curPage == 1) {
                        L.log("", "=====>  \u83b7\u53d6\u5956\u54c1\u8be6\u60c5\u8bb0\u5f55\u5217\u8868\u4e3a\u7a7a");
                        CommonUtil.showEmptyView(items, "\u6682\u65e0\u798f\u5229\u9886\u53d6\u8bb0\u5f55", R.color.white, refreshHelper);
                    } else {
                        int pre = curPage - 1;
                        refreshHelper.resultLoadData(items, new ArrayList(), pre);
                    }
                } else {
                    L.log("", "=====>  \u83b7\u53d6\u5956\u54c1\u8be6\u60c5\u8bb0\u5f55\u5217\u8868\u6210\u529f");
                    // Advance the cursor so the next load-more continues after the rows just
                    // received.
                    lastId = result.getLastId();
                    ArrayList list = result.getList();
                    // 不足一页时只保留一页，否则允许继续加载
                    if (result.getList().size() < limit) {
                        // With limit 20, a reply of 12 rows passes 1, while exactly 20 rows passes
                        // Integer.MAX_VALUE, so a further request may come back empty and take the
                        // branch above.
                        refreshHelper.resultLoadData(items, list, 1);
                    } else {
                        refreshHelper.resultLoadData(items, list, Integer.MAX_VALUE);
                    }
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.log("", "=====>  \u83b7\u53d6\u5956\u54c1\u8be6\u60c5\u8bb0\u5f55\u5217\u8868\u5931\u8d25");
                // On failure the helper gets null data and a null page and handles the outcome
                // itself.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // The callback shows no loading UI of its own; the swipe refresh indicator is what the
        // user sees.
        callback.setShowLoading(false);

        // Posts the params to the gloryVip/awardList endpoint; the callback above receives the
        // result.
        RxVolley.a(AppApi.getUrl("gloryVip/awardList"), httpParamsBuild.getHttpParams(), callback);
    }

    public void show(Context mContext) {
        // Closing any dialog already open keeps a second show() from leaving two dialogs on
        // screen.
        dismiss();
        // Kept because loadRecords builds its callback with this context.
        context = mContext;

        binding = LayoutHonorVipDetailRecordDialogBinding.inflate(LayoutInflater.from(mContext));
        dialog = new Dialog(mContext, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // When a navigation bar is shown, the container gets a bottom margin of its height so the
        // list is not drawn under it.
        boolean afterSmartBar = PhoneUtil.isNavigationBarShown(context);
        int navigationBarHeight = PhoneUtil.getNavigationBarHeight(context);

        LinearLayout.LayoutParams mLayoutParams =  (LinearLayout.LayoutParams)binding.rlContainer.getLayoutParams();
        if (afterSmartBar) {
            mLayoutParams.bottomMargin = navigationBarHeight;
        }

        // Outside touches do not cancel the dialog; the top space and the close icon dismiss it
        // instead.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.spaceTop.setOnClickListener(view -> {
            dismiss();
        });

        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        refreshLayout = binding.swrefresh;
        recyclerView = binding.rlvHonorVipDetailRecord;

        refreshHelper = new MVCSwipeRefreshHelper(refreshLayout);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Adapter, row types and listener are set before refresh(), since refresh() reaches
        // loadRecords, which uses refreshHelper and items.
        adapter = new MultiTypeAdapter(items);
        adapter.register(HonorVipAwardRecordBean.class, new HonorVipAwardRecordBeanProvider(mContext));
        // EmptyBean is the placeholder row used when page 1 has no records.
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int curPage) {
        loadRecords(curPage);
    }

    public void dismiss() {
        // Clearing dialog and binding makes a second dismiss() a no-op.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

    /**
     * Callback for half-price coupon records that logs success, empty data or failure and does
     * nothing else; it is built with null context and auth key.
     */
    static class HalfBuyCouponRecordCallback extends HttpCallbackDecode<HonorVipHalfBuyCouponRecordResultBean> {
        @SuppressLint("SetTextI18n")
        @Override
        public void onDataSuccess(HonorVipHalfBuyCouponRecordResultBean data) {
            if (data != null) {
                L.log("", "=====>  \u83b7\u53d6\u534a\u4ef7\u8d2d\u5238\u8bb0\u5f55\u6210\u529f");
            } else {
                L.log("", "=====>  \u83b7\u53d6\u534a\u4ef7\u8d2d\u5238\u8bb0\u5f55\u4e3a\u7a7a");
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            L.log("", "=====>  \u83b7\u53d6\u534a\u4ef7\u8d2d\u5238\u8bb0\u5f55\u5931\u8d25");
        }

        protected HalfBuyCouponRecordCallback() {
            super(null, null);
        }
    }

    /**
     * Callback for prize-win records that, like the one above, only logs its outcome and is built
     * with null context and auth key.
     */
    static class WinPrizeRecordCallback extends HttpCallbackDecode<HonorVipWinPrizeRecordResultBean> {
        @SuppressLint("SetTextI18n")
        @Override
        public void onDataSuccess(HonorVipWinPrizeRecordResultBean data) {
            if (data != null) {
                L.log("", "=====>  \u83b7\u53d6\u4e2d\u5956\u8bb0\u5f55\u6210\u529f");
            } else {
                L.log("", "=====>  \u83b7\u53d6\u4e2d\u5956\u8bb0\u5f55\u4e3a\u7a7a");
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            L.log("", "=====>  \u83b7\u53d6\u4e2d\u5956\u8bb0\u5f55\u5931\u8d25");
        }

        protected WinPrizeRecordCallback() {
            super(null, null);
        }
    }
}
