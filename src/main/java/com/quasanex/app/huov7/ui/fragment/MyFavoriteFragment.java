/*
 * Shows the user's favourites of the type passed to newInstance in a pull-to-refresh list of game
 * rows. The refresh helper calls getPageData with a page number. Each call posts the type, a limit
 * of 10 and a last id to user/collect/list. The callback hands the returned rows and a page count
 * back to the helper, which fills the shared items list behind the adapter. The only state carried
 * from one page to the next is lastId, so each page after the first depends on the response to the
 * one before it.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CollectListRequestBean;
import com.quasanex.app.huov7.model.GameCollectDataBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The user's favourites of one type (0: games), paged by the last id the server handed back;
 * a row opens the game's detail, where a comment can be written.
 */
public class MyFavoriteFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Argument key written by newInstance and read in getPageData.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Rows asked for per request, and the size below which a page counts as the last.
     */
    private static final int LIMIT = 10;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The list the adapter shows and the refresh helper fills; only NewGameModel rows are
     * registered for it.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * Set from every successful response and sent only for pages after the first, so it always
     * points past the most recently loaded page.
     */
    private long lastId;

    public static MyFavoriteFragment newInstance(int type) {
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_my_favorite_games);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameModel.class, new FavoriteGameProvider());
        // The text is what the helper is given to show when the list has nothing.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "还没有收藏的游戏哦");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CollectListRequestBean requestBean = new CollectListRequestBean();
        // Without arguments the type falls back to 0.
        requestBean.setType(getArguments() == null ? 0 : getArguments().getInt(KEY_TYPE));
        requestBean.setLimit(LIMIT);
        // the first page starts over; later pages go on after the last id of the one before
        requestBean.setLastId(page == 1 ? 0 : lastId);
        // The request body is the bean as JSON, and the callback gets the authkey of this same
        // params build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GameCollectDataBean> httpCallback = new HttpCallbackDecode<GameCollectDataBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameCollectDataBean data) {
                if (data == null || data.getList() == null) {
                    // With no data or no list, no rows are added and the count reported is page -
                    // 1, one below the page just asked for.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                lastId = data.getLastId();
                // a short page is the last one
                int pageCount = data.getList().size() < LIMIT ? page : page + 1;
                refreshHelper.resultLoadData(items, new ArrayList<>(data.getList()), pageCount);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure passes a null list and a null count rather than an empty page.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/collect/list"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /** One favourite game: icon, name and score; a tap opens its detail. */
    static class FavoriteGameProvider extends ItemViewProvider<NewGameModel, FavoriteGameProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_my_favorite_game, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel game) {
            GlideUtils.loadImage(holder.ivIcon, game.getIcon(), R.mipmap.default_icon_2, 10.0F);
            holder.tvName.setText(game.getName());
            // An empty or null score shows the no-score text; "8.5" shows as "8.5分".
            holder.tvScore.setText(game.getScore() == null || game.getScore().isEmpty() ? "暂无评分" : game.getScore() + "分");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(v.getContext(), game.getGameId());
                }
            });
        }

        /**
         * Finds the three views once per inflated row so binds don't search the layout again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvName;
            TextView tvScore;

            ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_icon);
                tvName = itemView.findViewById(R.id.tv_name);
                tvScore = itemView.findViewById(R.id.tv_score);
            }
        }
    }
}
