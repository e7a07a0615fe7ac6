/*
 * Shows one special topic: its background color, a collapsible description and a list of the
 * topic's games. The inflated view is registered with the owning ActivitesViewpager at this page's
 * position. The three values are read from the fragment arguments in onCreateView. onViewCreated
 * then calls initViews, which applies the color and text, sets up a non-scrolling list and creates
 * the backing games list. It then calls loadGames, which fetches the games and attaches an adapter
 * once a non-empty result arrives. initViews must run before loadGames, because games does not
 * exist until initViews creates it.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ActivitiesGamesAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SpecialActivitesDetailResultBean;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.util.ActivitesViewpager;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.timqi.collapsibletextview.CollapsibleTextView;

import java.util.ArrayList;
import java.util.List;

public class ActivitesFragment extends Fragment {
    /**
     * Read from the "bgcolor" argument and passed to Color.parseColor in initViews, so it must be
     * in a form that method accepts, such as "#RRGGBB".
     */
    private String bgColor;
    private String topicId;
    private String description;
    LinearLayout bgLayout;
    CollapsibleTextView gameDesc;
    RecyclerView gameList;
    List<SpecialChildGirdCellBean> games;
    ActivitiesGamesAdapter gameAdapter;
    ActivitesViewpager viewPager;
    /**
     * Stays -1 when the no-argument constructor is used; in that case viewPager is null and no
     * pager registration happens.
     */
    int position = -1;
    String pageTag = "";

    /**
     * Leaves viewPager null, position -1 and pageTag empty, so onCreateView skips registering its
     * view with a pager.
     */
    public ActivitesFragment(){
    }

    /**
     * The pager and position are kept only so onCreateView can hand the inflated view to the
     * pager; pageTag is passed on to every adapter built in loadGames.
     */
    public ActivitesFragment(ActivitesViewpager viewPager, int position, String pageTag){
        this.viewPager = viewPager;
        this.position = position;
        this.pageTag = pageTag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_activites, container, false);
        Bundle bundle = getArguments();
        // Without arguments the color, id and description stay null, and initViews and loadGames
        // then use them as they are.
        if (bundle != null) {
            bgColor = bundle.getString("bgcolor");
            topicId = bundle.getString("id");
            description = bundle.getString("text");
        }
        bgLayout = (LinearLayout)view.findViewById(R.id.ll_bg);
        gameDesc = (CollapsibleTextView)view.findViewById(R.id.ctv_game_des);
        gameList = (RecyclerView)view.findViewById(R.id.rl_list);
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, position);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadGames();
    }

    private void loadGames() {
        // Clearing first means a repeated load replaces the earlier games instead of appending a
        // second copy to the shared list.
        games.clear();
        HttpParams params = AppApi.buildParams("specialTopic/getTopicGames");
        params.put("id", topicId);
        RxVolleyUtil.sendRequest(AppApi.getUrlV8("specialTopic/getTopicGames"),
                params, new HttpJsonCallBackDialog<SpecialActivitesDetailResultBean>() {
                    @Override
                    public void onDataSuccess(SpecialActivitesDetailResultBean data) {
                        // A null or empty result leaves the list without an adapter, so nothing is
                        // shown and no error path runs.
                        if(null != data && null != data.getData() && data.getData().size()>0){
                            L.log("活动子列表信息："+data.toString());
                            games.addAll(data.getData());
                            // Each successful load builds a new adapter over the same games list
                            // rather than notifying an existing one.
                            gameAdapter = new ActivitiesGamesAdapter(games, pageTag);
                            gameList.setAdapter(gameAdapter);
                        }
                    }
                });
    }

    private void initViews() {
        bgLayout.setBackgroundColor(Color.parseColor(bgColor));
        gameDesc.setFullString(description);
        // Vertical scrolling is turned off for this list, so the RecyclerView never scrolls its
        // own content vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gameList.setLayoutManager(layoutManager);
        // Created here, not in a field initializer, so loadGames depends on initViews having run
        // first.
        games = new ArrayList<>();
    }
}
