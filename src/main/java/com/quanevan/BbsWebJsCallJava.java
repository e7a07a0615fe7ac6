/*
 * Gives page JavaScript, through the bbsCall interface, ways to open settings, log in, log out and
 * register. Login and register serialize a request bean with Gson and pass it to RxVolley.a with a
 * callback built from the same parameters' auth key. They answer the page by loading javascript:
 * URLs that call loginCallback or registerCallback. A successful login stores the member id and
 * token in LoginControl and then chains to fetchUserDetail, which sends the final loginCallback.
 * Logout hands off its request and calls LoginControl.clearLogin whatever the reply.
 */
package com.quanevan;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.UserNameRegisterRequestBean;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.control.LoginControl;

import org.json.JSONObject;

public class BbsWebJsCallJava {
    private Context context;
    /**
     * The WebView that every javascript: callback URL from the request callbacks is loaded into.
     */
    private WebView webView;

    public BbsWebJsCallJava(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Called from page script; opens BbsSettingActivity using the Context given to the
     * constructor.
     */
    @JavascriptInterface
    public void gotoBbsSettingForJs() {
        BbsSettingActivity.start(context);
    }

    @JavascriptInterface
    public void loginForJs(String account, String password) {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setUsername(account);
        bean.setPassword(password);
        // The callback takes its auth key from this same HttpParamsBuild, so the request
        // parameters and the callback share one builder.
        HttpParamsBuild httpParamsBuild =
                new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                L.debug("BbsWebJsCallJava", "登录成功");
                // isLogin is set before the null check, so it becomes true even when the success
                // payload is null.
                SdkConstant.isLogin = true;
                if (data != null) {
                    // Integer.valueOf throws NumberFormatException if mem_id is not a decimal
                    // integer, and in that case the token is not stored and no callback reaches
                    // the page.
                    LoginControl.setMemId(Integer.valueOf(data.getMem_id()));
                    LoginControl.setUserToken(data.getUser_token());
                    // The page gets no login callback at this point; fetchUserDetail sends it when
                    // the profile request ends.
                    fetchUserDetail(data.getMem_id(), account);
                } else {
                    // A null payload sends loginCallback with no argument, the same call the page
                    // receives on failure.
                    webView.loadUrl("javascript:loginCallback()");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                webView.loadUrl("javascript:loginCallback()");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在登录...");
        RxVolley.a(AppApi.getUrl("user/login"),
                httpParamsBuild.getHttpParams(), callback);
    }

    @JavascriptInterface
    public void logoutForJs() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild =
                new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<BaseRequestBean> callback = new HttpCallbackDecode<BaseRequestBean>(context,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(BaseRequestBean data) {
                L.debug("segerbing", "退出登录成功");
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/logout"),
                httpParamsBuild.getHttpParams(), callback);
        // Local login state is cleared right after the request is handed off, whatever the reply;
        // both callbacks above only log or do nothing.
        LoginControl.clearLogin();
    }

    @JavascriptInterface
    public void registerForJs(String account, String password) {
        UserNameRegisterRequestBean bean = new UserNameRegisterRequestBean();
        bean.setUsername(account);
        bean.setPassword(password);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data, String code, String msg) {
                L.debug("BbsWebJsCallJava", "注册成功");
                // msg goes through JSONObject.quote before being placed into script source, so
                // quotes in it cannot end the literal. For example, msg ok gives registerCallback
                // with code "1" and msg "ok"; onFailure below sends code "0".
                String json = "{\n" +
                        "    \"code\": \"1\",\n" +
                        "    \"msg\": " + JSONObject.quote(msg) + ",\n" +
                        "}";
                webView.loadUrl("javascript:registerCallback(" + json + ")");

            }

            @Override
            public void onFailure(String code, String msg) {
                String json = "{\n" +
                        "    \"code\": \"0\",\n" +
                        "    \"msg\": " + JSONObject.quote(msg) + ",\n" +
                        "}";
                webView.loadUrl("javascript:registerCallback(" + json + ")");
            }

            // Register's success handling sits in the three-argument override above, which also
            // gets code and msg; this one-argument override is empty.
            @Override
            public void onDataSuccess(LoginResultBean data) {

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("注册中...");
        RxVolley.a(AppApi.getUrl("user/register"),
                httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Not exposed to script. The id and account come from the login call and are echoed back to
     * the page rather than read from the profile response. It uses HttpNoLoginCallbackDecode and
     * sends a bean with no user fields.
     */
    public void fetchUserDetail(final String id, final String account) {
        BaseRequestBean bean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // With null data, portrait and nickname stay null and JSONObject.quote turns each
                // into an empty quoted string. That JSON is never sent, because the null branch
                // calls loginCallback with no argument.
                String portrait = data != null ? data.getPortrait() : null;
                String nickname = data != null ? data.getNickname() : null;
                // For example, id 12 and account bob give an object with "id": "12" and "account":
                // "bob", followed by the quoted portrait and nickname.
                String json = "{\n" +
                        "    \"id\": " + JSONObject.quote(id) + ",\n" +
                        "    \"account\": " + JSONObject.quote(account) + ",\n" +
                        "    \"portrait\": " + JSONObject.quote(portrait) + ",\n" +
                        "    \"nickname\": " + JSONObject.quote(nickname) + "\n" +
                        "}";
                if (data != null) {
                    webView.loadUrl("javascript:loginCallback(" + json + ")");
                } else {
                    webView.loadUrl("javascript:loginCallback()");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                webView.loadUrl("javascript:loginCallback()");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/detail"),
                httpParamsBuild.getHttpParams(), callback);
    }
}
