/*
 * Opens MessageNewActivity for player01 under Robolectric and checks both the list and
 * StandInServer's stored messages after each action. Setup keeps a reference to the server's
 * message array under key 1001, then waits for three rows. titleAt lays the list out so that row
 * views exist before it reads a title. The tests click the bulk buttons or a row's delete button,
 * then wait until the adapter and the stored array agree on the new count.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Message;
import com.welvivex.control.LoginControl;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The message centre lists the user's messages; its bulk actions change the server's store. */
@RunWith(RobolectricTestRunner.class)
public class MessageNewActivityTest {
    private StandInServer server;
    private MessageNewActivity activity;
    private RecyclerView list;
    private JsonArray stored;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        // stored is the JsonArray held inside the server's store, so deletions on the server
        // change its size without any new request.
        stored = server.store.root.getAsJsonObject("messages").getAsJsonArray("1001");
        activity = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String titleAt(int position) {
        // Exact measure specs of 480 by 2000 make the list create child views;
        // getChildAt(position) only reaches rows that were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsTheMessagesThenDeletesTheReadOnes() throws Exception {
        assertEquals("欢迎加入", titleAt(0));
        // The first delete-read leaves two messages, both in the list and in the server's array.
        activity.findViewById(R.id.tv_delete_read).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, stored.size());
        // Marking all as read and then deleting the read ones must empty both the list and the
        // stored array.
        activity.findViewById(R.id.tv_read_all).performClick();
        waitFor(() -> ((MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .allMatch(m -> ((Message) m).getReaded() == 1));
        activity.findViewById(R.id.tv_delete_read).performClick();
        waitFor(() -> stored.size() == 0 && list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowsDeleteButtonRemovesOnlyThatMessage() throws Exception {
        titleAt(0);
        ((ViewGroup) list.getChildAt(1)).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, stored.size());
        assertEquals("欢迎加入", titleAt(0));
        assertEquals("活动开始", titleAt(1));
    }
}
