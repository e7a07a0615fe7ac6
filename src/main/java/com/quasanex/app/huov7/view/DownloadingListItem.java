/*
 * Inflates its row layout into itself and binds one TasksManagerModel. setModel must run before
 * getBaseGameDownModel, which builds a new BaseGameDownModel from that model's id, name, icon, url
 * and package name. The status text comes from TasksManager by game id, and setSelectMode swaps
 * the status button for the check box.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.IGameLayout;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * One row of a download list: icon, name and the task's status button. In select mode a check box
 * shows whether the row is picked (the adapter flips it on taps); otherwise the status button
 * acts on the download through this row (it is the IGameLayout of its task).
 */
public class DownloadingListItem extends FrameLayout implements IGameLayout {

    /**
     * Public; setModel fills it with the task's status text, and it can also be changed from
     * outside.
     */
    public TextView tvDownStatus;
    public boolean selectMode;

    private final RoundedImageView ivGameImg;
    private final TextView tvGameName;
    private final CheckBox cbSelect;
    private TasksManagerModel model;

    public DownloadingListItem(Context context) {
        this(context, null);
    }

    public DownloadingListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout is placed inside this FrameLayout and the returned
        // view is this row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_downloading_list, this, true);
        ivGameImg = view.findViewById(R.id.iv_game_img);
        tvGameName = view.findViewById(R.id.tv_game_name);
        tvDownStatus = view.findViewById(R.id.tv_down_status);
        cbSelect = view.findViewById(R.id.cb_select);
    }

    /**
     * Rebinds the name, icon and status, so a reused row fully shows the new task.
     */
    public void setModel(TasksManagerModel model) {
        this.model = model;
        tvGameName.setText(model.getGameName());
        GlideUtils.loadRounded(ivGameImg, model.getIcon());
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()));
    }

    /** In select mode the check box replaces the status button. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        cbSelect.setVisibility(selectMode ? VISIBLE : GONE);
        tvDownStatus.setVisibility(selectMode ? GONE : VISIBLE);
    }

    /**
     * Sets only the box; the row stores no selection state of its own.
     */
    public void setCheck(boolean checked) {
        cbSelect.setChecked(checked);
    }

    /**
     * Returns a new object on each call; it throws a NullPointerException if setModel has not been
     * called, because model is still null.
     */
    @Override
    public BaseGameDownModel getBaseGameDownModel() {
        BaseGameDownModel downModel = new BaseGameDownModel();
        downModel.setGameId(model.getGameId());
        downModel.setGameName(model.getGameName());
        downModel.setGameIcon(model.getIcon());
        downModel.setUrl(model.getUrl());
        downModel.setPackageName(model.getPackageName());
        return downModel;
    }
}
