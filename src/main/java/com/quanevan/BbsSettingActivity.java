/*
 * Builds the settings screen reached from the forum page and handles its actions. On create it
 * binds the views and fills in the title, the combined size of the app cache directory and the
 * default download folder, and the version name. Every click goes through onClick. Clearing the
 * cache calls BaseAppUtil.clearCache, deletes download files chosen by task status, wipes the
 * whole download root when no tasks are listed, and then recomputes the size shown. Account
 * management and feedback open other screens, and either title-bar button finishes this one.
 */
package com.quanevan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.FeedBackActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.welvivex.log.T;
import com.welvivex.utils.BaseFileUtil;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.List;

public class BbsSettingActivity extends ImmerseActivity {

    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;
    @BindView(com.wangle.dongyoudi.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.wangle.dongyoudi.R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_account_manage)
    LinearLayout llAccountManage;
    @BindView(R.id.ll_platform_feedback)
    LinearLayout llPlatformFeedback;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;

    /**
     * Starts this screen from any Context with a plain intent; onCreate reads no extras, so
     * callers pass nothing else.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BbsSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_setting);
        // Binding has to come after setContentView so the ids resolve, and before initViews, which
        // writes into tvCacheSize and the other bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void clearCache() {
        BaseAppUtil.clearCache(context);
        // 下载文件
        List<TasksManagerModel> taskList = TasksManager.getInstance().getModelList();
        // Only tasks still in the TasksManager model list are checked, so a file whose task is not
        // listed is never deleted by this loop.
        for (TasksManagerModel model : taskList) {
            int status =TasksManager.getInstance().getStatus(model.getId());
            // 仅删除状态为 104、105 的任务文件
            if (104 == status
                    || 105 == status) {
                File file = new File(model.getPath());
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        }
        // With no listed tasks, the whole default save root is deleted at once. When any task is
        // listed, only the per-task deletions above happen, and files in other states stay.
        if (taskList.size() == 0) {
            BaseFileUtil.deleteFile(FileDownloadUtils.getDefaultSaveRootPath());
        }
        T.show(context, "清理成功");
        // The size is recomputed after the deletions so the label shows what is left, for example
        // the no-cache text once both folders are empty.
        tvCacheSize.setText(getCacheSize());
    }

    /**
     * Adds the byte totals of getCacheDir and the download save root. A total below 1, meaning 0,
     * returns the no-cache text; 1 byte or more goes to BaseFileUtil.formatFileSize.
     */
    private String getCacheSize() {
        File webCache = getCacheDir();
        long size = BaseFileUtil.getFolderSize(webCache);
        File download = new File(FileDownloadUtils.getDefaultSaveRootPath());
        size += BaseFileUtil.getFolderSize(download);
        if (size < 1)
            return "没有缓存";
        else return BaseFileUtil.formatFileSize(size);
    }

    private void initViews() {
        tvTitleName.setText("设置");
        tvCacheSize.setText(getCacheSize());
        tvVersionName.setText(CommonUtil.getVersionName(this));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @OnClick({com.wangle.dongyoudi.R.id.iv_titleLeft, com.wangle.dongyoudi.R.id.tv_titleRight, R.id.ll_clear_cache,
            R.id.ll_account_manage, R.id.ll_platform_feedback})
    public void onClick(View view) {
        // The two title-bar ids share one case, so the left arrow and the right-hand text both
        // close the screen.
        switch (view.getId()) {
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.ll_account_manage:
                AccountManageActivity.start(this.context);
                break;
            case R.id.ll_platform_feedback:
                FeedBackActivity.start(this.context);
                break;
            case com.wangle.dongyoudi.R.id.iv_titleLeft:
            case com.wangle.dongyoudi.R.id.tv_titleRight:
                finish();
                break;

        }
    }
}
