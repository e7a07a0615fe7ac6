/*
 * Shows a full-screen dialog listing double-card purchase records, with swipe refresh and paging.
 * showRecordDialog builds the dialog, wraps the shared items list in a MultiTypeAdapter, and gives
 * the adapter to an MVCSwipeRefreshHelper. It registers this object as that helper's
 * AdvRefreshListener and then calls refresh. getPageData forwards each requested page to
 * loadRecords, which uses a cursor: it sends the lastId from the previous reply plus a page size.
 * Its callback hands rows, an empty placeholder or a failure back to the helper together with
 * items.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.LayoutHonorVipDoubleCardBuyRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipDoubleCardRecordBeanProvider;
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardRecordResultBean;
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

/*
 * 荣誉加倍卡购买记录页面
 * */
public class HonorVipDoubleCardBuyRecordDialogUtil implements AdvRefreshListener {
    private Context context;
    private Dialog dialog;
    private LayoutHonorVipDoubleCardBuyRecordDialogBinding binding;

    private RecyclerView recyclerView;
    private BaseRefreshLayout refreshHelper;

    private SwipeRefreshLayout swipeRefreshLayout;
    private MultiTypeAdapter adapter;
    /**
     * Created once and shared by every adapter this instance builds; the callbacks pass it to
     * resultLoadData and showEmptyView rather than editing the adapter.
     */
    private Items items = new Items();
    /**
     * Rows asked for per request, and also the threshold a reply's size is compared against.
     */
    private int pageSize = 20;
    /**
     * Cursor for the next request: set to 0 on page 1 and replaced by the lastId of each
     * successful reply, so every later page sends what the previous reply returned.
     */
    private long lastId;

    @Override
    public void getPageData(int page) {
        loadRecords(page);
    }

    private void loadRecords(final int page){
        LastIdRequestBean lastIdRequestBean = new LastIdRequestBean();
        // Page 1 is a fresh load, so the cursor restarts at 0 whatever earlier pages left in it.
        if (page == 1){
            lastId = 0;
        }
        lastIdRequestBean.setLastId(lastId);
        lastIdRequestBean.setLimit(pageSize);
        // The request bean is serialized to JSON and wrapped by HttpParamsBuild, whose auth key is
        // also handed to the decoding callback.
        HttpParamsBuild object = new HttpParamsBuild(GsonUtil.getGson().toJson(lastIdRequestBean));
        HttpCallbackDecode<HonorVipDoubleCardRecordResultBean> requestCallback = new HttpCallbackDecode<HonorVipDoubleCardRecordResultBean>(context, object.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(HonorVipDoubleCardRecordResultBean data) {
                if (data != null){
                    L.log("","=====>  获取加倍卡购买记录成功");
                    lastId = data.getLastId();
                    // A short reply takes the first branch: with pageSize 20, a reply of 12 rows
                    // passes 1 as the last argument, while a full 20-row reply passes
                    // Integer.MAX_VALUE.
                    if (data.getList().size() < pageSize){
                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    }else {
                        refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                    }
                }else {
                    // A null reply on page 1 shows the empty placeholder with its message; on a
                    // later page it reports an empty list with page - 1, e.g. 2 for an empty third
                    // page.
                    if (page == 1){
                        L.log("","=====>  获取加倍卡购买记录为空");
                        CommonUtil.showEmptyView(items, "暂无加倍卡购买记录", R.color.white, refreshHelper);
                    }else {
                        refreshHelper.resultLoadData(items, new ArrayList<HonorVipDoubleCardRecordBean>(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("","=====>  获取加倍卡购买记录失败");
                // Both the list and the page value are null on failure; the helper receives only
                // the items list.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        // These three flags turn off the callback's own toast and loading UI for this request.
        requestCallback.setShowTs(false);
        requestCallback.setLoadingCancel(false);
        requestCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/redoubleCardOrderList"), object.getHttpParams(), requestCallback);
    }

    public void showRecordDialog(Context context){
        dismissDialog();
        this.context = context;
        binding = LayoutHonorVipDoubleCardBuyRecordDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(binding.getRoot());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog fills the window; the top spacer wired below acts as a tap-to-close area.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        // 有导航栏时为容器留出底部边距
        // 导航栏显示的高度
        int navHeight = PhoneUtil.getNavigationBarHeight(this.context);
        // 是否有导航栏
        boolean isHasNavClass = PhoneUtil.hasNavigationBar(this.context);
        // When a navigation bar is present, its height becomes the container's bottom margin. The
        // params object is edited in place before the dialog is shown.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.rlContainer.getLayoutParams();
        if (isHasNavClass){
            params1.bottomMargin = navHeight;
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Outside-touch cancelling is off, so the top spacer and the close icon are the dialog's
        // own ways out.
        binding.spaceTop.setOnClickListener(v -> dismissDialog());
        binding.ivClose.setOnClickListener(v -> dismissDialog());

        swipeRefreshLayout = binding.swrefresh;
        recyclerView = binding.rlvHonorVipDetailRecord;
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefreshLayout);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // A new adapter is built on every call but wraps the same items field, so earlier rows
        // remain in the list until a load replaces them.
        adapter = new MultiTypeAdapter(items);
        adapter.register(HonorVipDoubleCardRecordBean.class, new HonorVipDoubleCardRecordBeanProvider(context));
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs last, after the adapter and the listener are attached to the helper.
        refreshHelper.refresh();
    }

    /**
     * Clears only dialog and binding; items, lastId and the helper stay, and a later
     * showRecordDialog builds a new helper.
     */
    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }
}
