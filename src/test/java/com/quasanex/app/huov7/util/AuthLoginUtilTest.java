/*
 * Checks AuthLoginUtil's login and verification callbacks against StandInServer's sessions and
 * user data. Each check turns every possible callback into one word in an AtomicReference, then
 * polls until a word arrives. Between checks the tests change the server's sessions or store and
 * compare the words that come back. Setup clears any local login, so every test starts as a guest.
 */
package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AuthLoginUtilTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.clearLogin();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Waits at most about five seconds (250 rounds of 20 ms), running main-looper work each round.
     * On timeout it returns quietly and the caller gets null, which then fails the equality check.
     */
    private static void waitFor(AtomicReference<String> result) throws InterruptedException {
        for (int i = 0; i < 250 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Maps success to "in" and failure to "out".
     */
    private String checkLogin() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onLoginSuccess() {
                result.set("in");
            }

            @Override
            public void onLoginFailure(String msg) {
                result.set("out");
            }
        });
        waitFor(result);
        return result.get();
    }

    private String checkVerify() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        AuthLoginUtil.getInstance().checkVerify(context, new AuthLoginUtil.OnVerifyListener() {
            @Override
            public void onVerified() {
                result.set("verified");
            }

            @Override
            public void onVerifying() {
                result.set("verifying");
            }

            @Override
            public void onNeedVerify() {
                result.set("needVerify");
            }

            @Override
            public void onNeedBind() {
                result.set("needBind");
            }

            @Override
            public void onVerifyError() {
                result.set("error");
            }
        });
        waitFor(result);
        return result.get();
    }

    @Test
    public void aGuestIsSentAwayWithoutARequest() throws Exception {
        // With no local token the check fails without contacting the server, so no call is
        // recorded.
        assertEquals("out", checkLogin());
        assertEquals(0, server.calls.size());
    }

    @Test
    public void anEndedSessionEndsTheLoginHere() throws Exception {
        String token = server.signIn("player01");
        LoginControl.setUserToken(token);
        assertEquals("in", checkLogin());
        // Removing the token from the server's sessions ends the session there while the app still
        // holds the token locally.
        server.sessions.remove(token);
        assertEquals("out", checkLogin());
        // A failed check against an ended session also clears the token kept locally.
        assertNull(LoginControl.getToken());
    }

    @Test
    public void verifyFollowsTheBoundPhoneAndRealName() throws Exception {
        LoginControl.setUserToken(server.signIn("player01"));
        assertEquals("verified", checkVerify());
        // The test relies on this being the stored user object, so changing it changes what the
        // server answers.
        JsonObject user = server.store.user("player01");
        // An identify value of 1 gives verifying and 0 gives needVerify; with the initial store,
        // player01 counts as verified.
        server.store.root.getAsJsonObject("identify").addProperty("player01", 1);
        assertEquals("verifying", checkVerify());
        server.store.root.getAsJsonObject("identify").addProperty("player01", 0);
        assertEquals("needVerify", checkVerify());
        // An empty mobile wins over the identify value: needBind is reported even though identify
        // is still 0.
        user.addProperty("mobile", "");
        assertEquals("needBind", checkVerify());
        // Without a login token the check ends in the error callback.
        LoginControl.clearLogin();
        assertEquals("error", checkVerify());
    }
}
