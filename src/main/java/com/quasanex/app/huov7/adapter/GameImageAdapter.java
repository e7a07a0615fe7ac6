/*
 * Shows a game's screenshots and videos in a RecyclerView backed by a list of MediaResource.
 * Binding branches on the item type: 1 loads the URL as an image, 2 loads a video frame as a
 * thumbnail and shows the video badge, and any other type is loaded as an image with errors
 * swallowed. Clicking an item opens GameMediaResourceDetailActivity with the whole list and the
 * clicked position; for a video, the Wi-Fi check can put a confirm dialog in front of that.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.PlayVideoTipDialogUtil;
import com.welvivex.application.BaseApplication;

import java.util.ArrayList;

/**
 * 游戏截图图片适配器
 */

public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {

    /**
     * The empty list is overwritten by the constructor argument, which may be null; getItemCount
     * then reports 0.
     */
    private ArrayList<MediaResource> mediaList = new ArrayList<>();

    public GameImageAdapter(ArrayList<MediaResource> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every branch sets iv_video_type visibility explicitly, because a holder can be recycled
        // between image and video rows.
        if (mediaList.get(position).getType() == 1) {
            GlideUtils.loadImage(holder.ivGameImg, mediaList.get(position).getUrl(),
                R.mipmap.default_icon_5);
            holder.iv_video_type.setVisibility(View.GONE);
        } else if (mediaList.get(position).getType() == 2) {
            RequestManager requestManager = Glide.with(holder.itemView.getContext());
            // frame() picks the video frame by its time in microseconds, so the thumbnail is taken
            // 50000 µs into the video; both the placeholder and the error image fall back to
            // default_icon_5.
            requestManager.applyDefaultRequestOptions(new RequestOptions().frame(50000L).dontAnimate().placeholder(R.mipmap.default_icon_5).error(R.mipmap.default_icon_5));
            requestManager.load(mediaList.get(position).getUrl())
                .into(holder.ivGameImg);
            holder.iv_video_type.setVisibility(View.VISIBLE);
        } else {
            // Unknown types, e.g. 0 or 3, fall back to loading the URL as an image, and any
            // exception from the load is ignored so one bad item does not stop binding.
            holder.iv_video_type.setVisibility(View.GONE);
            try {
                GlideUtils.loadImage(holder.ivGameImg, mediaList.get(position).getUrl(), R.mipmap.default_icon_5);
            }catch (Exception e){}
        }

        // position is the index captured at bind time; the listener is replaced on every bind so
        // it matches the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaList.get(position).getType() == 2) {
                    // When BaseAppUtil.isWifiConnected returns false, a tip dialog is shown first and the detail
                    // page opens only on confirm; cancel does nothing.
                    if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {
                        new PlayVideoTipDialogUtil().showDialog(v.getContext(), new PlayVideoTipDialogUtil.ButtonClickListener() {
                            @Override
                            public void confirm() {
                                // Runs only from the dialog's confirm callback and passes the same
                                // list, position and flag as the direct paths below.
                                GameMediaResourceDetailActivity.start(v.getContext(), mediaList, position,  1);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    } else {
                        GameMediaResourceDetailActivity.start(v.getContext(), mediaList, position, 1);
                    }
                } else {
                    GameMediaResourceDetailActivity.start(v.getContext(), mediaList, position, 1);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_game_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Static nested holder; ButterKnife fills its package-visible fields through
     * GameImageAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.wangle.dongyoudi.R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(R.id.iv_video_type)
        ImageView iv_video_type;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
