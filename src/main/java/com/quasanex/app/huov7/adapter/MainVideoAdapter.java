/*
 * Binds game video beans into cards and hands the two kinds of tap to listeners set by the caller.
 * The play button goes to OnVideoPlayListener with the position, and the rest of the card goes to
 * OnItemClickListener with the bean and position. Either listener may be left unset, and its taps
 * are then ignored. The holder exposes the video container and cover so that outside code can
 * reach them through the item view's tag.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.video.model.GameVideoBean;

import java.util.List;

/**
 * The horizontal game videos of the home page's video row. Each item shows the video's cover in
 * its video container (the player is put over it by MainVideoNewProvider) with the game under it;
 * the play button reports the position, a tap elsewhere the game. The holder is the item view's tag.
 */
public class MainVideoAdapter extends RecyclerView.Adapter<MainVideoAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(GameVideoBean bean, int position);
    }

    public interface OnVideoPlayListener {
        void onVideoPlay(int position);
    }

    /**
     * Held by reference. A null list shows nothing but is not replaced with an empty one, so
     * binding relies on getItemCount returning 0.
     */
    private final List<GameVideoBean> videos;
    private OnItemClickListener onItemClickListener;
    private OnVideoPlayListener onVideoPlayListener;

    public MainVideoAdapter(List<GameVideoBean> videos) {
        this.videos = videos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_video_layout_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameVideoBean bean = videos.get(position);
        // Stored on the holder so the click lambdas below read the position at tap time. Code that
        // finds the holder through the tag also learns which item it shows.
        holder.position = position;
        // getCoverView is public, so outside code can hide the cover. This resets it, so a holder
        // reused for another video shows its cover again whatever state it was left in.
        holder.coverView.setVisibility(View.VISIBLE);
        Glide.with(holder.itemView.getContext()).load(bean.getVideoCoverImage()).into(holder.coverView);
        GlideUtils.loadRoundedOrGif(holder.gameIcon, bean.getIcon(), R.mipmap.default_icon_2);
        holder.gameName.setText(bean.getGameName());
        holder.gameDesc.setText(bean.getDesc());
        // Listeners are read at tap time, so ones set after binding still receive the taps.
        holder.centerStart.setOnClickListener(v -> {
            if (onVideoPlayListener != null) onVideoPlayListener.onVideoPlay(holder.position);
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(bean, holder.position);
        });
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** The position bound last. */
        public int position;
        private final FrameLayout videoView;
        private final ImageView coverView;
        private final ImageView centerStart;
        private final ImageView gameIcon;
        private final TextView gameName;
        private final TextView gameDesc;

        ViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.fl_video_container);
            coverView = itemView.findViewById(R.id.iv_cover);
            centerStart = itemView.findViewById(R.id.center_start);
            gameIcon = itemView.findViewById(R.id.iv_game_icon);
            gameName = itemView.findViewById(R.id.tv_game_name);
            gameDesc = itemView.findViewById(R.id.tv_game_desc);
            // The tag lets code that holds only the item view get back to this holder and its
            // position.
            itemView.setTag(this);
        }

        /** The video's container: the cover is its first child, the player goes over it. */
        public FrameLayout getVideoView() {
            return videoView;
        }

        public ImageView getCoverView() {
            return coverView;
        }
    }
}
