/*
 * Lazily builds a list of the week's top games and fills it from one server request. The
 * MVCSwipeRefreshHelper drives loading: initView hands it the MultiTypeAdapter and this fragment
 * as listener, then calls refresh, after which the helper calls getPageData with a page index. A
 * successful response becomes NewGameModel rows numbered by position, plus a trailing
 * NoMoreDataBean. These rows go back through resultLoadData together with the shared items list
 * that the adapter displays.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTopBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NewGameItemProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewGameTopTenFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.srfl_game_top_ten)
    SwipeRefreshLayout srfl_game_top_ten;
    @BindView(R.id.rcy_game_top_ten)
    RecyclerView rcy_game_top_ten;

    /**
     * Backing list shared by the adapter and every resultLoadData call. The helper merges each
     * result into it, and the empty-result branch also appends to it directly.
     */
    Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_newgame_top_ten);
        initView();
    }

    private void initView() {

        // The helper wraps the bound SwipeRefreshLayout, so it can only be created after
        // setContentView has bound the views.
        refreshHelper = new MVCSwipeRefreshHelper(srfl_game_top_ten);
        rcy_game_top_ten.setLayoutManager(new MyLinearLayoutManager(context));
        rcy_game_top_ten.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        // NewGameModel and NoMoreDataBean are the only row classes this fragment puts into items,
        // and each has a provider registered here.
        adapter.register(NewGameModel.class, new NewGameItemProvider(NewGameItemProvider.TYPE_TOP_TEN));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load, which reaches getPageData through the helper.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int pageIndex) {
        // pageIndex is not sent; the same endpoint and params are used for every call. The index
        // only decides how the result is handed back below.
        HttpParams httpParams = AppApi.buildParams("game/week/topn");
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("game/week/topn"),
                httpParams, new HttpJsonCallBackDialog<NewGameTopBean>() {


                    @Override
                    public void onDataSuccess(NewGameTopBean data) {

                        // For a missing or empty result, page 1 hands nothing back and just
                        // returns. A later page appends a NoMoreDataBean straight to items and
                        // reports an empty page with pageIndex - 1 as the third argument, e.g. 1
                        // for page 2.
                        if (data == null || data.getData() == null || data.getData().size() <= 0) {
                            if (pageIndex != 1) {
                                items.add(new NoMoreDataBean());
                                refreshHelper.resultLoadData(items, new ArrayList(), pageIndex - 1);
                            }
                            return;
                        } else {
                            List<NewGameModel> list = data.getData();
                            Items mlist=new Items();
                            // ranking is 1-based
                            for (int i = 0; i < list.size(); i++) {
                                NewGameModel model=list.get(i);
                                // Response order is taken as rank order: list index 0 becomes
                                // ranking 1 and index 2 becomes ranking 3.
                                model.setRanking(i+1);
                                mlist.add(model);
                            }
                            // A non-empty result always ends with a NoMoreDataBean footer, and 1
                            // is passed as the third argument, so the whole list is handed back as
                            // a single page.
                            mlist.add(new NoMoreDataBean());
                            refreshHelper.resultLoadData(items, mlist, 1);
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        // Passes null rows and a null third argument to the helper, which leaves
                        // the outcome of the failed load to the helper.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String detailMsg) {
                        // Handled the same way as onFailure.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }
}
