/*
 * Shows a full-screen dialog that lists half-price coupon purchase records, paged from the
 * gloryVip/buyCouponOrderList endpoint with a lastId cursor. show builds the dialog and wires an
 * MVCSwipeRefreshHelper to a MultiTypeAdapter backed by the shared items list. It registers this
 * object as the helper's AdvRefreshListener and then calls refresh. Page requests come in through
 * getPageData, which calls loadRecords. Its callback hands each batch back to the helper together
 * with items, so the list the adapter draws from receives the rows.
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
import com.quasanex.app.huov7.databinding.LayoutHonorVipHalfCouponBuyRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipHalfBuyCouponRecordBeanProvider;
import com.quasanex.app.huov7.honor_vip.model.HonorVipHalfBuyCouponRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipHalfBuyCouponRecordResultBean;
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
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One instance holds at most one dialog at a time. show must run before any page load, because
 * loadRecords uses the context and refreshLayout that show sets.
 */
public class HonorVipHalfBuyCouponRecordDialogUtil implements AdvRefreshListener {
	private Dialog dialog;
	private LayoutHonorVipHalfCouponBuyRecordDialogBinding binding;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefresh;
	private Context context;
	private List<Object> data = new ArrayList<>();
	private MultiTypeAdapter adapter;
	/**
	 * Cursor sent with each request: 0 for the first page, then the value the server returned with
	 * the previous batch.
	 */
	private long lastId;
	private Items items = new Items();
	private BaseRefreshLayout refreshLayout;
	/**
	 * Rows asked for per request, and also the size a batch must reach to count as full.
	 */
	private int pageSize = 20;

	public HonorVipHalfBuyCouponRecordDialogUtil() {
	}

	/**
	 * Builds a LastIdRequestBean, serializes it with Gson into the request params and posts it.
	 * The page number only decides whether the cursor is reset and how an empty answer is
	 * reported.
	 */
	private void loadRecords(final int page) {
		LastIdRequestBean bean = new LastIdRequestBean();
		// A page-1 request is a fresh load, so the old cursor is dropped; without this a refresh
		// would continue after the last row loaded earlier.
		if (page == 1) {
			lastId = 0;
		}
		bean.setLastId(lastId);
		bean.setLimit(pageSize);
		HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
		HttpCallbackDecode<HonorVipHalfBuyCouponRecordResultBean> callbackDecode = new
				HttpCallbackDecode<HonorVipHalfBuyCouponRecordResultBean>(context, httpParamsBuild.getAuthkey()) {
					@SuppressLint("SetTextI18n")
					@Override
					public void onDataSuccess(HonorVipHalfBuyCouponRecordResultBean result) {
						if (result != null) {
							L.debug("", "=====>  获取半价购券记录成功");
							// Keep the returned cursor so the next page request continues after
							// this batch.
							lastId = result.getLastId();
							// With pageSize 20, a batch of 7 rows passes 1 as the last argument,
							// while a batch of exactly 20 passes Integer.MAX_VALUE.
							if (result.getList().size() < pageSize) {
								refreshLayout.resultLoadData(items, result.getList(), 1);
							} else {
								refreshLayout.resultLoadData(items, result.getList(), Integer.MAX_VALUE);
							}
						} else {
							// A null result on page 1 shows the empty-state text in the list. On a
							// later page it reports no rows with page - 1, so page 3 passes 2.
							if (page == 1) {
								L.debug("", "=====>  获取半价购券记录为空");
								CommonUtil.showEmptyView(items, "暂无购券记录",
										R.color.white, refreshLayout);
							} else {
								// no more data: the previous page becomes the last one
								refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
							}
						}
					}

					@Override
					public void onFailure(String errorCode, String error) {
						L.debug("", "=====>  获取半价购券记录失败");
						// On failure, both the rows and the last argument are passed as null.
						refreshLayout.resultLoadData(items, null, null);
					}

				};
		// Disables the callback's Ts flag, its cancelable loading and its loading display for this
		// request.
		callbackDecode.setShowTs(false);
		callbackDecode.setLoadingCancel(false);
		callbackDecode.setShowLoading(false);
		RxVolley.a(AppApi.getUrl("gloryVip/buyCouponOrderList"), httpParamsBuild.getHttpParams(),
				callbackDecode);
	}

	/**
	 * Any dialog still open from this instance is closed first, so repeated calls never stack
	 * dialogs.
	 */
	public void show(Context context) {
		dismiss();
		this.context = context;
		binding = LayoutHonorVipHalfCouponBuyRecordDialogBinding.inflate(LayoutInflater.from(context));
		dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);

		dialog.setContentView(binding.getRoot());
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);

		// The window fills the screen, so the content gets a bottom margin equal to the navigation
		// bar height when a navigation bar exists, which keeps the list clear of it.
		int navigationBarHeight = PhoneUtil.getNavigationBarHeight(this.context);

		boolean hasNavigationBar = PhoneUtil.hasNavigationBar(this.context);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.contentLayout
				.getLayoutParams();
		if (hasNavigationBar) {
			layoutParams.bottomMargin = navigationBarHeight;
		}

		// Outside touches do not cancel the dialog. Only the close button and the blank area's own
		// click handler dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		binding.btnClose.setOnClickListener(view -> {
			dismiss();
		});
		binding.blankArea.setOnClickListener(view -> {
			dismiss();
		});
		swipeRefresh = binding.swipeRefreshLayout;
		recyclerView = binding.recyclerView;
		//刷新加载初始化
		refreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
		recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
		recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
		adapter = new MultiTypeAdapter(items);
		adapter.register(HonorVipHalfBuyCouponRecordBean.class, new HonorVipHalfBuyCouponRecordBeanProvider(context));
		// EmptyBean rows get their own provider so the empty-state entry has a view.
		adapter.register(EmptyBean.class, new EmptyProvider(null));
		refreshLayout.setAdapter(adapter);
		// Registering this object routes the helper's page requests to getPageData. refresh runs
		// last, after the adapter and the listener are in place.
		refreshLayout.setAdvRefreshListener(this);
		refreshLayout.refresh();
	}

	/**
	 * Does nothing when no dialog is open. Otherwise it closes the dialog and drops the dialog and
	 * binding so the next show starts over.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
			binding = null;
		}
	}

	@Override
	public void getPageData(int page) {
		loadRecords(page);
	}
}
