/*
 * Shows a full-screen dialog that lists new-game rebate records, paged from the
 * gloryVip/rebateReceiveList endpoint with a lastId cursor. show builds the dialog and connects an
 * MVCSwipeRefreshHelper to a MultiTypeAdapter backed by the shared items list. It registers this
 * object as the helper's AdvRefreshListener and then calls refresh. The helper asks for pages
 * through getPageData, which calls loadRecords. The request callback passes each batch to the
 * helper together with items, so the adapter's own list receives the rows.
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
import com.quasanex.app.huov7.databinding.LayoutHonorVipNewgameRebateRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipNewGameRebateRecordProvider;
import com.quasanex.app.huov7.honor_vip.model.HonorVipNewGameRebateRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipNewGameRebateRecordResultBean;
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

/**
 * Holds at most one dialog per instance. show has to run before any page load, since loadRecords
 * needs the context and refreshLayout it assigns.
 */
public class HonorVipNewGameRebateRecordDialogUtil implements AdvRefreshListener {
	private Dialog dialog;
	private LayoutHonorVipNewgameRebateRecordDialogBinding binding;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefresh;
	private Context context;
	private MultiTypeAdapter adapter;
	/**
	 * Cursor for the next request: 0 on page 1, then the value returned with the latest batch.
	 */
	private long lastId;
	private Items items = new Items();
	private BaseRefreshLayout refreshLayout;
	/**
	 * Requested batch size, also used to tell a full batch from a short one.
	 */
	private int pageSize = 20;

	/**
	 * Serializes a LastIdRequestBean with Gson into the request params and posts it. page only
	 * controls the cursor reset and how a null answer is reported.
	 */
	private void loadRecords(final int page) {
		LastIdRequestBean bean = new LastIdRequestBean();
		// Page 1 means a fresh load, so the cursor goes back to 0; otherwise a refresh would start
		// after rows already shown.
		if (page == 1) {
			lastId = 0;
		}
		bean.setLastId(lastId);
		bean.setLimit(pageSize);
		HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
		HttpCallbackDecode<HonorVipNewGameRebateRecordResultBean> callbackDecode = new
				HttpCallbackDecode<HonorVipNewGameRebateRecordResultBean>(context, httpParamsBuild.getAuthkey()) {
					@SuppressLint("SetTextI18n")
					@Override
					public void onDataSuccess(HonorVipNewGameRebateRecordResultBean result) {
						if (result != null) {
							L.debug("", "=====>  获取新游返利记录成功");
							// Store the server's cursor so the following page continues after this
							// batch.
							lastId = result.getLastId();
							// A batch of 12 rows is shorter than 20, so 1 is passed; a batch of 20
							// rows passes Integer.MAX_VALUE.
							if (result.getList().size() < pageSize) {
								refreshLayout.resultLoadData(items, result.getList(), 1);
							} else {
								refreshLayout.resultLoadData(items, result.getList(), Integer.MAX_VALUE);
							}
						} else {
							// A null result on the first page shows the empty-state text. On page
							// 4 it would report no rows with 3.
							if (page == 1) {
								L.debug("", "=====>  获取新游返利记录为空");
								CommonUtil.showEmptyView(items, "暂无新游返利明细",
										R.color.white, refreshLayout);
							} else {
								// no more data: the previous page becomes the last one
								refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
							}
						}
					}

					@Override
					public void onFailure(String errorCode, String error) {
						L.debug("", "=====>  获取新游返利记录失败");
						// A failed request passes null for both the rows and the last argument.
						refreshLayout.resultLoadData(items, null, null);
					}

				};
		// Turns off the callback's Ts flag, its cancelable loading and its loading display.
		callbackDecode.setShowTs(false);
		callbackDecode.setLoadingCancel(false);
		callbackDecode.setShowLoading(false);
		RxVolley.a(AppApi.getUrl("gloryVip/rebateReceiveList"), httpParamsBuild.getHttpParams(),
				callbackDecode);
	}

	/**
	 * Closes any earlier dialog from this instance before building a new one that fills the
	 * window.
	 */
	public void show(Context context) {
		dismiss();
		this.context = context;
		binding = LayoutHonorVipNewgameRebateRecordDialogBinding.inflate(LayoutInflater.from(context));
		dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);

		dialog.setContentView(binding.getRoot());
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);

		// When a navigation bar exists, its height becomes the content's bottom margin, so the
		// full-screen list does not run under the bar.
		int navigationBarHeight = PhoneUtil.getNavigationBarHeight(this.context);

		boolean hasNavigationBar = PhoneUtil.hasNavigationBar(this.context);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.contentLayout
				.getLayoutParams();
		if (hasNavigationBar) {
			layoutParams.bottomMargin = navigationBarHeight;
		}

		// Touching outside does not cancel. The close button and the blank area dismiss the dialog
		// explicitly.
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
		adapter.register(HonorVipNewGameRebateRecordBean.class, new HonorVipNewGameRebateRecordProvider(context));
		// Empty-state rows need their own provider to be drawn.
		adapter.register(EmptyBean.class, new EmptyProvider(null));
		refreshLayout.setAdapter(adapter);
		// This object becomes the page listener before refresh is called, so the first load
		// reaches loadRecords.
		refreshLayout.setAdvRefreshListener(this);
		refreshLayout.refresh();
	}

	/**
	 * No-op without an open dialog. Otherwise it closes the dialog and clears the dialog and
	 * binding for the next show.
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
