/*
 * Keeps its own list of paths and draws it through an inner adapter in a four-column grid.
 * addImage, removeImage and removeAllImages change that list and redraw everything. The adapter
 * reports taps with the current position but changes nothing itself. A delete tap only calls
 * onDeleteClick, so the listener must call removeImage for the picture to go.
 */
package com.quasanex.app.huov7.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked images (local paths) with a delete mark on each and, while there are fewer
 * than the maximum (5), an "add" tile at the end. Taps go to the OnImageClickListener.
 */
public class ZzImageBoxNew extends RecyclerView {

    public interface OnImageClickListener {
        void onImageClick(int position, String path, ImageView iv);

        void onDeleteClick(int position, String path);

        void onAddClick();
    }

    public static final int MAX_COUNT = 5;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final List<String> images = new ArrayList<>();
    private OnImageClickListener listener;

    public ZzImageBoxNew(@NonNull Context context) {
        this(context, null);
    }

    public ZzImageBoxNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzImageBoxNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Four per row: five pictures take two rows, and so do four pictures plus the add tile.
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new BoxAdapter());
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /** Adds a picture at the end; ignored once the box is full. */
    public void addImage(String path) {
        // Null and over-limit paths are dropped with no sign to the caller, so the caller has to
        // check the count itself.
        if (path == null || images.size() >= MAX_COUNT) {
            return;
        }
        images.add(path);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * An index outside 0 to size-1 is ignored.
     */
    public void removeImage(int position) {
        if (position >= 0 && position < images.size()) {
            images.remove(position);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void removeAllImages() {
        images.clear();
        getAdapter().notifyDataSetChanged();
    }

    /** A copy of the pictures, in order. */
    public List<String> getAllImages() {
        // A copy, so changes made by the caller never reach the box.
        return new ArrayList<>(images);
    }

    private class BoxAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // For example, 3 pictures give 4 items, the last being the add tile, while 5 pictures
            // give 5 items and no tile.
            return images.size() < MAX_COUNT ? images.size() + 1 : images.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to the picture count is the add tile, the only position past the
            // pictures.
            return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zz_image_box, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; both view
            // types inflate the same layout.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final ImageView image = holder.itemView.findViewById(R.id.iv_zz_image);
            View delete = holder.itemView.findViewById(R.id.iv_zz_delete);
            if (getItemViewType(position) == TYPE_ADD) {
                // RecyclerView pools holders by view type, so this tile's image and hidden delete
                // mark are never reused by a picture cell.
                image.setImageResource(R.mipmap.feedback_add_image);
                delete.setVisibility(GONE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
                return;
            }
            final String path = images.get(position);
            Glide.with(image.getContext()).load(path).into(image);
            delete.setVisibility(VISIBLE);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time because earlier removals shift cells. The range check skips
                    // a tap on a holder no longer in the adapter, which reports a negative
                    // position.
                    int at = holder.getAdapterPosition();
                    if (listener != null && at >= 0 && at < images.size()) {
                        listener.onDeleteClick(at, images.get(at));
                    }
                }
            });
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (listener != null && at >= 0 && at < images.size()) {
                        listener.onImageClick(at, images.get(at), image);
                    }
                }
            });
        }
    }
}
