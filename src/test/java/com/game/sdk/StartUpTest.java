/*
 * Runs the SDK's start-up and account calls against StandInServer. Each test starts the server and
 * points SdkConstant at it before anything is sent. The init test listens through
 * OnInitSdkListener and then reads the sticky UpdateInfo from EventBus. The other tests send
 * encrypted requests through RxVolley with HttpCallbackDecode callbacks, and the account round
 * trip uses the Call helper. Waits.assertSoon drives the main looper until each answer has
 * arrived.
 */
package com.game.sdk;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.UserNameRegisterRequestBean;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** The start: settings, the startup request, and the account round trip against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The base URL and the RSA key must both come from this server, so that the requests reach
        // it and their keydata can be read by it.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Sticky events outlive a test, so an UpdateInfo posted earlier would otherwise be what
        // theStartupAnswerPostsTheUpdateInfoSticky reads.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theSettingsFileIsReadAtStart() {
        // Checks values that are already in place before any request is made. The package name
        // must match the Robolectric application.
        assertEquals("api/v7/", SdkConstant.BASE_SUFFIX_URL);
        assertEquals("client-key-189", SdkConstant.HS_CLIENTKEY);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), SdkConstant.APP_PACKAGENAME);
    }

    @Test
    public void theStartupAnswerPostsTheUpdateInfoSticky() throws Exception {
        // The server's startup answer is edited before init is called, so the test can trace the
        // value "2" through to the sticky event.
        server.store.root.getAsJsonObject("startup").getAsJsonObject("up_info").addProperty("up_status", "2");
        AtomicReference<String> result = new AtomicReference<>();
        HuosdkManager.getInstance().initSdk(RuntimeEnvironment.getApplication(), new OnInitSdkListener() {
            @Override
            public void initSuccess(String successMsg, String lastlogin_user) {
                result.set("ok");
            }

            @Override
            public void initError(String errorMsg, String lastlogin_user) {
                result.set("error " + errorMsg);
            }
        });
        assertSoon(() -> result.get() != null);
        // The listener saves "error" together with the message, so a failed init shows its reason
        // in the assertion.
        assertEquals("ok", result.get());
        StartupResultBean.UpdateInfo info = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        assertEquals("2", info.getUp_status());
        // The update URL is expected to point back at this server's base URL.
        assertTrue(info.getUrl().startsWith(server.baseUrl()));
        assertTrue(server.calls.contains("system/startup"));
    }

    @Test
    public void anUnknownTokenIsRefusedAndTheAppSignsOut() throws Exception {
        // A token that the server has no session for.
        LoginControl.setUserToken("not-a-session");
        AtomicReference<String> code = new AtomicReference<>();
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        RxVolley.a(AppApi.getUrl("user/isLogin"), params.getHttpParams(),
                new HttpCallbackDecode<Object>(RuntimeEnvironment.getApplication(), params.getAuthkey()) {
                    @Override
                    public void onDataSuccess(Object data) {
                        code.set("200");
                    }

                    @Override
                    public void onFailure(String c, String msg) {
                        code.set(c);
                    }
                });
        assertSoon(() -> code.get() != null);
        // The refusal arrives through onFailure with code 1002. By the time it does, LoginControl
        // holds no token any more.
        assertEquals("1002", code.get());
        assertTrue(TextUtils.isEmpty(LoginControl.getToken()));
    }

    /** Sends bean to path and keeps the answer; made as `new Call<Type>(bean) {}` so the decoder sees Type. */
    abstract static class Call<T> extends HttpCallbackDecode<T> {
        /**
         * One HttpParamsBuild per Call: the decoder's authkey and the form that is sent both come
         * from this object.
         */
        final HttpParamsBuild params;
        T data;
        String failure;

        Call(Object bean) {
            this(new HttpParamsBuild(GsonUtil.getGson().toJson(bean)));
        }

        /**
         * The private constructor lets the same params object feed super() and the field. A second
         * HttpParamsBuild would have its own authkey.
         */
        private Call(HttpParamsBuild params) {
            super(RuntimeEnvironment.getApplication(), params.getAuthkey());
            this.params = params;
        }

        @Override
        public void onDataSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFailure(String code, String msg) {
            failure = code + " " + msg;
        }

        /**
         * This returns null when the server refuses, and the reason is left in failure as "code
         * msg". Neither field is ever reset, so a second send on the same Call returns at once
         * with the first answer.
         */
        T send(String path) throws InterruptedException {
            RxVolley.a(AppApi.getUrl(path), params.getHttpParams(), this);
            assertSoon(() -> data != null || failure != null);
            return data;
        }
    }

    @Test
    public void registerThenLoginThenDetail() throws Exception {
        UserNameRegisterRequestBean reg = new UserNameRegisterRequestBean();
        reg.setUsername("newplayer");
        reg.setPassword("pass1234");
        // Registration must answer with a LoginResultBean for the new name before that name can
        // log in.
        assertNotNull(new Call<LoginResultBean>(reg) {}.send("user/register"));

        LoginRequestBean login = new LoginRequestBean();
        login.setUsername("newplayer");
        login.setPassword("nope");
        Call<LoginResultBean> wrong = new Call<LoginResultBean>(login) {};
        assertNull(wrong.send("user/login"));
        // failure is also used as the assertion message, so an unexpected code shows up in the
        // report.
        assertTrue(wrong.failure, wrong.failure.startsWith("400"));

        login.setPassword("pass1234");
        // The token from the correct login is stored in LoginControl before user/detail is sent,
        // and the detail call is expected to find the new user through it.
        LoginControl.setUserToken(new Call<LoginResultBean>(login) {}.send("user/login").getUser_token());
        UserInfoResultBean detail = new Call<UserInfoResultBean>(new BaseRequestBean()) {}.send("user/detail");
        assertEquals("newplayer", detail.getNickname());
    }
}
