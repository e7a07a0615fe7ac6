/*
 * Shows a full-screen dialog with a pull-to-refresh list of achievement reset records. show closes
 * any open dialog, inflates the layout, sizes the window and keeps the content above the
 * navigation bar. It then builds a refresh helper with this object as its page listener, so
 * getPageData forwards to loadRecords. That method posts one request and passes the returned rows,
 * an empty-state row, or a failure result to the helper, which fills the items list that backs the
 * adapter. dismiss drops the dialog and binding, and the items list is kept between shows.
 */
package com.quasanex.app.huov7.task.view;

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
import com.quasanex.app.huov7.databinding.LayoutAchievementResetRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.model.LastIdRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.AchievementResetRecordBean;
import com.quasanex.app.huov7.task.model.AchievementResetRecordResultBean;
import com.quasanex.app.huov7.task.provider.AchievementResetRecordBeanProvider;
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
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 成就重置记录列表弹窗
 */
public class AchievementResetRecordDialogUtil implements AdvRefreshListener {
    /**
     * Set on each show; loadRecords uses it for the callback, so it refers to the last context
     * shown.
     */
    private Context context;
    private LayoutAchievementResetRecordDialogBinding binding;
    private Dialog dialog;
    
    // 列表相关
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    private Items items; // 数据列表
    private List<AchievementResetRecordBean> achievementResetRecordList = new ArrayList<>();

    /**
     * items is made once here rather than in show, so it lives as long as this object.
     */
    public AchievementResetRecordDialogUtil() {
        items = new Items();
    }

    /**
     * Calling dismiss first means a second show never leaves an earlier dialog open.
     */
    public void show(Context context) {
        // 关闭已有的弹窗
        dismiss();
        // 初始化基础信息
        this.context = context;
        binding = LayoutAchievementResetRecordDialogBinding.inflate(LayoutInflater.from(context));
        // 初始化弹窗
        dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(binding.getRoot());
        //获取弹窗所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获得窗体的属性
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为铺满
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为铺满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        // The bottom margin is set only when a navigation bar is reported, so the list is not
        // hidden behind it; otherwise the layout's own margin stays.
        int navBarHeight = PhoneUtil.getNavigationBarHeight(this.context);
        boolean haveNavBar = PhoneUtil.hasNavigationBar(this.context);
        LinearLayout.LayoutParams clParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
        if(haveNavBar){
            clParams.bottomMargin = navBarHeight;
        }

        dialog.setCanceledOnTouchOutside(false); // 点击dialog之外的地方不会使dialog消失
        dialog.show();

        // 点击空白结束
        binding.spaceTop.setOnClickListener(view -> dismiss());
        // 点击右上角关闭
        binding.closeIcon.setOnClickListener(view -> dismiss());
        // 初始化列表相关
        swipeRefresh = binding.refreshLayout;
        recyclerView = binding.recordList;
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter is new on each show but wraps the same items instance as before.
        adapter = new MultiTypeAdapter(items);
        adapter.register(AchievementResetRecordBean.class, new AchievementResetRecordBeanProvider(context));
        // Unlike the score list, the empty-state provider gets no refresh helper.
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * 加载成就重置记录数据
     *
     * @param page 页码
     */
    private void loadRecords(final int page) {
        // The request carries no page number, so every page asks for the same data.
        LastIdRequestBean requestBean = new LastIdRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean).toString());
        HttpCallbackDecode<AchievementResetRecordResultBean> bbTransListCallback = new HttpCallbackDecode<AchievementResetRecordResultBean>(context, httpParamsBuild.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(AchievementResetRecordResultBean data) {
                if(data != null){
                    L.d("","=====>  获取重置记录成功");
                    if (data.getList().size() > 0) {
                        // A page count of 1 tells the helper the whole list fits on one page, so
                        // no further page is requested.
                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    } else {
                        L.d("","=====>  获取重置记录列表为空");
                        CommonUtil.showEmptyView(items, "暂无重置记录", R.color.white, refreshHelper);
                    }
                }else {
                    // A null body shows the empty state only on the first page; on later pages the
                    // list is left as it is.
                    if(page == 1){
                        L.d("","=====>  获取重置记录列表为空");
                        CommonUtil.showEmptyView(items, "暂无重置记录", R.color.white, refreshHelper);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.d("","=====>  获取重置记录失败");
                // On failure the helper gets null rows and a null page count and decides the error
                // state itself.
                refreshHelper.resultLoadData(items, null, null);
            }
        };


        // No message and no loading indicator, unlike the score list, which shows a message.
        bbTransListCallback.setShowTs(false);
        bbTransListCallback.setLoadingCancel(false);
        bbTransListCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrlV8("task/growTaskResetList"), httpParamsBuild.getHttpParams(), bbTransListCallback);
    }
    // 关闭弹窗
    public void dismiss() {
        // dialog and binding are nulled together, so a repeated call does nothing and show can
        // build fresh ones.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

    @Override
    public void getPageData(int i) {
        // The page number from the refresh helper is passed through unchanged.
        loadRecords(i);
    }
}
