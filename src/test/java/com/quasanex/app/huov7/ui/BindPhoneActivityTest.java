/*
 * Signs in as a new user with no mobile and opens BindPhoneActivity before each test. sendCode
 * types the number, taps send, and reads the code the server stored for that number, which is the
 * same code an SMS would carry. With that code the server stores the number, the page finishes,
 * and a later check marks the number verified. A code that differs from the sent one shows "验证码错误"
 * and leaves mobile empty. An empty number shows "请输入手机号" before any request.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private static final String PHONE = "13900000009";
    private StandInServer server;
    private JsonObject user;
    private BindPhoneActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The user object is kept in a field and also placed in the server's store, so the tests
        // read its mobile and mobile_verified directly after the bind.
        user = new JsonObject();
        user.addProperty("username", "nophone");
        user.addProperty("password", "secret09");
        user.addProperty("mem_id", "1009");
        user.addProperty("nickname", "nophone");
        user.addProperty("portrait", "");
        user.addProperty("mobile", "");
        server.store.root.getAsJsonArray("users").add(user);
        LoginControl.setUserToken(server.signIn("nophone"));
        activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String sendCode() throws Exception {
        ((EditText) activity.findViewById(R.id.et_bind_phone)).setText(PHONE);
        activity.findViewById(R.id.tv_bind_send_code).performClick();
        // sms_codes is keyed by phone number; the wait ends once the send request has stored a
        // code for PHONE.
        JsonObject codes = server.store.root.getAsJsonObject("sms_codes");
        waitFor(() -> codes.has(PHONE));
        return codes.get(PHONE).getAsString();
    }

    @Test
    public void theSentCodeBindsThePhone() throws Exception {
        String code = sendCode();
        ((EditText) activity.findViewById(R.id.et_bind_code)).setText(code);
        activity.findViewById(R.id.tv_bind_submit).performClick();
        // Finishing is the page's sign that the bind succeeded; the stored mobile is checked after
        // that.
        waitFor(activity::isFinishing);
        assertEquals(PHONE, user.get("mobile").getAsString());
        assertTrue(activity.isFinishing());
        // the one-tap check then confirms the bound number as this device's own
        waitFor(() -> user.has("mobile_verified"));
        assertTrue(user.get("mobile_verified").getAsBoolean());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String code = sendCode();
        ((EditText) activity.findViewById(R.id.et_bind_code)).setText(code.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.tv_bind_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.get("mobile").getAsString());
    }

    @Test
    public void anEmptyPhoneIsAskedFor() {
        activity.findViewById(R.id.tv_bind_send_code).performClick();
        // No wait is needed here, because the toast is shown at once on the tap.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An empty call list shows that the empty number was caught before any request was made.
        assertTrue(server.calls.isEmpty());
    }
}
