/*
 * Tests the feedback screens against a StandInServer whose feedbacks array the assertions read. It
 * covers the app form's checks and a submit with a picked screenshot, replying in a feedback's
 * chat, and opening and deleting a row of my feedback list. It also sends a game feedback from a
 * game's detail screen with small account, server and role picked. Lists are laid out by hand with
 * layOut, and grids are read through row once their cells exist. The store starts with one
 * feedback, so a submitted one lands at index 1 with id 2.
 */
package com.quasanex.app.huov7.feedback.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.feedback.model.FeedbackBean;
import com.quasanex.app.huov7.ui.FeedBackActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import standin.StandInServer;

/** The app feedback form with its checks, the game feedback form, my feedback list, and the chat of one feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static JsonArray feedbacks(StandInServer server) {
        return server.store.root.getAsJsonArray("feedbacks");
    }

    @Test
    public void theFormChecksTypeThenPhoneAndASubmittedFeedbackOpensItsChat() throws Exception {
        final FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Runs work posted during setup before the first tap.
        ShadowLooper.idleMainLooper();
        assertEquals("提交", ((TextView) activity.findViewById(com.wangle.dongyoudi.R.id.tv_commit)).getText().toString());
        activity.findViewById(com.wangle.dongyoudi.R.id.tv_commit).performClick();
        // With nothing filled in, the type check is the one that fails first, before content or
        // phone.
        assertEquals("请选择反馈问题类型", ShadowToast.getTextOfLatestToast());

        GridView grid = activity.findViewById(R.id.gv_list);
        // getView builds the third type cell outside the grid's layout; clicking it selects the
        // type that is later sent as 14.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_type).performClick();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("列表加载太慢");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("1380000");
        activity.findViewById(com.wangle.dongyoudi.R.id.tv_commit).performClick();
        // A seven-digit number fails the phone check once type and content are set.
        assertEquals("请填写您的正确手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800000009");
        // a screenshot picked in the image selector shows in the form
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 40x30 PNG is written to the cache so the path handed back from the picker names a
        // file that exists.
        File shot = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView box = activity.findViewById(R.id.imagebox);
        layOut(box);
        // The first cell of the image box is the add cell; clicking it starts the image picker for
        // a result.
        box.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(shot.getPath());
        // The result is fed back with the picked paths under select_result, the extra the form
        // reads.
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        layOut(box);
        // One picked image plus the add cell make two items, and the image cell shows its delete
        // mark.
        assertEquals(2, box.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, box.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zz_delete).getVisibility());
        assertEquals("删除", box.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zz_delete).getContentDescription().toString());

        // A valid form asks for confirmation in a dialog first; only the dialog's confirm button
        // sends.
        activity.findViewById(com.wangle.dongyoudi.R.id.tv_commit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertEquals("提交", ((TextView) confirm.findViewById(R.id.tv_confirm)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The feedback reaches the server and the form finishes; it then opens the chat of the new
        // feedback, id 2.
        waitFor(() -> feedbacks(server).size() == 2 && activity.isFinishing());
        JsonObject added = feedbacks(server).get(1).getAsJsonObject();
        assertEquals(14, added.get("type").getAsInt());
        assertEquals("13800000009", added.get("mobile").getAsString());
        assertEquals(1, added.getAsJsonArray("images").size());
        // The stored image list holds one entry ending in the picked file's name.
        assertTrue(added.getAsJsonArray("images").get(0).getAsString().endsWith("/shot.png"));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("feedbackId"));
    }

    /**
     * Measures and lays out at exactly 480x1600 so a RecyclerView creates the holders that
     * findViewHolderForAdapterPosition returns.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void aReplyJoinsTheChatAndAnEmptyOneIsRefusedHere() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackDetailActivity.class);
        intent.putExtra("feedbackId", "1");
        FeedbackDetailActivity activity = Robolectric.buildActivity(FeedbackDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_feedback_reply_send).performClick();
        // An empty reply is refused with a toast on this screen.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_feedback_reply)).setText("好的，谢谢");
        activity.findViewById(R.id.tv_feedback_reply_send).performClick();
        // The array is fetched once and then polled, so the wait relies on the reply being
        // appended to this same array object.
        final JsonArray replies = feedbacks(server).get(0).getAsJsonObject().getAsJsonArray("replies");
        waitFor(() -> replies.size() == 2);
        assertEquals("好的，谢谢", replies.get(1).getAsJsonObject().get("content").getAsString());
        assertFalse(server.calls.isEmpty());
    }

    @Test
    public void myFeedbackRowOpensItsChatAndItsDeleteRemovesIt() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.tv_my_feedback).performClick();
        RecyclerView list = activity.findViewById(R.id.rclv_my_feedback);
        // The items list is read once and polled, so the waits below rely on the adapter keeping
        // this list object.
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        waitFor(() -> rows.size() == 1 && rows.get(0) instanceof FeedbackBean);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("希望增加夜间模式", ((TextView) row.findViewById(R.id.tv_feedback_content)).getText().toString());

        row.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the row opens its chat with feedbackId 1 as a string extra.
        assertEquals("1", next.getStringExtra("feedbackId"));

        row.findViewById(R.id.tv_item_swipe_delete).performClick(); // the button the swipe uncovers
        // Deleting the only feedback leaves one EmptyBean row in the list and an empty feedbacks
        // array in the store.
        waitFor(() -> rows.size() == 1 && rows.get(0) instanceof EmptyBean);
        assertEquals(0, feedbacks(server).size());
        assertEquals("暂无反馈记录", ((EmptyBean) rows.get(0)).getText());
    }

    /** The n-th row of a grid as it shows. */
    private static View row(GridView grid, int n) throws Exception {
        // Grid cells appear only after the adapter fills and layout runs, so the wait needs more
        // than n children before child n is returned.
        waitFor(() -> grid.getChildCount() > n);
        return grid.getChildAt(n);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_type)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void aGameFeedbackTakesTheGamePickedAndOneOfItsSmallAccountsWithServerAndRole() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                intent.putExtra(GameDetailActivity.EXTRA_GAME_ID, "101")).setup().get();
        // getGame is null until the game detail arrives; the feedback button is used only after
        // that.
        waitFor(() -> detail.getGame() != null);
        assertEquals("我要反馈", ((TextView) detail.findViewById(R.id.tv_click_feedback)).getText().toString());
        detail.findViewById(R.id.tv_click_feedback).performClick();
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        // The form is built from the intent the detail screen started, so it opens on game 101
        // with its small account already listed.
        FeedBackApplyActivity form = Robolectric.buildActivity(FeedBackApplyActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView game = form.findViewById(R.id.tv_game_name);
        assertEquals("星河战纪", game.getText().toString());
        GridView accounts = form.findViewById(R.id.gv_small_account);
        assertEquals("小号一", text(row(accounts, 0)));

        // Tapping the game name opens the game picker dialog with a search box.
        game.performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        RecyclerView results = select.findViewById(R.id.rl_list);
        // rows take their own height: both 卡牌 games show at once, without a swipe
        ((EditText) select.findViewById(R.id.et_search)).setText("卡牌");
        // isLayoutRequested false means the filtered results have been laid out, so getChildCount
        // shows both rows on screen.
        waitFor(() -> results.getAdapter().getItemCount() == 2 && !results.isLayoutRequested());
        assertEquals(2, results.getChildCount());
        ((EditText) select.findViewById(R.id.et_search)).setText("剑影");
        waitFor(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        assertEquals("剑影江湖", ((TextView) results.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        results.getChildAt(0).performClick();
        // Picking 剑影江湖 closes the dialog and reloads the small accounts for that game, which has
        // exactly one.
        waitFor(() -> !select.isShowing() && accounts.getAdapter().getCount() == 1);
        assertEquals("剑影江湖", game.getText().toString());
        // Each pick fills the next grid: the small account brings its servers, and the server
        // brings its roles, each read at the second cell.
        row(accounts, 0).findViewById(R.id.tv_type).performClick();
        View serverRow = row(form.findViewById(R.id.gv_server), 1);
        assertEquals("剑影2服", text(serverRow));
        serverRow.findViewById(R.id.tv_type).performClick();
        View role = row(form.findViewById(R.id.gv_role), 1);
        assertEquals("白衣", text(role));
        role.findViewById(R.id.tv_type).performClick();
        // The first problem type is chosen; it is sent as type 1.
        row(form.findViewById(R.id.gv_list), 0).findViewById(R.id.tv_type).performClick();
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("充值未到账");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800000009");
        assertEquals("提交", ((TextView) form.findViewById(R.id.tv_commit)).getText().toString());
        // Unlike the app form, this submit goes straight to the server with no confirm dialog.
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> feedbacks(server).size() == 2 && form.isFinishing());
        JsonObject added = feedbacks(server).get(1).getAsJsonObject();
        // All sent fields are joined with | so one assertion shows them all. category is appended
        // as the raw JSON element, so it matches only if stored as a number; a string would print
        // with quotes.
        assertEquals("1|1|102|剑影江湖|505|剑影小号|剑影2服|白衣", added.get("category") + "|" + added.get("type").getAsString()
                + "|" + added.get("gameId").getAsString() + "|" + added.get("gameName").getAsString()
                + "|" + added.get("smallAccountId").getAsString() + "|" + added.get("nickname").getAsString()
                + "|" + added.get("serverName").getAsString() + "|" + added.get("roleName").getAsString());

        // A fresh feedback screen's my-feedback tab lists the new game feedback first, labelled
        // 游戏问题.
        FeedBackActivity mine = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        mine.findViewById(R.id.tv_my_feedback).performClick();
        RecyclerView list = mine.findViewById(R.id.rclv_my_feedback);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("游戏问题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_problem_type)).getText().toString());
        assertEquals("充值未到账", ((TextView) list.getChildAt(0).findViewById(R.id.tv_feedback_content)).getText().toString());
    }
}
