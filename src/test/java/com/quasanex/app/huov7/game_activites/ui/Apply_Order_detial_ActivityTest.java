/*
 * Runs the rebate application flow against a server started fresh for each test. submit sends an
 * application the way the form does and reports the outcome. The tests then read that application
 * back through the record list and the detail screen. start() must point SdkConstant at the server
 * and sign in player01 before any request, because submit and both activities send their requests
 * there. Submissions share that server's state within a test, so a repeated stage is refused only
 * after an earlier submit of it has succeeded.
 */
package com.quasanex.app.huov7.game_activites.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardSubmitRequestBean;
import com.quasanex.app.huov7.game_activites.model.ApplyStateRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.StandInServer;

/** The application form's submit (as Apply_game_Activity sends it), my applications, an application's detail. */
@RunWith(RobolectricTestRunner.class)
public class Apply_Order_detial_ActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The server is started before its URL and public key are copied into SdkConstant, since
        // both come from the running instance; the token from signIn makes every later request act
        // as player01.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Answers null on success, else the refusal's message. */
    private String submit(long stageId) throws InterruptedException {
        return submit(stageId, 0);
    }

    /**
     * Only the stage and the payment vary between calls. The single ApplyStateRequestBean holds
     * stageId with the fixed values 2 and an empty list, and payId 0 is what the one-argument
     * overload sends.
     */
    private String submit(long stageId, long payId) throws InterruptedException {
        ArrayList<ApplyStateRequestBean> stages = new ArrayList<>();
        stages.add(new ApplyStateRequestBean(stageId, 2, new ArrayList<>()));
        ApplyRewardSubmitRequestBean bean = new ApplyRewardSubmitRequestBean(71, 501, "一区", "星河骑士", "r1", stages, "", "2025-10-10", payId);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // Slot 0 is set only on success and slot 1 only on refusal. The return value is slot 1, so
        // it is null exactly when the server accepted the application.
        String[] out = new String[2];
        HttpCallbackDecode<Object> cb = new HttpCallbackDecode<Object>(RuntimeEnvironment.getApplication(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                out[0] = "ok";
            }

            @Override
            public void onFailure(String code, String msg) {
                out[1] = msg;
            }
        };
        cb.setShowTs(false);
        cb.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("game/activityApply"), build.getHttpParams(), cb);
        // The wait ends when either callback has run, so a refusal does not hold the test up.
        waitFor(() -> out[0] != null || out[1] != null);
        return out[1];
    }

    @Test
    public void submittedApplicationIsListedPendingAndOpensItsDetail() throws Exception {
        // the application names its payment (order 9001, 98.00 that day)
        assertEquals(null, submit(711, 9001));
        Game_apply_record_Activity records = Robolectric.buildActivity(Game_apply_record_Activity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that getChildAt(0) has a bound row to read
        // and click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_apply_status)).getText().toString());
        assertEquals("星河战纪", ((TextView) row.findViewById(R.id.tv_game_name)).getText().toString());
        row.findViewById(R.id.ll_apply_detail).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        // On a fresh server the first application gets id 1, and the record row passes it to the
        // detail screen as a string extra.
        assertEquals("1", next.getStringExtra("applyId"));

        Apply_Order_detial_Activity activity = Robolectric.buildActivity(Apply_Order_detial_Activity.class, next).setup().get();
        TextView stages = activity.findViewById(R.id.tv_stages);
        waitFor(() -> stages.getText().length() > 0);
        assertEquals("满98元：钻石x100", stages.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_server_role)).getText().toString().contains("星河骑士"));
        assertEquals("充值日期：2025-10-10  金额：98.00元", ((TextView) activity.findViewById(R.id.tv_pay)).getText().toString());
    }

    @Test
    public void unreachedOrRepeatedStageIsRefused() throws Exception {
        // 426 recharged in the game that day: the 1000 tier is not reached
        assertEquals("未达到该档位的充值金额", submit(713));
        // Stage 712 succeeds here and then fails with the duplicate message, so swapping these two
        // lines would change both results.
        assertEquals(null, submit(712));
        assertEquals("该档位已申请过", submit(712));
    }
}
