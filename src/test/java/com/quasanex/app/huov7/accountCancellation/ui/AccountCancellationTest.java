/*
 * Drives the account-cancellation flow through real activities against a StandInServer. Each
 * screen is built by Robolectric from the intent the previous screen started, so a step passes
 * only if that screen launched the right activity with what it needs. start points SdkConstant's
 * base URL and RSA key at the server and signs player01 in before every test. The full walk ends
 * by checking server state (the cancelled flag and the sessions) and the client token. The other
 * two tests enter the flow mid-way and check that a wrong SMS code and an unverified phone each
 * stop it.
 */
package com.quasanex.app.huov7.accountCancellation.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1Test;
import com.quasanex.app.huov7.ui.MainActivity;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** From the account screen through the notice, the SMS check and the assets to the cancellation. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {
    /**
     * The phone the tests expect the server to hold for player01: the account screen must show it,
     * and the SMS code is read from the server's sms_codes entry under this key.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Every test starts signed in as player01; the last test relies on this same token still
        // mapping to player01 after the refused cancellation.
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Waits for the screen this one starts. */
    public static Intent started(Activity from, Class<?> type) throws Exception {
        // found is a one-element array because the lambda cannot assign a local. Each poll pops
        // one intent off the activity's queue, so intents for other classes are consumed and
        // dropped on the way and a later call will not see them.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Compared by class name only; extras are left for the screen built from the returned
            // intent.
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        // Gives a failure naming the expected screen in case waitFor returns without a match.
        assertTrue(type.getSimpleName() + " started", found[0] != null);
        return found[0];
    }

    /** The screen this one starts, built from the intent as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // setup runs the lifecycle through resume with the found intent, so extras the previous
        // screen put on it reach the new screen as they would on a device.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * Walks every screen in order; each next() both asserts the launch and builds the following
     * screen, so a failure stops the walk at the screen that broke.
     */
    @Test
    public void theVerifiedOwnerCancelsTheAccountAndIsLoggedOut() throws Exception {
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        TextView phone = manage.findViewById(R.id.tv_account_phone);
        // The number is waited for rather than read at once, so the option tap below happens only
        // after the account data has arrived.
        waitFor(() -> PHONE.equals(phone.getText().toString()));
        manage.findViewById(R.id.tv_account_opt).performClick();
        AccountOptActivity opt = next(manage, AccountOptActivity.class);
        opt.findViewById(R.id.ll_account_cancellation).performClick();
        AccountCancellationActivity notice = next(opt, AccountCancellationActivity.class);
        assertEquals("下一步", ((TextView) notice.findViewById(R.id.tv_next)).getText().toString());
        assertEquals("《账号注销须知》", ((TextView) notice.findViewById(R.id.tv_cancellation_tip)).getText().toString());
        // before the box is ticked a tap on next leads nowhere
        while (shadowOf(notice).getNextStartedActivity() != null) ;
        // Intents left over from earlier screens were drained just above, so the assertNull below
        // sees only what this tap starts. Both events share one down time, as a single gesture
        // needs, and the UP comes 50 ms later at the same point.
        long now = SystemClock.uptimeMillis();
        notice.findViewById(R.id.tv_next).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        notice.findViewById(R.id.tv_next).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The view posts its click from the touch handling, so the main looper is idled before
        // checking that nothing was started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notice).getNextStartedActivity());
        ((CheckBox) notice.findViewById(R.id.cb_read_tip)).setChecked(true);
        notice.findViewById(R.id.tv_next).performClick();

        PhoneVerificationActivity verify = next(notice, PhoneVerificationActivity.class);
        assertEquals(PHONE, ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("下一步", ((TextView) verify.findViewById(R.id.tv_next)).getText().toString());
        assertEquals("获取验证码", ((TextView) verify.findViewById(R.id.tv_get_identifying_code)).getText().toString());
        // Asking for a code makes the server record it under the phone in sms_codes; reading it
        // from there lets the test type exactly the code the server will check.
        verify.findViewById(R.id.tv_get_identifying_code).performClick();
        waitFor(() -> server.store.root.getAsJsonObject("sms_codes").has(PHONE));
        String code = server.store.root.getAsJsonObject("sms_codes").get(PHONE).getAsString();
        ((EditText) verify.findViewById(R.id.et_identifying_code)).setText(code);
        verify.findViewById(R.id.tv_next).performClick();

        PropertyConfirmActivity assets = next(verify, PropertyConfirmActivity.class);
        TextView score = assets.findViewById(R.id.tv_score_count);
        // The score arrives from the server after the screen is built, so the wait must come
        // before the assertion.
        waitFor(() -> "300".equals(score.getText().toString()));
        assertEquals("300", score.getText().toString());
        assertEquals("下一步", ((TextView) assets.findViewById(R.id.tv_next)).getText().toString());
        assets.findViewById(R.id.tv_next).performClick();

        AccountCancellationRemindActivity remind = next(assets, AccountCancellationRemindActivity.class);
        assertEquals("确认注销", ((TextView) remind.findViewById(R.id.tv_next)).getText().toString());
        remind.findViewById(R.id.tv_next).performClick();
        // The -1 default makes a missing position extra fail the check against 4.
        assertEquals(4, started(remind, MainActivity.class).getIntExtra("position", -1));
        // Cancellation is checked on both sides: the server marks the user cancelled and drops
        // every session for player01, and the client's token is cleared.
        assertTrue(server.store.user("player01").get("cancelled").getAsBoolean());
        assertNull(LoginControl.getToken());
        assertFalse(server.sessions.containsValue("player01"));
    }

    /**
     * Enters at the verification screen directly, so the phone it would get from the account
     * screen is put in AccountManageActivity.phoneNumber by hand first.
     */
    @Test
    public void aWrongCodeKeepsTheUserOnTheCheck() throws Exception {
        AccountManageActivity.phoneNumber = PHONE;
        PhoneVerificationActivity verify = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        verify.findViewById(R.id.tv_get_identifying_code).performClick();
        waitFor(() -> server.store.root.getAsJsonObject("sms_codes").has(PHONE));
        // The next entry is always wrong: if the server made 0000 the test types 1111, otherwise
        // it types 0000.
        String code = server.store.root.getAsJsonObject("sms_codes").get(PHONE).getAsString();
        ((EditText) verify.findViewById(R.id.et_identifying_code)).setText(code.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.tv_next).performClick();
        // The rejection comes back as a toast after the server replies, hence the wait; no screen
        // may be started after it.
        waitFor(() -> "验证码错误,无法进入下一页".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误,无法进入下一页", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    /**
     * Opens the last screen without passing the SMS check, so the confirm tap must be refused and
     * the account must keep both its data and its session.
     */
    @Test
    public void anUncheckedPhoneCannotCancel() throws Exception {
        AccountCancellationRemindActivity remind =
                Robolectric.buildActivity(AccountCancellationRemindActivity.class).setup().get();
        remind.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "请先验证绑定的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先验证绑定的手机号", ShadowToast.getTextOfLatestToast());
        // Checked with has: the refused request must not write the field at all, not even as
        // false.
        assertFalse(server.store.user("player01").has("cancelled"));
        // The token set in start still maps to player01, so the session survived the refusal.
        assertEquals("player01", server.sessions.get(LoginControl.getToken()));
    }
}
