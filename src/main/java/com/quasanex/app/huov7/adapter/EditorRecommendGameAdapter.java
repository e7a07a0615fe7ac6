/*
 * Shows one recommended game per GameBean: each row shows the first cover image, the icon, name,
 * genres and size, and opens GameDetailActivity for that game on tap. Rows are inflated from
 * item_editor_recommend_game, and ButterKnife fills the holder's fields through the matching
 * ViewBinding class.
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

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class EditorRecommendGameAdapter extends RecyclerView.Adapter<EditorRecommendGameAdapter.ViewHolder> {
    /**
     * getItemCount calls size() on this list directly, so a non-null list is required.
     */
    List<GameBean> games;

    public EditorRecommendGameAdapter(List<GameBean> games){
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameBean game = games.get(position);
        // Only the first image is used as the cover, and loading is skipped when the image list is
        // null or empty.
        if(game.getImage()!=null && game.getImage().size()>0) {
            Glide.with(holder.itemView.getContext()).load((String) game.getImage().get(0)).into(holder.iv_game_cover);
        }
        GlideUtils.loadImage(holder.iv_game_icon,game.getIcon(),R.mipmap.default_icon_2,5.0F);
        holder.tv_game_name.setText(game.getGamename());
        holder.tv_game_rating.setText("8.6");

        List<String> genre=game.getGameTypeList();
        // Genre text is hidden with no genres, shows the single genre for one, and joins the first
        // two with a middle dot for two or more, e.g. [A, B, C] shows A·B.
        if(genre==null || genre.size()==0){
            holder.tv_game_type.setVisibility(View.GONE);
        }else{
            // Visibility is set in both branches because a recycled holder may still be hidden
            // from an earlier game.
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if(genre.size()==1){
                holder.tv_game_type.setText(genre.get(0));
            }else{
                holder.tv_game_type.setText(genre.get(0)+"·"+genre.get(1));
            }
        }
        holder.tv_game_size.setText(game.getSize());
        holder.tv_played_count.setText("0人玩过");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this position's game, and a new listener replaces it on
                // every bind.
                GameDetailActivity.start(v.getContext(), game.getGameid());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editor_recommend_game,parent,false));

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_game_cover)
        ImageView iv_game_cover;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_game_rating)
        TextView tv_game_rating;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_size)
        TextView tv_game_size;
        @BindView(com.wangle.dongyoudi.R.id.tv_played_count)
        TextView tv_played_count;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_des)
        TextView tv_game_des;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView so bind can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
