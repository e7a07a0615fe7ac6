/*
 * Reads an APK file's package info through PackageManager without installing the file.
 */
package com.game.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads facts from APK files.
 */
public class ChannelNewUtil {

    /** The versionCode of the APK at path, or -1 when it can't be read. */
    public static int getVersionCodeFromApkFile(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        // getPackageArchiveInfo returns null for a missing or unparsable file, giving -1.
        return info == null ? -1 : info.versionCode;
    }
}
