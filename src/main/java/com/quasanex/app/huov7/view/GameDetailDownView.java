/*
 * Keeps one BaseGameDownModel built by setGame and redraws it from TasksManager whenever it
 * changes: on setGame, after a download tap, and on each UpdateDownloadDataEvent for the same game
 * id while attached. The download tap goes to GameViewUtil with this view as the IGameLayout,
 * whose getBaseGameDownModel returns the model set here. Until setGame is called, taps and events
 * do nothing.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.UpdateDownloadDataEvent;
import com.quasanex.app.huov7.util.GameViewUtil;
import com.quasanex.app.huov7.util.IGameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bottom bar of a game's detail page: the download button (a progress bar with the task's
 * status over it: download, pause, continue, install or open, through GameViewUtil) and a share
 * button that offers the game's name and download link to the apps that take text. While shown it
 * follows its game's download events.
 */
public class GameDetailDownView extends FrameLayout implements IGameLayout {
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(com.wangle.dongyoudi.R.id.tv_share)
    TextView tvShare;

    private BaseGameDownModel downModel;

    public GameDetailDownView(Context context) {
        this(context, null);
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_game_detail_down, this, true);
        ButterKnife.bind(this, view);
        // Progress is later set from TasksManager.getPercent and read on this 0..100 scale.
        pbDown.setMax(100);
    }

    /** The game the bar downloads; shows its task's state at once. */
    public void setGame(String gameId, String gameName, String icon, String url, String packageName) {
        // A fresh model is built on each call, so a reused view drops the previous game entirely.
        downModel = new BaseGameDownModel();
        downModel.setGameId(gameId);
        downModel.setGameName(gameName);
        downModel.setGameIcon(icon);
        downModel.setUrl(url);
        downModel.setPackageName(packageName);
        updateProgress();
    }

    /** Shows the task's percentage and what a tap does now. */
    public void updateProgress() {
        if (downModel == null) {
            return;
        }
        // With no task yet for this game the bar shows 0, while the status text still comes from
        // TasksManager by game id.
        TasksManager tm = TasksManager.getInstance();
        TasksManagerModel model = tm.getTaskModelByGameId(downModel.getGameId());
        pbDown.setProgress(model == null ? 0 : tm.getPercent(model.getId()));
        tvDownStatus.setText(tm.getStatusText(downModel.getGameId()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching can happen more than once, and EventBus throws when a subscriber registers
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the bus from holding the view and updating a page that is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * MAIN delivers on the UI thread, so the views can be touched directly even when the event is
     * posted from a download thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDownloadDataEvent(UpdateDownloadDataEvent event) {
        // Events carry a game id, and those of other games are ignored.
        if (downModel != null && event.getData().equals(downModel.getGameId())) {
            updateProgress();
        }
    }

    @OnClick({R.id.pb_down, com.wangle.dongyoudi.R.id.tv_share})
    public void onClick(View view) {
        if (downModel == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.pb_down) {
            GameViewUtil.onDownloadClick(this);
            // Redraws at once instead of waiting for the next download event.
            updateProgress();
        } else if (id == com.wangle.dongyoudi.R.id.tv_share) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, downModel.getGameName());
            send.putExtra(Intent.EXTRA_TEXT, downModel.getGameName() + " " + downModel.getUrl());
            // Offered to every app that accepts text/plain; the body is the game name, a space,
            // then the url.
            Intent chooser = Intent.createChooser(send, "分享");
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(getContext() instanceof android.app.Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(chooser);
        }
    }

    @Override
    public BaseGameDownModel getBaseGameDownModel() {
        return downModel;
    }
}
