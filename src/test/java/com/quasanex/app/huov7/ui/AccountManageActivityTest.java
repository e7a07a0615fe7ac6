/*
 * Adds a user named noname with no mobile and no identify entry, signs in as that user, and opens
 * AccountManageActivity. Once the page reads "未认证" and "未绑定", a tap on the real-name row should
 * start IdentifyWebActivity with a url ending in the real-name path and params carrying keydata.
 * The test then builds that web page from the same Intent and checks its title. The started Intent
 * is taken through AccountCancellationTest.started.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.ui.AccountCancellationTest;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The account screen: an account without a real name is sent to the real-name page. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The user is added to the server's users array before signIn, so the sign-in can find it.
        JsonObject user = new JsonObject();
        user.addProperty("username", "noname");
        user.addProperty("password", "secret09");
        user.addProperty("mem_id", "1009");
        user.addProperty("nickname", "noname");
        user.addProperty("portrait", "");
        // Giving the user an empty mobile is what makes the phone row read "未绑定".
        user.addProperty("mobile", "");
        server.store.root.getAsJsonArray("users").add(user);
        LoginControl.setUserToken(server.signIn("noname"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAccountWithoutARealNameOpensTheRealNamePage() throws Exception {
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        TextView identify = manage.findViewById(R.id.tv_account_identify);
        waitFor(() -> "未认证".equals(identify.getText().toString()));
        assertEquals("未绑定", ((TextView) manage.findViewById(R.id.tv_account_phone)).getText().toString());
        manage.findViewById(R.id.ll_account_identify).performClick();
        Intent page = AccountCancellationTest.started(manage, IdentifyWebActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("web/indentify/appindex_new"));
        // Only the presence of keydata= in params is checked, not its value.
        assertTrue(page.getStringExtra("params").contains("keydata="));
        // The web page is built from the same Intent, so its title shows what the extras produce.
        IdentifyWebActivity web = Robolectric.buildActivity(IdentifyWebActivity.class, page).setup().get();
        assertEquals("实名认证", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
    }
}
