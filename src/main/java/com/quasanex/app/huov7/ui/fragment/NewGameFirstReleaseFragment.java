/*
 * Shows a single, unpaged list of new game releases grouped under title rows. onCreateViewLazy
 * sets the layout, then initView connects the list to a refresh helper and starts a refresh. The
 * helper then calls getPageData. Its callback turns the response into title rows, game rows and a
 * closing footer. It hands them back to the helper together with the shared items list that the
 * adapter displays.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameFirstReleaseBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTitleBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NewGameItemProvider;
import com.quasanex.app.huov7.provider.NewGameTitleBeanProvider;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewGameFirstReleaseFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Backing list for the adapter; every callback branch passes this same object to
     * resultLoadData.
     */
    Items items = new Items();
    @BindView(R.id.srfl_game_first_release)
    SwipeRefreshLayout srfl_game_first_release;
    @BindView(R.id.rcy_game_first_release)
    RecyclerView rcy_game_first_release;
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;

    private void initView(){
        // The helper is built first because the adapter and listener are attached to it, and
        // refresh comes last so the first load starts only once the adapter, its row types and
        // this listener are in place.
        refreshHelper = new MVCSwipeRefreshHelper(srfl_game_first_release);
        rcy_game_first_release.setLayoutManager(new MyLinearLayoutManager(context));
        rcy_game_first_release.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // These three registrations cover every class this fragment puts into items: game models,
        // group titles and the footer.
        adapter.register(NewGameModel.class,new NewGameItemProvider(NewGameItemProvider.TYPE_FIRST_RELEASE));
        adapter.register(NewGameTitleBean.class,new NewGameTitleBeanProvider());
        adapter.register(NoMoreDataBean.class,new NoMoreDataProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_newgame_frist_release);
        initView();
    }

    /**
     * The page argument is not sent with the request, and every success branch reports page 1, so
     * each load asks for the same single list.
     */
    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.buildParams("game/newGameList");
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("game/newGameList"), params, new HttpJsonCallBackDialog<NewGameFirstReleaseBean>() {
            @Override
            public void onDataSuccess(NewGameFirstReleaseBean newGameFirstReleaseBean) {
                // With missing or empty data, the footer is appended to the current items and an
                // empty new list is reported with page 1.
                if (newGameFirstReleaseBean == null
                        || newGameFirstReleaseBean.getData() == null
                        || newGameFirstReleaseBean.getData().size() <= 0) {

                    items.add(new NoMoreDataBean());
                    refreshHelper.resultLoadData(items, new ArrayList(), 1);
                    return;
                }
                // Example: groups A with three games, B with an empty list and C with two give
                // title A, three games, title C, two games, then the footer: nine rows in all. B
                // contributes nothing, not even its title.
                ArrayList list = new Items();
                for (int i = 0; i < newGameFirstReleaseBean.getData().size(); i++) {
                    NewGameFirstReleaseBean.DataBean dataBean = newGameFirstReleaseBean.getData().get(i);
                    // Only the games of the first group get the show-time flag, and only if that
                    // group is non-empty; if the first group's list is empty, no game is flagged
                    // at all.
                    if (i == 0 && dataBean.getList() != null && dataBean.getList().size() > 0) {
                        for (NewGameModel newGameModel : dataBean.getList()) {
                            newGameModel.setShowTime(true);
                        }
                    }
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        list.add(new NewGameTitleBean(dataBean.getTitle()));
                        list.addAll(dataBean.getList());
                    }

                }
                // Items is cleared only when there is new content, so a response whose groups are
                // all empty leaves the current rows in place and reports an empty list.
                if (list.size() > 0) {
                    list.add(new NoMoreDataBean("目前只展示最近七日新游"));
                    items.clear();
                    refreshHelper.resultLoadData(items, list, 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), 1);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String responseData) {
                // Network failure and data failure are handled alike: a null list and a null page
                // go to the helper.
                refreshHelper.resultLoadData(items,null,null);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String responseData) {
                refreshHelper.resultLoadData(items,null,null);
            }
        });
    }
}
