/*
 * Holds the app's configuration as public static fields plus the shared state that screens read
 * and write. init must run before anything reads a setting. It loads the assets settings file
 * once: each key present overrides its field's default, and an absent key keeps it. It also
 * rebuilds deviceBean from the device's id, model and OS release.
 */
package com.game.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.vip.model.VipInfoBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's settings (server, keys, ids, mode flags), read once at start from the settings file that
 * ships with the app (assets/sdk_settings.properties), and the shared state fields the screens read
 * and write.
 */
public class SdkConstant {
    /**
     * Opened from the app's assets; init throws IllegalStateException when it can't be opened, so
     * defaults survive only for keys a present file leaves out.
     */
    public static final String SETTINGS_FILE = "sdk_settings.properties";

    /* ---- settings ---- */
    public static String BASE_URL = "";
    public static String BASE_SUFFIX_URL = "";
    public static String BASE_SUFFIX_URL_V8 = "";
    public static String BASE_IP = "";
    public static String USE_URL_TYPE = "";
    public static String HS_APPID = "";
    public static String HS_CLIENTID = "";
    public static String HS_CLIENTKEY = "";
    public static String HS_APPKEY = "";
    public static String HS_AGENT = "";
    public static String FROM = "";
    public static String APP_PACKAGENAME = "";
    /** The server's public key, which checks the signature of every encrypted answer. */
    public static String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNQSTyl7r5rInAuZmGuCGPfOd2IWWKOZDbU06D69OfF+OKzbOczaYzuDaMOXbt72/b+FEDmTftvrRXQhuyUSZ/2tvaKkBWnq28NHW9spvkVDtnDLQCYrc73i1SpDRl3R4lihWSpK9ZMKthrDbPK1qFCQmyeNdOWZe+aNFxLVcIgwIDAQAB";
    /** The package a game without a download URL downloads (GameViewUtil.enqueueNewTask). */
    public static String DEFAULT_DOWNLOAD_URL = "";
    /** Sent with every plain request as the "device" field (Gson). */
    public static Map<String, String> deviceBean = new LinkedHashMap<>();

    /* ---- mode flags (settings) ---- */
    public static boolean isOnlyShowVideo = false;
    public static boolean isOnlyShowBbsAndDeal = false;
    public static boolean isOnlyShowDeal = false;
    public static boolean isHideDeal = false;
    public static boolean isRequestNewUserWelfare = true;
    public static boolean isDynamicServer = false;
    public static String dynamicServerContent = "";
    public static boolean isOpenAntiAddiction = false;

    /* ---- state ---- */
    public static boolean isLogin = false;
    public static String gameName = "";
    public static boolean isMute = true;
    public static int curMainVideoPosition = 0;
    public static long curMainPlayPosition = 0;
    public static long mVideoCurPlayPosition = 0;
    public static boolean mIsTopVideo = false;
    public static boolean mIsMainVideo = false;
    public static boolean isVideoPlaying = false;
    public static boolean isRefreshVideo = false;
    public static boolean isHistoryClose = false;
    public static boolean isStartTask = false;
    public static boolean isNewUserAddKingkong = false;
    public static int isOpenNeWUserBigGift = 0;
    public static boolean isShowNewUserDialog = false;
    public static boolean isShowReturnGiftDialog = false;
    public static int isShowWeal = 0;
    public static int clickAgreement = 0;
    /**
     * Null until some screen sets it.
     */
    public static VipInfoBean vipInfo;
    /** The VIP level badges 1..10. */
    public static int[] honorVipLevelIcons = {R.mipmap.vip_center_level_1, R.mipmap.vip_center_level_2,
            R.mipmap.vip_center_level_3, R.mipmap.vip_center_level_4, R.mipmap.vip_center_level_5,
            R.mipmap.vip_center_level_6, R.mipmap.vip_center_level_7, R.mipmap.vip_center_level_8,
            R.mipmap.vip_center_level_9, R.mipmap.vip_center_level_10};

    /**
     * Set only at the end of init, so a read that threw leaves it false and a later init call
     * tries the file again.
     */
    private static boolean loaded;

    /** Reads the settings file once; later calls do nothing. */
    public static synchronized void init(Context context) {
        if (loaded) {
            return;
        }
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            p.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("settings file missing: assets/" + SETTINGS_FILE, e);
        }
        // Each lookup falls back to the field's current value, so a key missing from the file
        // keeps the default declared above.
        BASE_URL = p.getProperty("BASE_URL", BASE_URL);
        BASE_SUFFIX_URL = p.getProperty("BASE_SUFFIX_URL", BASE_SUFFIX_URL);
        BASE_SUFFIX_URL_V8 = p.getProperty("BASE_SUFFIX_URL_V8", BASE_SUFFIX_URL_V8);
        BASE_IP = p.getProperty("BASE_IP", BASE_IP);
        USE_URL_TYPE = p.getProperty("USE_URL_TYPE", USE_URL_TYPE);
        HS_APPID = p.getProperty("HS_APPID", HS_APPID);
        HS_CLIENTID = p.getProperty("HS_CLIENTID", HS_CLIENTID);
        HS_CLIENTKEY = p.getProperty("HS_CLIENTKEY", HS_CLIENTKEY);
        HS_APPKEY = p.getProperty("HS_APPKEY", HS_APPKEY);
        HS_AGENT = p.getProperty("HS_AGENT", HS_AGENT);
        FROM = p.getProperty("FROM", FROM);
        // Unlike the others, this falls back to the running app's own package name rather than to
        // "".
        APP_PACKAGENAME = p.getProperty("APP_PACKAGENAME", context.getPackageName());
        RSA_PUBLIC_KEY = p.getProperty("RSA_PUBLIC_KEY", RSA_PUBLIC_KEY);
        DEFAULT_DOWNLOAD_URL = p.getProperty("DEFAULT_DOWNLOAD_URL", DEFAULT_DOWNLOAD_URL);
        // Boolean keys go through flag, so a present but unparsable value becomes false rather
        // than the default.
        isOnlyShowVideo = flag(p, "isOnlyShowVideo", isOnlyShowVideo);
        isOnlyShowBbsAndDeal = flag(p, "isOnlyShowBbsAndDeal", isOnlyShowBbsAndDeal);
        isOnlyShowDeal = flag(p, "isOnlyShowDeal", isOnlyShowDeal);
        isHideDeal = flag(p, "isHideDeal", isHideDeal);
        isRequestNewUserWelfare = flag(p, "isRequestNewUserWelfare", isRequestNewUserWelfare);
        isDynamicServer = flag(p, "isDynamicServer", isDynamicServer);
        dynamicServerContent = p.getProperty("dynamicServerContent", dynamicServerContent);
        isOpenAntiAddiction = flag(p, "isOpenAntiAddiction", isOpenAntiAddiction);

        // A new map replaces the old one; LinkedHashMap keeps the order device_id, deviceinfo, os
        // when Gson writes it.
        deviceBean = new LinkedHashMap<>();
        deviceBean.put("device_id", Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        deviceBean.put("deviceinfo", Build.MODEL);
        // For example, a release "13" is sent as "android 13".
        deviceBean.put("os", "android " + Build.VERSION.RELEASE);

        loaded = true;
    }

    private static boolean flag(Properties p, String key, boolean def) {
        String v = p.getProperty(key);
        // Boolean.parseBoolean ignores case, so "TRUE " gives true after trim, while "yes" or "1"
        // gives false even when def is true; only an absent key yields def.
        return v == null ? def : Boolean.parseBoolean(v.trim());
    }
}
