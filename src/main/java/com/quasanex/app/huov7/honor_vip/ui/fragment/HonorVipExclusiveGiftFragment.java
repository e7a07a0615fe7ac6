/*
 * Shows the user's exclusive gift packs in a horizontal list, loaded once from
 * gloryVip/privilegeGameGift when the view is created. A reply with gifts shows the list. An empty
 * reply, a missing reply or a failure hides the list and shows the no-data container instead.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipExclusiveGiftBinding;
import com.quasanex.app.huov7.honor_vip.adapter.ExclusiveGiftAdapter;
import com.quasanex.app.huov7.honor_vip.model.ExclusiveGiftBean;
import com.quasanex.app.huov7.honor_vip.model.ExclusiveGiftResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 我的专属礼包
 */
public class HonorVipExclusiveGiftFragment extends BaseFragment {

    private FragmentHonorVipExclusiveGiftBinding binding;

    private ExclusiveGiftAdapter adapter;

    private ArrayList<ExclusiveGiftBean> giftList = new ArrayList<>();

  public static HonorVipExclusiveGiftFragment newInstance() {

    return new HonorVipExclusiveGiftFragment();
  }

  @Override
  protected void onCreateContentView(final Bundle arg0) {
    super.onCreateContentView(arg0);

    // The binding is created before initViews, which reads its views.
    binding = FragmentHonorVipExclusiveGiftBinding.inflate(inflater,container,false);
    setContentView(binding.getRoot());
    initViews();
  }

  private void initViews() {

    binding.privilegeGiftList.setLayoutManager(new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    binding.privilegeGiftList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets 10 dp on its right and top. Only the item at layout position 0 also gets
        // a 21 dp left inset, so the row starts 21 dp from the edge.
        outRect.right = outRect.top = BaseAppUtil.dpToPx(context, 10.0f);
        if (parent.getChildLayoutPosition(view) == 0) {
          outRect.left = BaseAppUtil.dpToPx(context, 21.0f);
        }
      }
    });

    adapter = new ExclusiveGiftAdapter(giftList);
    binding.privilegeGiftList.setAdapter(adapter);

    loadGifts();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

    /**
     * Sends an empty base request. The reply decides which of the two views, the gift list or the
     * no-data container, is visible.
     */
    private void loadGifts(){
      BaseRequestBean baseRequestBean = new BaseRequestBean();

      String jsonString = GsonUtil.getGson().toJson(baseRequestBean);

      HttpParamsBuild httpParamsBuild = new HttpParamsBuild(jsonString);

      HttpCallbackDecode<ExclusiveGiftResultBean> callback = new HttpCallbackDecode<ExclusiveGiftResultBean>(context, httpParamsBuild.getAuthkey()) {

          @SuppressLint("SetTextI18n")
          @Override
          public void onDataSuccess(ExclusiveGiftResultBean resultBean) {
              // The reply can arrive after onDestroyView has cleared binding; returning here
              // avoids touching a destroyed view.
              if (binding == null) {
                  return;
              }
              if (resultBean != null && resultBean.getList() != null && resultBean.getList().size() > 0) {
                  binding.privilegeGiftList.setVisibility(View.VISIBLE);
                  binding.nodataContainer.setVisibility(View.GONE);
                  // Appends to the list the adapter already holds, so the adapter is only told the
                  // data changed.
                  giftList.addAll(resultBean.getList());
                  adapter.notifyDataSetChanged();
              } else {
                  binding.privilegeGiftList.setVisibility(View.GONE);
                  binding.nodataContainer.setVisibility(View.VISIBLE);
              }
          }

          @Override
          public void onFailure(String code, String msg) {
              // A failed request shows the no-data state the same way an empty reply does.
              if (binding == null) {
                  return;
              }
              binding.privilegeGiftList.setVisibility(View.GONE);
              binding.nodataContainer.setVisibility(View.VISIBLE);
          }
      };
      callback.setShowTs(false);
      callback.setLoadingCancel(false);
      callback.setShowLoading(false);
      RxVolley.a(AppApi.getUrl("gloryVip/privilegeGameGift"), httpParamsBuild.getHttpParams(), callback);
    }
}
