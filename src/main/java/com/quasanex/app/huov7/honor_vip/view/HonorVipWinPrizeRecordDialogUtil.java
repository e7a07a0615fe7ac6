/*
 * Shows a full-screen dialog of prize-win records, loaded page by page from the
 * gloryVip/lotteryList endpoint. show() builds the dialog and attaches a MultiTypeAdapter over the
 * shared items list to an MVCSwipeRefreshHelper, then starts a refresh. The helper calls back into
 * getPageData, which sends a request and passes each result to resultLoadData. Paging uses a
 * lastId cursor kept between calls instead of an offset: page 1 resets it, and each later page
 * continues from the id the previous response returned. show() calls dismissDialog first, so one
 * instance holds at most one dialog.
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
import com.quasanex.app.huov7.databinding.LayoutHonorVipWinPrizeRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipWinPrizeRecordBeanProvider;
import com.quasanex.app.huov7.honor_vip.model.HonorVipWinPrizeRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipWinPrizeRecordResultBean;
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

public class HonorVipWinPrizeRecordDialogUtil implements AdvRefreshListener {
    private Dialog dialog;
    private Context context;
    private LayoutHonorVipWinPrizeRecordDialogBinding binding;

    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list shared by the adapter and every resultLoadData call, so results land in what
     * the RecyclerView shows; it survives dismissDialog and is handed to each new adapter.
     */
    private Items items = new Items();
    /**
     * Cursor for the next page: 0 on a refresh, then the lastId of the latest successful response.
     */
    private long lastId;
    /**
     * Serves both as the request limit and as the threshold for deciding whether more pages
     * remain.
     */
    private int pageSize = 20;

    public HonorVipWinPrizeRecordDialogUtil() {
    }

    /**
     * 加载中奖记录数据
     * @param page 页数
     */
    private void loadWinPrizeRecords(int page) {
        LastIdRequestBean honorVipWinPrizeRecordRequestBean = new LastIdRequestBean();
        // A refresh resets the cursor, so pulling to refresh after several pages starts from the
        // beginning instead of continuing.
        if (page == 1) {
            lastId = 0;
        }
        honorVipWinPrizeRecordRequestBean.setLastId(lastId);
        honorVipWinPrizeRecordRequestBean.setLimit(pageSize);
        // The request bean is serialized to JSON and wrapped, and the callback below gets the auth
        // key from this same build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(honorVipWinPrizeRecordRequestBean));

        HttpCallbackDecode<HonorVipWinPrizeRecordResultBean> callback = new HttpCallbackDecode<HonorVipWinPrizeRecordResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDataSuccess(HonorVipWinPrizeRecordResultBean honorVipGetPrizeRecordResultBean) {
                // A null body on page 1 means there are no records and shows the empty row; on a
                // later page an empty list is reported with page - 1.
                if (honorVipGetPrizeRecordResultBean == null) {
                    if (page == 1) {
                        L.d("", "=====>  获取奖品详情记录列表为空");
                        CommonUtil.showEmptyView(items, "暂无中奖记录", R.color.white, refreshHelper);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                } else {
                    L.d("", "=====>  获取中奖记录成功");
                    // The cursor advances before the result is reported, so the next getPageData
                    // call continues after this batch.
                    lastId = honorVipGetPrizeRecordResultBean.getLastId();
                    // A short page ends paging: 7 records with pageSize 20 passes 1 as the last
                    // argument, while a full 20 passes Integer.MAX_VALUE so further pages can
                    // still be requested.
                    if (honorVipGetPrizeRecordResultBean.getList().size() < pageSize) {
                        refreshHelper.resultLoadData(items, honorVipGetPrizeRecordResultBean.getList(), 1);
                    } else {
                        refreshHelper.resultLoadData(items, honorVipGetPrizeRecordResultBean.getList(), Integer.MAX_VALUE);
                    }
                }

            }

            @Override
            public void onFailure(String realErrCode, String errMsg) {
                L.d("", "=====>  获取中奖记录失败");
                // Failure passes null data and a null page, and leaves the list's reaction to the
                // helper.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/lotteryList"),
                httpParamsBuild.getHttpParams(),
                callback);
    }

    public void show(Context ctx) {
        // Closes any dialog this instance already shows, so repeated calls don't stack dialogs.
        dismissDialog();
        this.context = ctx;
        binding = LayoutHonorVipWinPrizeRecordDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp;
        lp = dialogWindow.getAttributes();
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        lp.width = -1;
        lp.height = -1;
        dialogWindow.setAttributes(lp);

        int bottomH = PhoneUtil.getNavigationBarHeight(context);
        boolean isShowNavigationBar = PhoneUtil.isNavigationBarShown(context);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
        // The content is raised by the navigation bar's height only when the bar is shown; the
        // margin is written into the existing params object before the dialog is shown.
        if (isShowNavigationBar){
            ll.bottomMargin = bottomH;
        }
        // Touching outside doesn't cancel the dialog; the vOutside click listener below dismisses
        // it instead.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        binding.vOutside.setOnClickListener(v -> dismissDialog());
        binding.ivClose.setOnClickListener(v -> dismissDialog());

        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefreshLayout);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(HonorVipWinPrizeRecordBean.class, new HonorVipWinPrizeRecordBeanProvider(context));
        // EmptyBean is registered so the empty-state row added when there are no records has a
        // view to bind.
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        // This runs last, after the adapter and this listener are attached, because pages are
        // loaded through getPageData.
        refreshHelper.refresh();
    }

    public void dismissDialog() {
        // The null check makes a second call, or a call before show(), do nothing; nulling dialog
        // is how later calls tell that nothing is open.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

    @Override
    public void getPageData(int page) {
        loadWinPrizeRecords(page);
    }
}
