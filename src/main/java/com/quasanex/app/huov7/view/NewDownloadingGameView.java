/*
 * Each row is bound to one TasksManagerModel by setTasksManagerModel, then redrawn by
 * updateProgress from live numbers: bytes from FileDownloader by task id, percent and status from
 * TasksManager. The option tap goes through GameViewUtil with this view as the IGameLayout. For
 * that call, getBaseGameDownModel copies the task's game fields into a new BaseGameDownModel. Taps
 * before a model is set are ignored.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.util.GameViewUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.IGameLayout;
import com.liulishuo.filedownloader.FileDownloader;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * One row of the downloading list: the game's icon and name, bytes done of the total, a progress
 * bar with the percentage, the task's status, a delete button and the download button (start,
 * pause, install or open, through GameViewUtil).
 */
public class NewDownloadingGameView extends FrameLayout implements IGameLayout {

    @BindView(R.id.v_line)
    View vLine;
    @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_down_size)
    TextView tvDownSize;
    @BindView(R.id.tv_down_speed)
    TextView tvDownSpeed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_down_status)
    ImageView ivDownStatus;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.ll_down_option)
    LinearLayout llDownOption;
    @BindView(com.wangle.dongyoudi.R.id.iv_game_img)
    RoundedImageView ivGameImg;

    private TasksManagerModel tasksManagerModel;

    public NewDownloadingGameView(Context context) {
        this(context, null);
    }

    public NewDownloadingGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_new_downloading_game, this, true);
        ButterKnife.bind(this, view);
    }

    public void setTasksManagerModel(TasksManagerModel tasksManagerModel) {
        // Name and icon are set only here; later changes run only updateProgress.
        this.tasksManagerModel = tasksManagerModel;
        tvGameName.setText(tasksManagerModel.getGameName());
        GlideUtils.loadRounded(ivGameImg, tasksManagerModel.getIcon());
        updateProgress();
    }

    /** Shows the task's bytes, percentage and status as the download layer has them now. */
    public void updateProgress() {
        if (tasksManagerModel == null) {
            return;
        }
        int id = tasksManagerModel.getId();
        // Both byte counts are read from FileDownloader by task id on every call.
        // Formatter.formatFileSize renders each with a unit for the device locale.
        long soFar = FileDownloader.getImpl().getSoFar(id);
        long total = FileDownloader.getImpl().getTotal(id);
        tvDownSize.setText(Formatter.formatFileSize(getContext(), soFar) + "/" + Formatter.formatFileSize(getContext(), total));
        int percent = TasksManager.getInstance().getPercent(id);
        progressBar.setProgress(percent);
        // The same percent drives the bar and the text beside it, shown for example as 45%.
        tvDownSpeed.setText(percent + "%");
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(tasksManagerModel.getGameId()));
    }

    @OnClick({R.id.iv_delete, R.id.ll_down_option})
    public void onClick(View view) {
        if (tasksManagerModel == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_delete) {
            // The row hides itself at once rather than waiting for the list to be rebuilt.
            TasksManager.getInstance().deleteTask(tasksManagerModel);
            setVisibility(GONE);
        } else if (id == R.id.ll_down_option) {
            // Redraws right after the tap so the new status shows without waiting for an update.
            GameViewUtil.onDownloadClick(this);
            updateProgress();
        }
    }

    @Override
    public BaseGameDownModel getBaseGameDownModel() {
        // A new model is built on each call from the task's fields, so changes to it don't reach
        // the task.
        BaseGameDownModel downModel = new BaseGameDownModel();
        downModel.setGameId(tasksManagerModel.getGameId());
        downModel.setGameName(tasksManagerModel.getGameName());
        downModel.setGameIcon(tasksManagerModel.getIcon());
        downModel.setUrl(tasksManagerModel.getUrl());
        downModel.setPackageName(tasksManagerModel.getPackageName());
        return downModel;
    }
}
