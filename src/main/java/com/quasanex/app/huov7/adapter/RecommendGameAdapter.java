/*
 * Shows the games of one recommended block as RecyclerView rows inflated from
 * item_recommend_game_layout. getItemCount and onBindViewHolder both read remdData.getList(), so
 * that list sets both the row count and the content. Binding a row fills the name, icon, tag and
 * game-type text. It also sets a click handler that opens the game's detail screen and records the
 * click. The VIP badge is always hidden.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * 精品游戏的推荐游戏
 */

public class RecommendGameAdapter extends RecyclerView.Adapter<RecommendGameAdapter.ViewHolder>{
    /**
     * Not copied: the adapter reads whatever list this object holds at each count or bind call.
     */
    GameBeanList.RemdDataBean remdData;

    public RecommendGameAdapter(GameBeanList.RemdDataBean remdData) {
        this.remdData = remdData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_game_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameBean bean  = remdData.getList().get(position);
        String name = bean.getGamename();
        // Names longer than five characters are cut to five plus "...", so a seven-character name
        // shows its first five characters and then "...", while a five-character name stays whole;
        // a null name would throw here.
        if (name.length() > 5) {
           name = name.substring(0, 5) + "...";
        }
        holder.tvName.setText(name);
        GlideUtils.loadRoundedOrGif(holder.ivGameIcon, bean.getIcon(), R.mipmap.default_icon_2);
        // Rows are recycled, so both branches set visibility; INVISIBLE keeps the tag's space in
        // the layout instead of collapsing it.
        if(!TextUtils.isEmpty(bean.getFinetag())){
            holder.tvTagMark.setText(bean.getFinetag());
            holder.tvTagMark.setVisibility(View.VISIBLE);
        }else{
            holder.tvTagMark.setVisibility(View.INVISIBLE);
        }

        // A fresh listener replaces the recycled row's old one on each bind, and the final bean
        // makes it open the game bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(), bean.getGameid());
                AppApi.sourceTag = "精品游戏推荐";
                AddMobClickUtill.onJingpingGameIconClick();
            }
        });

        //游戏类型
        List<String> gameTypeList = bean.getGameTypeList();
        // At most two types are shown: ["RPG","Card","Idle"] displays as "RPG·Card", one type
        // shows alone, and a null or empty list hides the view while keeping its space.
        if (gameTypeList != null && gameTypeList.size() > 0) {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (gameTypeList.size() == 1) {
                holder.tv_game_type.setText(gameTypeList.get(0));
            } else {
                holder.tv_game_type.setText(gameTypeList.get(0) + "·" + gameTypeList.get(1));
            }
        } else {
            holder.tv_game_type.setVisibility(View.INVISIBLE);
        }

        // VIP标签在此处始终隐藏
        bean.getVipLabel();
        holder.tv_vip_level.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // Throws if remdData or its list is null; the constructor does not check either.
        return remdData.getList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_vip_level)
        TextView tv_vip_level;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(R.id.tv_tag_mark)
        TextView tvTagMark;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
