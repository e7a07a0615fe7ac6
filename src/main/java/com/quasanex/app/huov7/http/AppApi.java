/*
 * Builds the common request parameters and signature for the app's API, and assembles endpoint
 * URLs from the SDK base settings. buildParams and buildQueryString carry nearly the same fields,
 * one as HttpParams and one as a query string. Both sign with MD5 of the caller's string, the
 * current time in seconds and the client key, so the sign matches the timestamp sent beside it.
 * The URL helpers only join SdkConstant parts, and loadHtmlContent wraps an HTML fragment into a
 * page for a WebView.
 */
package com.quasanex.app.huov7.http;

import android.text.TextUtils;
import android.webkit.WebView;

import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.control.LoginControl;
import com.welvivex.security.MD5;

public class AppApi {

    public static String sourceTag = "";
    public static String cachedSignKey = "";

    public static String bbsBaseUrl = "https://bbs.example/bbsapp";

    public static HttpParams buildParams(String str) {
        L.d("apidebug", "获取的  HS_APPID  为  ==>  " + SdkConstant.HS_APPID);
        L.d("apidebug", "获取的  HS_CLIENTID  为  ==>  " + SdkConstant.HS_CLIENTID);
        L.d("apidebug", "获取的  HS_CLIENTKEY  为  ==>  ***");
        L.d("apidebug", "获取的  HS_APPKEY  为  ==>  ***");
        L.d("apidebug", "获取的  HS_AGENT  为  ==>  " + SdkConstant.HS_AGENT);
        L.d("apidebug", "获取的  FROM  为  ==>  " + SdkConstant.FROM);
        L.d("apidebug", "获取的  BASE_URL  为  ==>  " + SdkConstant.BASE_URL);
        L.d("apidebug", "获取的  BASE_SUFFIX_URL  为  ==>  " + SdkConstant.BASE_SUFFIX_URL);
        L.d("apidebug", "获取的  BASE_IP  为  ==>  " + SdkConstant.BASE_IP);
        L.d("apidebug", "获取的  PROJECT_CODE  为  ==>  189");
        L.d("apidebug", "获取的  USE_URL_TYPE  为  ==>  " + SdkConstant.USE_URL_TYPE);
        L.d("apidebug", "获取的  APP_PACKAGENAME  为  ==>  " + SdkConstant.APP_PACKAGENAME);
        L.d("apidebug", "获取的  RSA_PUBLIC_KEY  为  ==>  " + SdkConstant.RSA_PUBLIC_KEY);
        final HttpParams httpParams = new HttpParams();
        httpParams.put("app_id", SdkConstant.HS_APPID);
        httpParams.put("client_id", SdkConstant.HS_CLIENTID);
        /*包名*/
        httpParams.put("pkg_name", SdkConstant.APP_PACKAGENAME);
       /*渠道号*/
        httpParams.put("from", SdkConstant.FROM);

        // The value is in seconds. One reading is both sent as timestamp and mixed into the sign,
        // so the two always agree.
        long timestamp = (System.currentTimeMillis() / 1000);
        httpParams.put("timestamp", timestamp + "");
        // The signed text is str followed directly by the timestamp digits and then HS_CLIENTKEY,
        // with no separators.
        httpParams.put("sign", MD5.md5(new StringBuffer(str).append(timestamp).append(SdkConstant.HS_CLIENTKEY).toString()));
        httpParams.put("agentgame", SdkConstant.HS_AGENT);
        httpParams.put("verid", "1.87.6");
        httpParams.put("device", GsonUtil.getGson().toJson(SdkConstant.deviceBean));
        // The token is sent only when one exists; an empty token leaves the parameter out instead
        // of sending it blank.
        if (!TextUtils.isEmpty(LoginControl.getToken())) {
            httpParams.put("user_token", LoginControl.getToken());
        }
        return httpParams;
    }

    public static String getUrl(String path) {

        // Plain concatenation with no separator added, so path is appended exactly as given after
        // the base and suffix.
        return SdkConstant.BASE_URL + SdkConstant.BASE_SUFFIX_URL + path;

    }
    /**
     * A web page's address: a full url ("http...") as it is, a path under the API base, and an
     * empty one stays empty (nothing to open).
     */
    public static String getWebUrl(String url) {
        // The "http" prefix check also matches "https" addresses.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return getUrl(url);
    }

    public static String getUrlV8(String path) {

        // Same as getUrl, but with the V8 suffix between base and path.
        return SdkConstant.BASE_URL + SdkConstant.BASE_SUFFIX_URL_V8 + path;

    }


    public static String buildQueryString(String str, boolean flag) {
        long timestamp = (System.currentTimeMillis() / 1000);
        StringBuffer sb = new StringBuffer();
        // flag true starts a new query with "?"; false continues an existing one with "&".
        if (flag) {
            sb.append("?");
        } else {
            sb.append("&");
        }
        // Same sign recipe as buildParams, with the device bean appended as its JSON text; unlike
        // buildParams, no verid is added.
        sb.append("app_id=").append(SdkConstant.HS_APPID).append("&client_id=").append(SdkConstant.HS_CLIENTID).append
                ("&from=").append(SdkConstant.FROM).
                append("&timestamp=").append(timestamp).append("&pkg_name=").append(SdkConstant.APP_PACKAGENAME).append
                ("&sign=").append(MD5.md5(new StringBuffer(str).append(timestamp).
                append(SdkConstant.HS_CLIENTKEY).toString())).append("&agentgame=").append(SdkConstant.HS_AGENT)
                .append("&device=").append(GsonUtil.getGson().toJson(SdkConstant.deviceBean));
        if (!TextUtils.isEmpty(LoginControl.getToken())) {
            sb.append("&user_token=").append(LoginControl.getToken());
        }
        return sb.toString();
    }

    public static void loadHtmlContent(WebView webView, String content) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        String str = "<!Doctype html><html xmlns=http://www.w3.org/1999/xhtml><head>" +
                "<meta http-equiv=Content-Type content=\"text/html;charset=utf-8\">" +
                "</head>"+ content +"</html>";
        // UTF-8 is declared both in the meta tag and in this call, so non-ASCII content is decoded
        // one way; the base URL is null.
        webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
    }
}
