/*
 * Adapts a list of TasksManagerModel into one NewDownloadingGameView row each, handing the model
 * at a position to that row's view on bind.
 */
package com.quasanex.app.huov7.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.view.NewDownloadingGameView;

import java.util.List;

/**
 * Shows one NewDownloadingGameView per task. The models field is never assigned here, so
 * getItemCount reports no items while it is null.
 */
public class DownloadingListAdapter extends RecyclerView.Adapter{

    private List<TasksManagerModel> models;
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bind is never reached while models is null.
        return models == null ? 0 : models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).gameView.setTasksManagerModel(models.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a NewDownloadingGameView built in code; the holder keeps a typed reference
        // so bind needs no view lookup.
        NewDownloadingGameView gameView = new NewDownloadingGameView(parent.getContext());
        return new ViewHolder(gameView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        NewDownloadingGameView gameView;
        ViewHolder(NewDownloadingGameView gameView){
            super(gameView);
            this.gameView = gameView;
        }

    }
}
