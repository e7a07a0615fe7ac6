/*
 * Backs a RecyclerView of finished download tasks that starts with one title row, followed by one
 * DownloadingListItem per TasksManagerModel. A select mode shared by every row decides what clicks
 * do: in it, clicks flip the model's checked flag and report through SelectListener whether every
 * task is checked; outside it, the status view starts DownloadHelper.download and the row opens
 * GameDetailActivity. Callers switch modes with enterSelectMode, exitSelectMode or
 * toggleSelectMode, then remove checked tasks with deleteSelected.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.view.DownloadingListItem;

import java.util.ArrayList;
import java.util.List;

public class DownCompliteListAdapter extends RecyclerView.Adapter {
    private int titleViewType = 0;
    private int listViewType = 1;
    /**
     * Pushed to each list row on bind; the click listeners read the mode back from the row view,
     * so a change only takes effect after the rebind that notifyDataSetChanged triggers.
     */
    private boolean selectMode = false;
    private List<TasksManagerModel> tasks;
    SelectListener selectListener;

    public DownCompliteListAdapter(List<TasksManagerModel> tasks, SelectListener selectListener) {
        this.selectListener = selectListener;
        // The list is held by reference, so deleteSelected removes entries from the caller's list
        // too.
        this.tasks = tasks;
    }


    /**
     * Returns false for an empty list, so an empty adapter reports every task as checked.
     */
    private boolean hasUnselected() {
        for (TasksManagerModel model : tasks) {
            if (!model.checked) return true;
        }
        return false;
    }

    /**
     * Sends true only when no task is unchecked, e.g. 3 tasks with 2 checked sends false; does
     * nothing once clearSelectListener has run.
     */
    private void notifySelectionChanged() {
        if (selectListener != null) {
            if (hasUnselected()) {
                selectListener.onSelectionChanged(false);
            } else {
                selectListener.onSelectionChanged(true);
            }
        }
    }

    /**
     * Collects checked tasks first and removes them with one removeAll after the loop, since
     * removing inside the for-each would break its iterator.
     */
    public void deleteSelected() {
        List<TasksManagerModel> delTasks = new ArrayList<>();
        for (TasksManagerModel model : tasks) {
            if (model.checked) {
                TasksManager.getInstance().deleteTask(model);
                delTasks.add(model);
            }
        }
        tasks.removeAll(delTasks);
        notifyDataSetChanged();
    }

    /**
     * Deletes each checked task through TasksManager and returns how many; unlike deleteSelected
     * it leaves the list and the shown rows unchanged.
     */
    public int deleteSelectedCount() {
        List<TasksManagerModel> delTasks = new ArrayList<>();
        for (TasksManagerModel model : tasks) {
            if (model.checked) {
                TasksManager.getInstance().deleteTask(model);
                delTasks.add(model);
            }
        }
        return delTasks.size();
    }

    /**
     * Checked flags are kept when leaving select mode; only the rows' mode is reset on rebind.
     */
    public void exitSelectMode() {
        selectMode = false;
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void clearSelectListener() {
        selectListener = null;
    }


    @Override
    public int getItemCount() {
        // one extra row for the title
        return tasks.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return titleViewType;
        } else {
            return listViewType;
        }
    }

    public void enterSelectMode() {
        selectMode = true;
        notifyDataSetChanged();
    }


    /**
     * If any task is unchecked, checks them all, otherwise clears them all: with 2 of 3 checked
     * all 3 become checked, and a second call clears all 3.
     */
    public void toggleSelectAll() {
        if (hasUnselected()) {
            for (TasksManagerModel model : tasks) {
                model.checked = true;
            }
        } else {
            for (TasksManagerModel model : tasks) {
                model.checked = false;
            }
        }
        notifyDataSetChanged();
    }


    public void toggleSelectMode() {
        if (selectMode) {
            exitSelectMode();
        } else {
            enterSelectMode();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == listViewType) {
            // Shift by one because position 0 is the title row.
            final TasksManagerModel taskModel = tasks.get(position-1);
            ((ListViewHolder) holder).item.setModel(taskModel);
            ((ListViewHolder) holder).item.setSelectMode(selectMode);
            ((ListViewHolder) holder).item.setCheck(taskModel.checked);
            // Runs on every list-row bind, so the listener hears the current all-checked state
            // whenever rows are drawn again.
            notifySelectionChanged();
            ((ListViewHolder) holder).item.tvDownStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (taskModel == null) {
                        return;
                    }

                    // in select mode a click toggles the check instead of acting on the task
                    if (((ListViewHolder) holder).item.selectMode) {
                        ((ListViewHolder) holder).item.setCheck(!taskModel.checked);
                        taskModel.checked = !taskModel.checked;
                        notifySelectionChanged();
                    } else {
                        DownloadHelper.download(taskModel.getGameId(), ((ListViewHolder) holder).item);
                    }
                }
            });
            ((ListViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (taskModel == null) {
                        return;
                    }

                    if (((ListViewHolder) holder).item.selectMode) {
                        ((ListViewHolder) holder).item.setCheck(!taskModel.checked);
                        taskModel.checked = !taskModel.checked;
                        notifySelectionChanged();
                    } else {
                        GameDetailActivity.start(v.getContext(), taskModel.getGameId());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == titleViewType) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_download, parent, false));
        } else {
            // List rows are built in code, not inflated, so the holder keeps the
            // DownloadingListItem itself.
            return new ListViewHolder(new DownloadingListItem(parent.getContext()));
        }
    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ListViewHolder extends RecyclerView.ViewHolder {
        DownloadingListItem item;

        ListViewHolder(DownloadingListItem downloadingItem) {
            super(downloadingItem);
            this.item = downloadingItem;
        }
    }


    /**
     * Receives true when every task is checked and false otherwise, after each list-row bind and
     * each click that flips a check.
     */
    public interface SelectListener {
        void onSelectionChanged(boolean checkAll);
    }
}
