/*
 * Renders one NewGameModel as a game hall row in a multi-type list, and reports a click before
 * opening the game's detail page. onCreateViewHolder inflates the row, and the ViewHolder binds
 * its views and sets up the horizontal tag strip once. onBindViewHolder then fills the icon,
 * rating, name, type, size, player count and up to three labels on every bind. The static
 * SdkConstant.isOnlyShowVideo flag hides both the rating and the label strip, whatever the data
 * holds. A tap calls reportSearchClick, sets the shared AppApi.sourceTag, then starts
 * GameDetailActivity.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.TagAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class GameHallItemProvider extends ItemViewProvider<NewGameModel, GameHallItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_hall, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameModel itemData) {
        GlideUtils.loadRoundedOrGifWithRadius(holder.iv_game_icon, itemData.getIcon(), R.mipmap.default_icon_2, 12.0F);
        // Float.valueOf throws NumberFormatException on a non-numeric score and
        // NullPointerException on null; such a score is treated as no rating.
        float ratFloat;
        try {
            ratFloat = Float.valueOf(itemData.getScore());
        } catch (NumberFormatException | NullPointerException e) {
            ratFloat = 0;
        }
        // Only a positive score shows the rating, while zero, negative or unparsable scores hide
        // it. The raw score string is displayed, not the parsed float, so "8.50" stays "8.50".
        if (ratFloat > 0) {
            if (SdkConstant.isOnlyShowVideo) {
                holder.ll_rating_container.setVisibility(View.GONE);
            }else {
                holder.ll_rating_container.setVisibility(View.VISIBLE);
                holder.tv_game_rating.setText(itemData.getScore());
            }
        } else {
            holder.ll_rating_container.setVisibility(View.GONE);
        }
        holder.tv_game_name.setText(itemData.getName());
        List<String> tags = itemData.getGameClassifyList();
        // At most the first two classifications are shown. For example, ["RPG"] gives "RPG", and
        // ["RPG","Card","Idle"] gives "RPG·Card".
        if (tags == null || tags.size() == 0) {
            holder.tv_game_type.setVisibility(View.GONE);
        } else {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (tags.size() == 1) {
                holder.tv_game_type.setText(tags.get(0));
            } else {
                holder.tv_game_type.setText(tags.get(0) + "·" + tags.get(1));
            }
        }
        holder.tv_game_size.setText(itemData.getSize());
        // The player count is formatted by CommonUtil.formatCountW, and the fixed suffix 人在玩 is
        // appended.
        holder.tv_played_count.setText(CommonUtil.formatCountW(itemData.getPlayerCount()) + "人在玩");
        List<GameBean.TypeBean> labels = itemData.getGameLabelList();
        if (labels == null || labels.size() <= 0) {
            // INVISIBLE rather than GONE keeps the strip's space in the layout whether or not
            // labels exist.
            holder.rcy_tag.setVisibility(View.INVISIBLE);
        } else {
            if (SdkConstant.isOnlyShowVideo) {
                holder.rcy_tag.setVisibility(View.INVISIBLE);
            } else {
                holder.rcy_tag.setVisibility(View.VISIBLE);
                // Labels are kept in list order when listorder is 1, 4 or 5, and only the first
                // three matches are kept. For example, listorders [4,2,1,5,1] keep the items at
                // index 0, 2 and 3. If nothing matches, the strip stays VISIBLE with an empty
                // adapter.
                List<GameBean.TypeBean> showLabels = new ArrayList<>();
                for (int i = 0; i < labels.size(); i++) {
                    GameBean.TypeBean typeBean = labels.get(i);
                    int listorder = typeBean.getListorder();
                    if ((listorder == 1 || listorder == 4 || listorder == 5) && showLabels.size() < 3) {
                        showLabels.add(typeBean);
                    }
                }
                TagAdapter tagAdapter = new TagAdapter(showLabels, true);
                holder.rcy_tag.setAdapter(tagAdapter);
            }
        }
        // The listener captures this bind's itemData. Each rebind installs a new listener, so a
        // recycled row opens the game it currently shows.
        holder.itemView.setOnClickListener(v -> {
            reportSearchClick(itemData.getGameId());
            // sourceTag is a shared static value. It is assigned before GameDetailActivity.start,
            // so it is already set when the activity is launched.
            AppApi.sourceTag = "游戏分类";
            GameDetailActivity.start(v.getContext(), itemData.getGameId());
        });
    }

    /**
     * Sends the tapped game id to search/resultClick, with params built for that same path and the
     * URL from AppApi.getUrlV8. Both callbacks are empty, so neither success nor failure changes
     * anything here.
     */
    private void reportSearchClick(String gameId) {
        HttpParams params = AppApi.buildParams("search/resultClick");
        params.a("gameId", gameId);
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrlV8("search/resultClick"), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onFailure(int code, String msg, String subCodes) {
            }
        });
    }

    /**
     * Holds the row's bound views. The tag strip's layout manager and spacing are configured once
     * here, not on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;

        @BindView(R.id.ll_rating_container)
        View ll_rating_container;
        @BindView(R.id.tv_game_rating)
        TextView tv_game_rating;

        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_size)
        TextView tv_game_size;

        @BindView(com.wangle.dongyoudi.R.id.tv_played_count)
        TextView tv_played_count;

        @BindView(com.wangle.dongyoudi.R.id.rcy_tag)
        RecyclerView rcy_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // A horizontal MyLinearLayoutManager lays the tags out in a single row.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcy_tag.setLayoutManager(layoutManager);
            // Every tag, the last one included, gets a right gap of 10dp converted to pixels for
            // the current screen density.
            rcy_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = BaseAppUtil.dpToPx(view.getContext(), 10.0F);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }
    }
}
