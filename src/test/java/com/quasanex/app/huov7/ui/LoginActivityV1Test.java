/*
 * Drives LoginActivityV1's form through Robolectric against StandInServer. Each test starts a
 * fresh server, points the SDK at it and clears any stored login. submit builds the activity,
 * fills in the account, the password and the consent box, then clicks the login button. Tests then
 * either wait for the activity to finish or for a toast to appear. They compare LoginControl's
 * token with the server's sessions map, or check server.calls to prove that a local check stopped
 * the request.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityV1Test {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Clearing the login means a token left by an earlier test cannot make getToken non-null
        // in the refusal tests.
        LoginControl.clearLogin();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Shorthand for the common case where consent is already given.
     */
    private LoginActivityV1 submit(String account, String password) {
        return submit(account, password, true);
    }

    private LoginActivityV1 submit(String account, String password, boolean agreed) {
        ActivityController<LoginActivityV1> controller = Robolectric.buildActivity(LoginActivityV1.class).setup();
        LoginActivityV1 activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_login_agree)).setChecked(agreed);
        // The click only starts the request, so callers wait for its outcome themselves with
        // waitFor.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginKeepsTheSessionTheServerGave() throws Exception {
        LoginActivityV1 activity = submit("player01", "secret01");
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(SdkConstant.isLogin);
        // The token the app stored must be a key in the server's sessions map, which ties the
        // saved session to the account that signed in.
        assertEquals("player01", server.sessions.get(LoginControl.getToken()));
        assertEquals(1001, LoginControl.getUserId());
    }

    @Test
    public void registerMakesTheAccountAndSignsIn() throws Exception {
        ActivityController<LoginActivityV1> controller = Robolectric.buildActivity(LoginActivityV1.class).setup();
        LoginActivityV1 activity = controller.get();
        // The switch is tapped before the form is filled, so the same button then sends a
        // registration instead of a login.
        activity.findViewById(R.id.tv_login_switch).performClick();
        ((CheckBox) activity.findViewById(R.id.cb_login_agree)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_login_account)).setText("newcomer");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("pass1234");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        assertTrue(server.store.user("newcomer") != null);
        assertEquals("newcomer", server.sessions.get(LoginControl.getToken()));
    }

    @Test
    public void withoutConsentThePromptAsksAndAgreeingGoesOn() throws Exception {
        LoginActivityV1 activity = submit("player01", "secret01", false);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // An empty call log proves that the unticked box stopped the login before any request went
        // out.
        assertTrue(server.calls.isEmpty());
        assertEquals("同意", ((TextView) prompt.findViewById(R.id.tv_agree)).getText().toString());
        // Agreeing in the prompt must both tick the box and carry on with the login, as the
        // asserts below check.
        prompt.findViewById(R.id.tv_agree).performClick();
        waitFor(activity::isFinishing);
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_login_agree)).isChecked());
        assertEquals("player01", server.sessions.get(LoginControl.getToken()));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivityV1 activity = submit("player01", "nope");
        // The toast text comes from the server's refusal, so the wait ends only once the response
        // has been handled.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // No token may be stored after a refused login; clearLogin in setup makes null the
        // starting value.
        assertNull(LoginControl.getToken());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void cancelledAccountCannotLogIn() throws Exception {
        submit("gone01", "secret02");
        waitFor(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号已注销", ShadowToast.getTextOfLatestToast());
        assertNull(LoginControl.getToken());
    }

    @Test
    public void emptyAccountAsksBeforeAnyRequest() {
        // The empty-account check runs on the click itself, so the toast can be read without
        // waiting.
        submit("", "secret01");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }
}
