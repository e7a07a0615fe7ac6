/*
 * Binds each game in the shared list into an item_activites row showing the icon, optional rating,
 * up to two category names, size, player count, label chips and an activity button. The button is
 * hidden when the activity id is "0". Tapping a row stores sourceTag in AppApi.sourceTag and opens
 * the game detail screen. Tapping the activity button first asks "game/checkGameActivityStatus"
 * whether the activity is live, and only a status of 1 opens the activity detail screen. Every
 * other outcome, including a request failure, shows the same offline toast.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialIsOnlineStatusBean;
import com.quasanex.app.huov7.model.SpecialLableBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

/**
 * Lists games that have an activity. sourceTag is written to AppApi.sourceTag when a game
 * row is tapped.
 */
public class ActivitiesGamesAdapter extends RecyclerView.Adapter<ActivitiesGamesAdapter.ViewHolder> {

    /**
     * Held by reference; the owner must notify this adapter after changing it.
     */
    List<SpecialChildGirdCellBean> games;
    /**
     * Defaults to the empty string and is replaced by the constructor argument.
     */
    String sourceTag = "";

    public ActivitiesGamesAdapter(List<SpecialChildGirdCellBean> gamelist, String tag) {
        this.games = gamelist;
        this.sourceTag = tag;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialChildGirdCellBean bean = games.get(position);

        // R.mipmap.default_icon_2 is passed as the fallback image when loading the game icon.
        GlideUtils.loadImage(holder.iconView, bean.getIcon(), R.mipmap.default_icon_2);
        // A missing or non-numeric score counts as none; the rating only shows for a score above
        // 0, so "0" hides it.
        float score = 0;
        try {
            score = Float.valueOf(bean.getScore());
        } catch (NumberFormatException | NullPointerException e) {
        }
        // For example, "8.2" parses to 8.2, so the row shows the original string "8.2", while
        // "abc" and null end at 0 and hide the rating.
        if (score > 0) {
            holder.ratingContainer.setVisibility(View.VISIBLE);
            holder.ratingView.setText(bean.getScore());
        } else {
            holder.ratingContainer.setVisibility(View.GONE);
        }

        holder.nameView.setText(bean.getName());

        List<String> typeList = bean.getGameClassifyList();
        // At most the first two categories are shown, joined by a middle dot;
        // ["RPG","Card","Idle"] shows "RPG·Card", and a null or empty list hides the view.
        if (typeList != null && typeList.size() != 0) {
            holder.typeView.setVisibility(View.VISIBLE);
            if (typeList.size() == 1) {
                holder.typeView.setText(typeList.get(0));
            } else {
                holder.typeView.setText(typeList.get(0) + "·" + typeList.get(1));
            }
        } else {
            holder.typeView.setVisibility(View.GONE);
        }

        holder.sizeView.setText(bean.getSize());
        holder.playedCountView.setText(CommonUtil.formatCountW(bean.getPlayerCount()) + "人在玩");

        List<SpecialLableBean> lables = bean.getGameLabelList();
        // A new chip adapter is set on every bind, so a recycled row never keeps the previous
        // game's labels. INVISIBLE, not GONE, keeps the chip row's space in the layout when there
        // are no labels.
        if (lables != null && lables.size() > 0) {
            holder.tagList.setVisibility(View.VISIBLE);
            TagActivitesAdapter adapter = new TagActivitesAdapter(lables);
            holder.tagList.setAdapter(adapter);
        } else {
            holder.tagList.setVisibility(View.INVISIBLE);
        }

        // The id is compared as the string "0", so only that exact text hides the button.
        if (bean.getActivityId().equals("0")){
            // 活动已经下线
            holder.intoActivityLayout.setVisibility(View.GONE);
        }else{
            // 活动运行中
            holder.intoActivityLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are reset on every bind so a recycled holder acts on the bean it now shows,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the detail screen starts, so that screen can read the tag from
                // AppApi.sourceTag.
                AppApi.sourceTag = sourceTag;
                GameDetailActivity.start(holder.itemView.getContext(), bean.getGameId());
            }
        });

        // The button does not open the activity directly; it goes through the server status check
        // first.
        holder.intoActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkActivityOnline(holder.intoActivityLayout.getContext(), bean.getActivityId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activites, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 检查活动是否下线
     */
    private void checkActivityOnline(final Context context, final String activityid) {

        HttpParams params = AppApi.buildParams("game/checkGameActivityStatus");
        params.a("gameActivityId", activityid);

        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("game/checkGameActivityStatus"), new HttpJsonCallBackDialog<SpecialIsOnlineStatusBean>() {
                    @Override
                    public void onDataSuccess(SpecialIsOnlineStatusBean data) {

                        L.d("活动下线检测：" + data.toString());
                        if (data.getData().getStatus() == 1){
                            // 活动在线
                            {
                                Game_apply_detial_Activity.start(context, activityid);
                            }
                        } else {
                            // 活动下线
                            T.show(context, "此活动已下线");
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String msg, String rawJson) {
                        T.show(context, "此活动已下线");
                    }
                });
    }

    /**
     * Looks up the row views once per holder. It also sets up the horizontal chip list here
     * instead of in onBindViewHolder, so the spacing decoration is added only once and does not
     * pile up when the holder is reused.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView typeView;
        TextView sizeView;
        TextView playedCountView;
        RecyclerView tagList;
        View ratingContainer;
        TextView ratingView;
        LinearLayout intoActivityLayout;

        ViewHolder(View itemView) {
            super(itemView);
            playedCountView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_played_count);
            sizeView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_size);
            typeView = itemView.findViewById(R.id.tv_game_type);
            nameView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
            ratingContainer = itemView.findViewById(R.id.ll_rating_container);
            ratingView = itemView.findViewById(R.id.tv_game_rating);
            iconView = itemView.findViewById(R.id.iv_game_icon);
            TextView intoActivityView = itemView.findViewById(R.id.tv_into_activites);
            tagList = itemView.findViewById(com.wangle.dongyoudi.R.id.rcy_tag);

            intoActivityLayout = itemView.findViewById(R.id.ll_into_activites);

            LinearLayoutManager manager = new MyLinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tagList.setLayoutManager(manager);
            tagList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Adds a 6dp gap to the right of every label chip, converted to pixels for the
                    // current screen density.
                    outRect.right = BaseAppUtil.dpToPx(view.getContext(), 6.0F);
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }
    }
}
