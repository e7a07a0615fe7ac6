/*
 * Runs searches against the games served by a StandInServer and checks the search history.
 * search() types a word and taps go. waitForGames() polls the result list until it holds exactly
 * the wanted number of game rows. history() reads the words shown in the history container. The
 * activity is built in start() after the server address and key are set, so history starts empty
 * in each test and grows only from that test's own searches, in call order.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** Search (SearchNewActivity) over the games of data-home.json, with its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewActivityTest {
    private StandInServer server;
    private SearchNewActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        activity = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each call is a full search, so each one also adds its word to the history.
     */
    private void search(String word) {
        ((EditText) activity.findViewById(R.id.et_search_keyword)).setText(word);
        activity.findViewById(R.id.tv_search_go).performClick();
    }

    private List<String> waitForGames(int count) throws Exception {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rv_search_result);
        // names is cleared on every poll so the returned list reflects only the last reading;
        // items of other row types are ignored.
        waitFor(() -> {
            names.clear();
            for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                if (row instanceof NewGameModel) names.add(((NewGameModel) row).getName());
            }
            // The count must match exactly, so waiting for 0 after a search that found games only
            // ends once the old results are gone.
            return names.size() == count;
        });
        return names;
    }

    private List<String> history() {
        LinearLayout rows = activity.findViewById(R.id.ll_search_history_items);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) words.add(((TextView) rows.getChildAt(i)).getText().toString());
        return words;
    }

    @Test
    public void findsTheGamesHoldingTheWordAndAPastSearchRunsAgain() throws Exception {
        search("卡牌");
        assertEquals(Arrays.asList("卡牌王者", "幻想卡牌"), waitForGames(2));
        search("江湖");
        assertEquals(Arrays.asList("剑影江湖"), waitForGames(1));
        search("不存在的游戏");
        assertTrue(waitForGames(0).isEmpty());
        // History lists the newest word first: three searches are shown in reverse order.
        assertEquals(Arrays.asList("不存在的游戏", "江湖", "卡牌"), history());

        ((LinearLayout) activity.findViewById(R.id.ll_search_history_items)).getChildAt(2).performClick();
        // Child 2 is the oldest word. Tapping it runs that search again and moves the word to the
        // front without adding a duplicate row.
        assertEquals(Arrays.asList("卡牌王者", "幻想卡牌"), waitForGames(2));
        assertEquals("卡牌", history().get(0));
    }

    @Test
    public void clearingTheHistoryAsksFirst() throws Exception {
        search("卡牌");
        waitForGames(2);
        // The clear button only opens a confirm dialog; this test checks the dialog's message and
        // button texts.
        activity.findViewById(R.id.tv_search_history_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清空搜索记录吗？", ((TextView) confirm.findViewById(R.id.tv_tip_msg)).getText().toString());
        assertEquals("取消|确定", ((TextView) confirm.findViewById(R.id.tv_cancel)).getText() + "|" + ((TextView) confirm.findViewById(R.id.tv_commit)).getText());
        // Cancel closes the dialog and leaves the single word in place. Only commit on a second
        // dialog empties the history.
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Arrays.asList("卡牌"), history());

        activity.findViewById(R.id.tv_search_history_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertTrue(history().isEmpty());
    }
}
