/*
 * Renders one game from the user's footprint list. Each row shows the game's icon, name, up to two
 * type labels, the first-payment time, a new-game marker and an offline marker. The stored Context
 * serves both tap outcomes. An online game opens GameDetailActivity with its id, and an offline
 * game only shows the toast "游戏已下线". Every view's visibility is set on each bind, so recycled rows
 * do not keep another game's markers.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.FootprintBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.T;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class FootprintListProvider extends ItemViewProvider<FootprintBean, FootprintListProvider.ViewHolder> {

    /**
     * Launch context for GameDetailActivity and for the offline toast.
     */
    private Context context;

    public FootprintListProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_footprint_list,
            parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FootprintBean bean) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The online flag is read when the row is tapped, from the bean captured at bind
                // time.
                if(bean.isOnline()){
                    GameDetailActivity.start(context,String.valueOf(bean.getGameId()));
                }else{
                    T.show(context,"游戏已下线");
                }
            }
        });
        // 数据的显示
        long timestamp = bean.getFirstPayTime() * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStr = sdf.format(new Date(timestamp));
        holder.tv_date.setText(dateStr);
        // Shows the default_icon_2 placeholder until the icon loads, or in its place.
        GlideUtils.loadRoundedWithPlaceholder(holder.riv_game_icon, bean.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(bean.getGameName());
        List<String> gameTypeList = bean.getGameTypeList();
        // A null list hides tv_game_type, as an empty list does. A list of three or more shows
        // its first two types.
        if(gameTypeList != null){
            // Types are joined with "·", so ["RPG", "卡牌"] shows "RPG·卡牌". INVISIBLE is used for
            // the empty cases, so the label keeps its space and the row height does not change.
            switch (gameTypeList.size()){
                case 0:
                    holder.tv_game_type.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.tv_game_type.setVisibility(View.VISIBLE);
                    holder.tv_game_type.setText(gameTypeList.get(0));
                    break;
                case 2:
                    holder.tv_game_type.setVisibility(View.VISIBLE);
                    holder.tv_game_type.setText(gameTypeList.get(0)+"·"+ gameTypeList.get(1));
                    break;
                default:     //大于等于3
                    holder.tv_game_type.setVisibility(View.VISIBLE);
                    holder.tv_game_type.setText(gameTypeList.get(0)+"·"+ gameTypeList.get(1));
            }
        }else{
            holder.tv_game_type.setVisibility(View.INVISIBLE);
        }
        //新游
        holder.iv_is_new.setVisibility(bean.isNew() ? View.VISIBLE : View.GONE);
        //下线游戏
        holder.iv_offline.setVisibility(bean.isOnline() ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;//充值时间
        /**
         * These two ids come from com.wangle.dongyoudi.R, and the binding class looks them up the
         * same way.
         */
        @BindView(com.wangle.dongyoudi.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;//游戏图标
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;//游戏名称
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;//游戏类型
        @BindView(R.id.iv_is_new)
        ImageView iv_is_new;//新游
        @BindView(R.id.iv_offline)
        ImageView iv_offline;// 下线

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields through the generated
            // FootprintListProvider$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
