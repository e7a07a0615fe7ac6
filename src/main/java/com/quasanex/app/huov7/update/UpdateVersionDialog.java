/*
 * Shows a fixed-size update prompt with release notes and a version label and, on confirm,
 * downloads an APK with PRDownloader into the FileDownloadUtils default save root while showing
 * percent progress. When the download completes it passes the file to BaseAppUtil.installApk and
 * reports the save directory to the listener. show must run first, because it sets the context,
 * views and url that startDownload and every download callback read. Back presses and outside
 * touches never close the dialog, so the cancel button is the only user exit, and show hides that
 * button when isShow is false.
 */
package com.quasanex.app.huov7.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.game.sdk.log.L;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.Locale;

public class UpdateVersionDialog {
    private Dialog dialog;
    private ConfirmDialogListener confirmListener;
    /**
     * Set by show and read only when confirm is tapped, so a later show call changes which url the
     * next download uses.
     */
    private String url = "";
    private Context context;
    private ProgressBar progressBar;
    private TextView percentText;
    /**
     * Rebuilt on every confirm tap from the app name plus the current millis and ".apk", so each
     * attempt, including a retry after an error, writes a fresh file instead of reusing an earlier
     * one.
     */
    private String apkFileName = "";
    /**
     * Filled in startDownload; both the install path and the value given to onDownloadFinished
     * come from it, so the listener receives the directory, not the APK file.
     */
    private String savePath = "";
    TextView confirmText;

    public UpdateVersionDialog() {
    }

    /**
     * Every call inflates a new view and replaces the dialog field without closing an earlier
     * dialog, so dismiss only reaches the most recent one.
     */
    public void show(final Context context, boolean isShow,
                     String updateContent,
                     String versionNo,
                     String url,
                     final ConfirmDialogListener confirmListener) {
        this.confirmListener = confirmListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_update_version, null);
        progressBar = view.findViewById(R.id.progressbar);
        percentText = view.findViewById(R.id.tv_persent_number);
        this.url = url;
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = BaseAppUtil.dpToPx(context, 380);
        // Converts 260 dp wide and 380 dp tall to pixels via BaseAppUtil.dpToPx and writes them
        // into the window attributes object.
        params.width = BaseAppUtil.dpToPx(context, 260);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        confirmText = view.findViewById(R.id.confirm_tv);
        TextView cancelText = view.findViewById(R.id.cancel_tv);
        TextView content = view.findViewById(R.id.content_text);
        content.setText(updateContent);
        // A scrolling movement method lets long release notes scroll inside the fixed-height
        // dialog instead of being cut off.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvVersion.setText("V" + versionNo);
        if (isShow) {
            cancelText.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.GONE);
        }

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, so a dialog whose listener was cleared by
                // dismiss can no longer start a download.
                if (UpdateVersionDialog.this.confirmListener != null) {
                    apkFileName = context.getString(R.string.app_name) + System.currentTimeMillis() + ".apk";
                    Log.e("UpdateVersionDialog", "下载apk名字: " + apkFileName);
                    progressBar.setVisibility(View.VISIBLE);
                    percentText.setVisibility(View.VISIBLE);
                    confirmText.setText("正在升级");
                    // Disabling the button stops a second tap from starting a parallel download;
                    // only the completion or error callback enables it again.
                    confirmText.setEnabled(false);
                    startDownload(UpdateVersionDialog.this.url);

                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UpdateVersionDialog.this.confirmListener != null) {
                    // The listener is notified before dismiss runs, because dismiss sets it to
                    // null.
                    UpdateVersionDialog.this.confirmListener.cancel();
                }
                dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:// 按了返回键，但却不退出
                        // Consuming the back key (returning true) keeps the dialog open; every
                        // other key returns false and gets default handling.
                        return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the listener means a download still running after dismiss will install the
            // APK but will no longer call onDownloadFinished.
            confirmListener = null;
        }
    }


    public interface ConfirmDialogListener {
        void cancel();

        /**
         * Receives savePath, the directory, not the full APK path.
         */
        void onDownloadFinished(String path);
    }

    /**
     * PRDownloader is initialized again on every call, with both values set to 30000, before a
     * request for url, savePath and apkFileName is built and started.
     */
    private void startDownload(String url) {
        //设置下载请求时的连接超时时间和读取超时时间
        PRDownloaderConfig.Builder builder = PRDownloaderConfig.f();
        builder.b(30000);
        builder.a(30000);
        PRDownloaderConfig config = builder.a();

        // The application context is passed rather than the dialog's context.
        PRDownloader.initialize(context.getApplicationContext(), config);
        savePath = FileDownloadUtils.getDefaultSaveRootPath();
        DownloadRequest request = PRDownloader.a(url, savePath, apkFileName).a();
        request.a(new OnStartOrResumeListener() {
            @Override
            public void a() {
            }
        });
        request.a(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        request.a(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        request.a(new OnProgressListener() {
            @Override
            public void a(Progress progress) {
                // Converts bytes to a percentage, e.g. 512 of 2048 gives 25.0; if totalBytes is 0
                // the double division yields NaN or Infinity rather than throwing.
                double itemProgress = (progress.currentBytes / (double) progress.totalBytes) * 100;
                // Truncates toward zero for the bar, e.g. 33.339 becomes 33.
                int progressInt = new Float(itemProgress).intValue();
                progressBar.setProgress(progressInt);
                // Rounds to two decimals for the label, e.g. 33.3333 becomes 33.33 and 25 shows as
                // 25.0; Locale.US keeps '.' as the separator so Double.valueOf can parse the
                // formatted text.
                Double dd = Double.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(itemProgress)));
                percentText.setText("已更新" + dd + "%");
                L.a("当前下载进度：" + progress.currentBytes);
            }
        });
        request.a(new OnDownloadListener() {
            @Override
            public void a() {
                L.a("当前下载进度完成：");
                // Rebuilds the same savePath/apkFileName pair used in the request, so it points at
                // the downloaded file.
                File apkFile = new File(savePath, apkFileName);
                BaseAppUtil.installApk(context, apkFile);
                // Null after dismiss, so the finish report is skipped while the install still
                // happens.
                if (confirmListener != null) {
                    confirmListener.onDownloadFinished(savePath);
                }
                // Restores the idle state so the user can tap again; a new tap creates a new file
                // name.
                progressBar.setVisibility(View.GONE);
                percentText.setVisibility(View.GONE);
                confirmText.setText("立即升级");
                confirmText.setEnabled(true);

            }

            @Override
            public void a(com.downloader.Error error) {
                // On failure only the UI is reset and the error is logged; the listener is not
                // told.
                progressBar.setVisibility(View.GONE);
                percentText.setVisibility(View.GONE);
                confirmText.setText("立即升级");
                confirmText.setEnabled(true);
                L.a("当前下载进度错误：" + error.b() + "  " + error.a().getMessage());
            }
        });
    }

}
