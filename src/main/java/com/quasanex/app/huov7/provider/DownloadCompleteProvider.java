/*
 * Binds download tasks to DownloadingListItem rows inside a multitype list. Each bind gives the
 * row its TasksManagerModel and sets three actions: the status button calls
 * DownloadHelper.download, a click on the row opens the game detail page, and a long press is
 * passed to the host's OnDeleteListener. The fragment is kept only to check whether it is still
 * attached before a row is refreshed.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.view.DownloadingListItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A row of the download manager's lists: icon, name and the status button. The button acts on the
 * download by its status (start, pause, install, open); the row opens the game; a long press deletes
 * the task through the host's listener.
 */
public class DownloadCompleteProvider extends ItemViewProvider<TasksManagerModel, DownloadCompleteProvider.ViewHolder> {
    private final Fragment fragment;
    private OnDeleteListener onDeleteListener;

    public DownloadCompleteProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        DownloadingListItem item = new DownloadingListItem(parent.getContext());
        // The row is built in code, not inflated into a parent, so the RecyclerView layout params
        // are set here to make it full width with its height wrapping the content.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TasksManagerModel model) {
        // Holders are reused, so the model and all three listeners are set again on every bind to
        // avoid acting on a previous task.
        holder.item.setModel(model);
        holder.item.findViewById(com.quasanex.app.huov7.R.id.tv_down_status).setOnClickListener(v -> {
            // DownloadHelper picks the action from the task's state. The row is redrawn from the
            // same model only while the fragment is still added.
            DownloadHelper.download(model.getGameId(), holder.item);
            if (fragment.isAdded()) {
                holder.item.setModel(model);
            }
        });
        holder.item.setOnClickListener(v -> GameDetailActivity.start(v.getContext(), model.getGameId()));
        holder.item.setOnLongClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(model);
            }
            // Returning true consumes the long press, so the row's click does not also fire and
            // open the game.
            return true;
        });
    }

    public interface OnDeleteListener {
        void onDelete(TasksManagerModel tasksManagerModel);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DownloadingListItem item;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a DownloadingListItem.
            item = (DownloadingListItem) itemView;
        }
    }
}
