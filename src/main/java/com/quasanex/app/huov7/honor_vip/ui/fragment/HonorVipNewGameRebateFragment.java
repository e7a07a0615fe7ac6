/*
 * Shows the new-game rebate list, collapsed to the first three games with a button to expand or
 * collapse the rest. loadRebateList requests the list and rebuilds items, the adapter's backing
 * list, with games or one empty placeholder. Login success and UpdateNewGameRebateEvent both
 * trigger a reload through EventBus. The toggle switches between three and all entries of
 * rebateGames using the expanded flag, and the record link checks login before opening the record
 * dialog.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.FragmentHonorVipNewgameRebateBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipNewGameRebateProvider;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateBean;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateResultBean;
import com.quasanex.app.huov7.honor_vip.model.UpdateNewGameRebateEvent;
import com.quasanex.app.huov7.honor_vip.view.HonorVipNewGameRebateRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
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
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonorVipNewGameRebateFragment extends BaseFragment {

    private FragmentHonorVipNewgameRebateBinding binding;
    /**
     * Backing list of the MultiTypeAdapter; it holds either one EmptyBean or NewGameRebateBean
     * entries, and every change is followed by notifyDataSetChanged.
     */
    private Items items = new Items();
    MultiTypeAdapter adapter;
    /**
     * False means the list shows three games and the toggle shows the look-at-all icon; each tap
     * flips it.
     */
    private boolean expanded;
    /**
     * The full list from the last non-empty response; the toggle rebuilds items from it.
     */
    List<NewGameRebateBean> rebateGames = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadRebateList();
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onUpdateNewGameRebateEvent(UpdateNewGameRebateEvent event) {
        loadRebateList();
    }

    private void loadRebateList() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<NewGameRebateResultBean> httpCallback = new HttpCallbackDecode<NewGameRebateResultBean>(context, httpParamsBuild.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(NewGameRebateResultBean data) {
                // A response that arrives after onDestroyView has cleared binding is dropped.
                if (binding == null) {
                    return;
                }
                if (!items.isEmpty()) {
                    items.clear();
                }
                // A null response, a null list or an empty list all show the same placeholder.
                if (data == null || data.getList() == null || data.getList().size() <= 0) {
                    EmptyBean emptyBean = new EmptyBean("暂无游戏返利");
                    emptyBean.setBgColor(R.color.white);
                    items.add(emptyBean);
                } else {
                    rebateGames = data.getList();
                    Log.e(TAG, rebateGames.toString());
                    // For example, 2 games are shown in full with the toggle hidden; 5 games show
                    // games 0 to 2 with the toggle visible.
                    if (rebateGames.size() <= 3) {
                        items.addAll(rebateGames);
                        binding.showAllRebateImage.setVisibility(View.GONE);
                    } else {
                        items.add(rebateGames.get(0));
                        items.add(rebateGames.get(1));
                        items.add(rebateGames.get(2));
                        binding.showAllRebateImage.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, "code = " + code + "  msg = " + msg);
                // Any earlier games are replaced by the placeholder so stale rows are not left on
                // screen.
                items.clear();
                EmptyBean emptyBean = new EmptyBean("暂无游戏返利");
                emptyBean.setBgColor(R.color.white);
                items.add(emptyBean);
                adapter.notifyDataSetChanged();
            }
        };
        // No error toast and no loading dialog for this request.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gloryVip/newGameRebate"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public static HonorVipNewGameRebateFragment newInstance() {
        return new HonorVipNewGameRebateFragment();
    }

    private void setupView() {
        binding.rebateList.setLayoutManager(new MyLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.rebateList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets 10dp below; only the first row also gets 10dp above, so the
                // spacing between rows stays 10dp.
                outRect.bottom = BaseAppUtil.dpToPx(context, 10.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(context, 10.0F);
                }
            }
        });
        adapter = new MultiTypeAdapter(items);
        // Each item type in items needs a provider registered here; these two cover the games and
        // the placeholder.
        adapter.register(NewGameRebateBean.class, new HonorVipNewGameRebateProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        binding.rebateList.setAdapter(adapter);


        // Called after the adapter is attached, because the response handler calls
        // adapter.notifyDataSetChanged.
        loadRebateList();
        //点击查看全部和收起按钮
        binding.showAllRebateImage.setOnClickListener(v -> {
            items.clear();
            if (expanded) {
                binding.showAllRebateImage.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                if (rebateGames != null && rebateGames.size() > 3) {
                    items.add(rebateGames.get(0));
                    items.add(rebateGames.get(1));
                    items.add(rebateGames.get(2));
                }
            } else {
                binding.showAllRebateImage.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                if (rebateGames != null && rebateGames.size() > 3) {
                    items.addAll(rebateGames);
                }
            }
            // Flipped after the rebuild, so the branch above uses the state from before this tap.
            expanded = !expanded;
            adapter.notifyDataSetChanged();
        });

        //跳转点击跳转记录
        binding.rebateRecordText.setOnClickListener(v -> {
            if (!CommonUtil.isFastClick1000()) {
                // checkLogin decides which callback runs: success opens the rebate record dialog,
                // failure starts the login flow.
                AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        new HonorVipNewGameRebateRecordDialogUtil().show(context);
                    }

                    @Override
                    public void onLoginFailure(String msg) {
                        AuthLoginUtil.getInstance().startLogin(context, false);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipNewgameRebateBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered before setupView starts the first load, so a login or update event can
        // trigger a reload during it.
        EventBus.getDefault().register(this);
        setupView();
    }
}
