/*
 * Shows a list of image strings as cells, each loaded by Glide into the item_feedback_img_layout
 * view. A tap on any cell turns the whole list into MediaResource entries, each with type 1. It
 * then starts GameMediaResourceDetailActivity on them at the tapped index, with a last argument of
 * 2. The adapter keeps the caller's list itself, not a copy, so the caller must notify it after
 * changing that list.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;

import java.util.ArrayList;

/**
 * The pictures of one feedback message (user or support), one cell each; a tap opens them all in
 * the picture viewer at the tapped one.
 */
public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder> {

    private final ArrayList<String> images;

    public FeedbackImgAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_img_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(holder.imageView.getContext()).load(images.get(position)).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at tap time from the whole current list, so the viewer gets every picture
                // in order. The start index comes from getAdapterPosition at the tap, not the
                // bound position; for example, a tap on the second of three cells opens entry 1 of
                // 3.
                ArrayList<MediaResource> media = new ArrayList<>();
                for (String image : images) {
                    media.add(new MediaResource(image, 1));
                }
                GameMediaResourceDetailActivity.start(v.getContext(), media, holder.getAdapterPosition(), 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_feedback_img);
        }
    }
}
