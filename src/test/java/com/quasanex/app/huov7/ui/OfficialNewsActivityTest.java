/*
 * Tests a game's official news page against the homeNews array of the StandInServer's store. Every
 * test goes through open(), which starts the page from a plain host activity, waits for at least
 * one item and lays the list out. One test taps a post, one pages through eleven posts, and one
 * taps the empty notice to reload. Two of the tests add posts to server.store.root while the test
 * runs, and the server reads those changes on its next request. The server address and key must be
 * set before open() builds the page.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** A game's official news against the news of data-home.json. */
@RunWith(RobolectricTestRunner.class)
public class OfficialNewsActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The built page is handed back through the one-slot array because the method already returns
     * the list. Tests use the page for its started intents and its refresh helper.
     */
    private static RecyclerView open(OfficialNewsActivity[] page, String gameId) throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        OfficialNewsActivity.start(from, gameId);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        page[0] = Robolectric.buildActivity(OfficialNewsActivity.class, intent).setup().get();
        RecyclerView list = page[0].findViewById(R.id.recyclerView);
        // The adapter null check matters because waitFor can run before the page attaches an
        // adapter; more than zero items also counts the empty notice as loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exact 480 by 2000 specs followed by layout create the view holders that
        // findViewHolderForAdapterPosition returns; without them it gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void listsTheGamesNewsAndATapOpensThePost() throws Exception {
        OfficialNewsActivity[] page = new OfficialNewsActivity[1];
        RecyclerView list = open(page, "102");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("剑影江湖首发攻略", ((TextView) row.findViewById(R.id.tv_official_news_title)).getText().toString());

        // The tap must start a WebViewActivity whose url extra ends with the post id 501. The
        // address is built from the post id, not the title.
        row.performClick();
        Intent next = Shadows.shadowOf(page[0]).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("news/webdetail/501"));
    }

    /** Eleven posts come as a page of ten, and the next page brings the eleventh. */
    @Test
    public void theNextPageBringsTheNewsAfterTheFirstTen() throws Exception {
        // Adds posts 601 to 611 for game 101 before the page opens, so the first request already
        // sees all eleven.
        for (int i = 1; i <= 11; i++) {
            com.google.gson.JsonObject post = new com.google.gson.JsonObject();
            post.addProperty("postid", 600 + i);
            post.addProperty("app_id", "101");
            post.addProperty("post_title", "星河战纪公告" + i);
            post.addProperty("post_type", 2);
            post.addProperty("daysAgo", 0);
            server.store.root.getAsJsonArray("homeNews").add(post);
        }
        OfficialNewsActivity[] page = new OfficialNewsActivity[1];
        RecyclerView list = open(page, "101");
        // Only ten of the eleven arrive at first, which shows the page size is ten.
        assertEquals(10, list.getAdapter().getItemCount());
        // loadMore is called on the refresh helper directly instead of by scrolling. The wait ends
        // on any count other than 10.
        page[0].getRefreshHelper().loadMore();
        waitFor(() -> list.getAdapter().getItemCount() != 10);
        java.util.List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals(11, rows.size());
        // Index 10 holds the post whose title ends in 11, so the second page was appended after
        // the first ten in insertion order.
        assertEquals("星河战纪公告11", ((com.quasanex.app.huov7.model.OfficialNewsBean) rows.get(10)).getPostTitle());
    }

    /** The empty notice is a row whose tap loads the list again. */
    @Test
    public void aGameWithoutNewsShowsTheEmptyNoticeAndATapOnItReloads() throws Exception {
        // Game 101 has no news when the test starts, so the only row is the EmptyBean notice.
        RecyclerView list = open(new OfficialNewsActivity[1], "101");
        java.util.List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals("暂无人发布点评哦", ((EmptyBean) rows.get(0)).getText());

        com.google.gson.JsonObject post = new com.google.gson.JsonObject();
        // Every value here, including postid and post_type, is added as a string, unlike the
        // numbers in the paging test; the test needs the server and page to accept both.
        for (String[] kv : new String[][]{{"postid", "503"}, {"app_id", "101"}, {"post_title", "星河战纪开服公告"},
                {"post_content", "开服时间"}, {"post_type", "2"}, {"daysAgo", "0"}}) {
            post.addProperty(kv[0], kv[1]);
        }
        // The post is added after the first load, so it can only appear through a new request, and
        // the tap on the notice row sends that request.
        server.store.root.getAsJsonArray("homeNews").add(post);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // rows was read before the tap, so this wait passes only if the adapter changes that same
        // list object.
        waitFor(() -> !(rows.get(0) instanceof EmptyBean));
        assertEquals(1, rows.size());
        // The list is laid out again so the new item is bound into a holder before its title is
        // read.
        list.layout(0, 0, 480, 2000);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_official_news_title);
        assertEquals("星河战纪开服公告", title.getText().toString());
    }
}
