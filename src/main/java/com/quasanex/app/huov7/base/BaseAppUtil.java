/*
 * Stateless static helpers over Android system services and the app's HTTP layer; nothing here is
 * kept between calls. Most helpers answer synchronously, while queryAddictionInfo answers later
 * through the callback it is given.
 */
package com.quasanex.app.huov7.base;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddictionInfoCallBack;
import com.quasanex.app.huov7.model.AddictionInfoResultBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: sizes, network state, clipboard, installed apps and APK install, the cache,
 * storage permission and time texts. Every member takes the context it works on from the caller.
 */
public class BaseAppUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the active network counts, so a device with Wi-Fi switched on but mobile data
        // active answers false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 requests no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package name written in an APK file, or null when the file can't be read as an APK. */
    public static String getApkPackageName(Context context, String apkPath) {
        if (apkPath == null) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    public static void launchApp(Context context, String packageName) {
        // Null when the package isn't installed or has no launcher activity, and nothing is
        // started then.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Needed because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Hands the APK to the system installer (through the app's FileProvider from Android 7 on). */
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            // Lets the installer read the content URI without needing storage permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Older versions accept a plain file URI.
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** Empties the app's internal and external cache folders. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder, as when external storage is not mounted, is skipped.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subfolder is emptied first because File.delete does not remove a folder that
                // still has contents. The folder passed in is kept; only what is inside goes. A
                // file that can't be removed stays without notice.
                deleteContents(file);
            }
            file.delete();
        }
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Names the permissions the app still lacks, for the permission request dialog. */
    public static String getPermissionRationale(Context context) {
        List<String> missing = new ArrayList<>();
        // Each missing permission adds its name. With both missing, the names are joined by "、",
        // storage first, then device info.
        if (!hasStoragePermission(context)) {
            missing.add("存储");
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add("设备信息");
        }
        // When nothing is missing, a fixed all-granted text is returned instead of a request.
        if (missing.isEmpty()) {
            return "应用所需权限均已开启";
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < missing.size(); i++) {
            if (i > 0) {
                names.append("、");
            }
            names.append(missing.get(i));
        }
        return "为了正常使用应用，需要获取您的" + names + "权限，请确定或取消申请";
    }

    public static String formatTime(long timeMillis, String pattern) {
        // A new SimpleDateFormat is made per call, as one instance must not be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /** A duration in milliseconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(int millis) {
        // Negative input clamps to 0 and partial seconds are dropped. For example, 3,725,000 ms is
        // 3725 s, giving 1:02:05, while 65,000 ms gives 01:05 and -5 gives 00:00.
        int totalSeconds = Math.max(millis, 0) / 1000;
        int hours = totalSeconds / 3600;
        // Minutes wrap at 60 because whole hours are shown separately.
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Asks the server for the signed-in user's real-name state (user/addictionInfo) and answers with
     * the callback of that state: 0 not submitted, 1 verified minor, 2 verified adult, 3 under review.
     */
    public static void queryAddictionInfo(Context context, final AddictionInfoCallBack callBack) {
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The callback is built with the auth key of the same params object that the request uses.
        HttpCallbackDecode<AddictionInfoResultBean> callback = new HttpCallbackDecode<AddictionInfoResultBean>(context, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AddictionInfoResultBean data) {
                // Missing answer data means no callback method runs at all.
                if (data == null) {
                    return;
                }
                switch (data.getIdentifyStatus()) {
                    case AddictionInfoResultBean.UNDERAGE:
                        callBack.underage();
                        break;
                    case AddictionInfoResultBean.MATURED:
                        callBack.matured();
                        break;
                    case AddictionInfoResultBean.VALIDATIONING:
                        callBack.validationing();
                        break;
                    // Status 0 and any value outside the known ones both end here as not verified.
                    default:
                        callBack.notVerify();
                        break;
                }
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/addictionInfo"), paramsBuild.getHttpParams(), callback);
    }
}
