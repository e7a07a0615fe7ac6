/*
 * Shows a comment's image URLs as thumbnails with rounded corners, using the same drawable for the
 * placeholder and for load errors. Tapping any thumbnail opens the media viewer on the full set of
 * URLs, each wrapped as a MediaResource of type 1, starting at the tapped position. The holder's
 * image view is filled by ButterKnife through the generated binding class.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentItemImageAdapter extends RecyclerView.Adapter<CommentItemImageAdapter.ViewHolder> {

    /**
     * Held by reference; a null list shows zero items.
     */
    private List<String> imageUrls;

    public CommentItemImageAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Corner radius is 5dp converted to pixels for the holder's context; the same options are
        // applied to every thumbnail.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(holder.iv_imgae.getContext(), 5.0F)));
        options.dontAnimate().error(R.mipmap.portrait_load).placeholder(R.mipmap.portrait_load);
        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.iv_imgae.getContext()).load(imageUrls.get(position));
        requestBuilder.apply(options);
        requestBuilder.into(holder.iv_imgae);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built at tap time from the current imageUrls, so the viewer can page
                // through every image, opening at the position captured when this row was bound.
                ArrayList<MediaResource> mediaResources = new ArrayList<>();
                for (String item : imageUrls) {
                    mediaResources.add(new MediaResource(item, 1));
                }
                GameMediaResourceDetailActivity.start(v.getContext(), mediaResources, position, GameMediaResourceDetailActivity.FROM_PICTURES);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item_image, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_image)
        ImageView iv_imgae;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills iv_imgae through the generated ViewHolder_ViewBinding; the layout must contain
            // R.id.iv_image as an ImageView.
            ButterKnife.bind(this, itemView);


        }


    }
}
