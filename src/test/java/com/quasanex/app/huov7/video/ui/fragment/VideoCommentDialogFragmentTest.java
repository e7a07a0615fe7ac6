/*
 * Tests the comment sheet opened over GameVideoActivity's feed, using a new StandInServer per test
 * with player01 signed in. The sheet is a fragment tagged videoFragment whose list is
 * rclv_video_comment. Helpers read its row count, a row's text and the count header, and count a
 * topic's comments in the server's store. Write and reply inputs appear as PopupWindows, reached
 * through Robolectric's latest-popup shadow, and each posted text is checked only after the list
 * reloads. The paging test opens the sheet by posting a VideoCommentShowEvent directly instead of
 * tapping a row.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameVideoActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import standin.StandInServer;

/** V9 / U4 with C6: the comment sheet over the stand-alone feed: list, write, reply, paging, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentDialogFragmentTest {
    private StandInServer server;
    /**
     * Built only after the token is set, so its first requests already go out as player01.
     */
    private GameVideoActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static PopupWindow popup() {
        // Returns the latest popup shown anywhere in the application, so once the reply popup
        // opens, the write popup is no longer returned.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private RecyclerView comments() {
        return activity.findViewById(R.id.rclv_video_comment);
    }

    private int rows() {
        RecyclerView rv = comments();
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private String contentAt(int position) {
        // Returns null when the list is absent, the position is not bound, or the row has no
        // content view, so waitFor can poll it safely.
        RecyclerView.ViewHolder holder = comments() == null ? null : comments().findViewHolderForAdapterPosition(position);
        TextView content = holder == null ? null : holder.itemView.findViewById(R.id.tv_video_comment_content);
        return content == null ? null : content.getText().toString();
    }

    private String sheetCount() {
        // Only called while the sheet is open; with the fragment gone, getView would be reached on
        // null.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("videoFragment").getView();
        return ((TextView) sheet.findViewById(R.id.tv_video_comment_count)).getText().toString();
    }

    private int serverComments(String gameId) {
        int n = 0;
        for (JsonElement e : server.store.root.getAsJsonArray("comments")) {
            // topic_id is compared as a string; the feed's first video belongs to game 101.
            if (e.getAsJsonObject().get("topic_id").getAsString().equals(gameId)) n++;
        }
        return n;
    }

    @Test
    public void aCommentAndAReplyPostedFromTheSheetShowInTheNextListAndBackClosesTheSheet() throws Exception {
        RecyclerView feed = activity.findViewById(R.id.rclv_recommend_video);
        waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null);
        clearClickGuards();
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_comment_container).performClick();
        waitFor(() -> "很好玩的游戏".equals(contentAt(0)));
        assertEquals("很好玩的游戏", contentAt(0));
        // The server starts with one comment for game 101, matching the header.
        assertEquals("1条评论", sheetCount());

        // write a comment: 4 stars and a text
        activity.findViewById(R.id.tv_video_comment_input).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        View input = popup().getContentView();
        assertEquals("发送", ((TextView) input.findViewById(R.id.tv_commit)).getText().toString());
        ((EditText) input.findViewById(R.id.et_reply_content)).setText("  画面真好  ");
        View stars = input.findViewById(R.id.rating_score);
        // The bar is given a 500-pixel width so touches map to stars: at x 350, it falls in the
        // fourth 100-pixel band, four stars, the mapping RatingAndProgressTest checks.
        stars.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 350, 50, 0));
        input.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "画面真好".equals(contentAt(0)));
        assertEquals("画面真好", contentAt(0));
        // 1 existing + 1 new = 2 comments for game 101.
        assertEquals(2, serverComments("101"));
        assertEquals("2条评论", sheetCount());
        // After sending, the write popup is no longer the one showing its content.
        assertFalse(input.isShown() && popup().isShowing() && popup().getContentView() == input);

        // reply to the older comment: the reply shows under it
        comments().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for a popup other than the write one, so the reply input is read.
        waitFor(() -> popup() != null && popup().getContentView() != input && popup().isShowing());
        View reply = popup().getContentView();
        assertEquals("发送", ((TextView) reply.findViewById(R.id.tv_commit)).getText().toString());
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("同意");
        reply.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> {
            RecyclerView.ViewHolder h = comments().findViewHolderForAdapterPosition(1);
            return h != null && ((TextView) h.itemView.findViewById(R.id.tv_video_comment_replies)).getText().toString().contains("同意");
        });
        TextView replies = comments().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_video_comment_replies);
        // Replies are shown with a prefix before a full-width colon, so only the ending is
        // checked.
        assertTrue(replies.getText().toString().endsWith("：同意"));

        // back closes the sheet first, the feed stays
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The sheet fragment is removed while the activity keeps running.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("videoFragment"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void commentsComeTwentyAPageAndTheLastPageEndsWithTheNoMoreRow() throws Exception {
        // Opens the sheet for game 102, which holds 22 comments; the count and source tag travel
        // in the event.
        EventBus.getDefault().post(new VideoCommentShowEvent("102", 22, "RecommendVideoDKFragment"));
        waitFor(() -> rows() >= 20);
        assertEquals(20, rows());
        // Newest first: the twenty-second comment heads the first page of 20.
        assertEquals("第22条评论", contentAt(0));

        // Scrolling far past the end loads the next page.
        comments().scrollBy(0, 100000);
        waitFor(() -> rows() == 23);
        // 20 + 2 = 22 comment rows, plus one closing row.
        assertEquals(23, rows()); // 22 comments and the no-more row
        comments().scrollToPosition(21);
        ShadowLooper.idleMainLooper();
        // The oldest comment sits at 21, just before the no-more row at 22.
        assertEquals("第1条评论", contentAt(21));
    }
}
