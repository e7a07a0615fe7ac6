/*
 * Shows a ranked hot-search list built from SearchHotBean entries: each row shows a rank image for
 * the first three positions and a numeric rank from the fourth on, plus the game's icon and name.
 * Tapping a row notifies the optional OnItemClickListener with its position and then opens the
 * game detail screen for that bean's id.
 */
package com.quasanex.app.huov7.adapter;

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
import com.quasanex.app.huov7.model.SearchHotBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.ViewHolder> {

    private List<SearchHotBean> hotList;
    private OnItemClickListener itemClickListener;

    public HotSearchAdapter(List<SearchHotBean> hotList) {
        this.hotList = hotList;
    }

    @Override
    public int getItemCount() {
        // hotList must be non-null; an empty list shows no rows.
        return hotList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SearchHotBean searchHotBean = hotList.get(position);
        // Each branch sets the visibility of both views, because a recycled holder may still show
        // the other state from its previous row.
        if(position == 0){
            holder.iv_hot_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setVisibility(View.GONE);
            holder.iv_hot_rank.setBackgroundResource(R.mipmap.hot_rank_one_icon);
        }else if(position == 1){
            holder.iv_hot_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setVisibility(View.GONE);
            holder.iv_hot_rank.setBackgroundResource(R.mipmap.hot_rank_two_icon);
        }else if(position == 2){
            holder.iv_hot_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setVisibility(View.GONE);
            holder.iv_hot_rank.setBackgroundResource(R.mipmap.hot_rank_three_icon);
        }else{
            holder.iv_hot_rank.setVisibility(View.GONE);
            holder.tv_rank.setVisibility(View.VISIBLE);
            // Ranks shown are 1-based: position 3 displays "4".
            holder.tv_rank.setText(String.valueOf(position+1));
        }
        GlideUtils.loadImage(holder.riv_game_icon, searchHotBean.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(searchHotBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    // Uses the position captured at bind time; the listener runs before the detail
                    // screen is started.
                    itemClickListener.onItemClick(position);
                }
                GameDetailActivity.start(v.getContext(), searchHotBean.getId());
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search,parent,false));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_hot_rank)
        ImageView iv_hot_rank;
        @BindView(R.id.tv_rank)
        TextView tv_rank;

        /**
         * These two ids use com.wangle.dongyoudi.R, while the first two use the imported R.
         */
        @BindView(com.wangle.dongyoudi.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
