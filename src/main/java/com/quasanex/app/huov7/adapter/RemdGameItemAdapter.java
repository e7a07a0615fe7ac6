/*
 * Binds each game of a recommended block into a compact item from item_game_remd_item. The item
 * shows the name, icon, a tag chosen from the fine tag or the game's types, a game-type line, and
 * a VIP label. Count and binding both read remdData.getList(). Clicking an item opens that game's
 * detail screen.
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * Declared with the raw Adapter type, so onBindViewHolder receives a plain RecyclerView.ViewHolder
 * and must cast it to this class's ViewHolder.
 */
public class RemdGameItemAdapter extends RecyclerView.Adapter{
    GameBeanList.RemdDataBean remdData;

    public RemdGameItemAdapter(GameBeanList.RemdDataBean remdData) {
        this.remdData = remdData;
    }

    @Override
    public int getItemCount() {
        return remdData.getList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GameBean bean  = remdData.getList().get(position);
        String name = bean.getGamename();
        ViewHolder viewHolder = (ViewHolder)holder;
        // Names longer than four characters become their first three plus "...", so "ABCDE" shows
        // "ABC...", while a four-character name is shown whole.
        if (name.length() > 4) {
           name = name.substring(0, 3) + "...";
        }
        viewHolder.tvName.setText(name);
        GlideUtils.loadRoundedOrGif(viewHolder.ivGameIcon, bean.getIcon(), R.mipmap.default_icon_2);

        // The tag is cleared and collapsed first, so a recycled item never keeps an earlier game's
        // tag when neither branch below sets one.
        viewHolder.tvTagMark.setText("");
        viewHolder.tvTagMark.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getFinetag())) {
            viewHolder.tvTagMark.setText(bean.getFinetag());
            viewHolder.tvTagMark.setVisibility(View.VISIBLE);
        } else if (bean.getType() != null) {
            for(GameBean.TypeBean typeBean: bean.getType()){
                if(typeBean.getGtype()!=1){
                    viewHolder.tvTagMark.setText(typeBean.getName());
                    viewHolder.tvTagMark.setVisibility(View.VISIBLE);
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(), bean.getGameid());
            }
        });

        //游戏类型
        List<String> gameTypeList = bean.getGameTypeList();
        // Same display rule as the type line in RecommendGameAdapter: the first two entries are
        // joined with "·", and an empty list keeps the view's space while hiding it.
        if (gameTypeList != null && gameTypeList.size() > 0) {
            viewHolder.tv_game_type.setVisibility(View.VISIBLE);
            if (gameTypeList.size() == 1) {
                viewHolder.tv_game_type.setText(gameTypeList.get(0));
            } else {
                viewHolder.tv_game_type.setText(gameTypeList.get(0) + "·" + gameTypeList.get(1));
            }
        } else {
            viewHolder.tv_game_type.setVisibility(View.INVISIBLE);
        }

        String vipLabel = bean.getVipLabel();
        // Unlike the type line, an empty VIP label uses GONE, so the label's space collapses.
        if (TextUtils.isEmpty(vipLabel)) {
            viewHolder.tv_vip_level.setVisibility(View.GONE);
        } else {
            viewHolder.tv_vip_level.setVisibility(View.VISIBLE);
            viewHolder.tv_vip_level.setText(vipLabel);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_remd_item,parent,false));
    }

    /**
     * The fields are filled by ButterKnife.bind through RemdGameItemAdapter$ViewHolder_ViewBinding
     * when the holder is built.
     */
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
