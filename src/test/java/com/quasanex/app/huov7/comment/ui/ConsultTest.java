/*
 * Checks the consult screens against a StandInServer: the answer list of question 1 with its input
 * box, and the tabs of the user's own questions and answers. rows reads the adapter's item count,
 * which includes a trailing end or empty row, so each count below is one more than the entries it
 * shows. A null adapter counts as zero, so waits can start before a list is set up.
 */
package com.quasanex.app.huov7.comment.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;

/** A question's answers and answering it; my questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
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

    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void anAnswerPostedAppearsInTheListAndTheBoxCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultAnswerListActivity.class);
        // Question 1 is the first entry of the server's questions array, which the store check
        // below reads.
        intent.putExtra("questionId", "1");
        final ConsultAnswerListActivity activity = Robolectric.buildActivity(ConsultAnswerListActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rclv_consult_answer);
        final View box = activity.findViewById(R.id.ll_answer_input_container);
        // The question and its answers load from the server, so the wait covers both the row count
        // and the box being shown.
        waitFor(() -> rows(list) == 3 && box.getVisibility() == View.VISIBLE);
        assertEquals("新手先练哪个职业？", ((TextView) activity.findViewById(R.id.tv_question_content)).getText().toString());
        assertEquals(3, rows(list)); // two answers and the end row

        ((EditText) activity.findViewById(R.id.et_answer_content)).setText("先做主线任务");
        activity.findViewById(R.id.tv_answer_commit).performClick();
        // After posting, the list grows from 3 to 4 rows and the box hides, both once the server
        // replies.
        waitFor(() -> rows(list) == 4 && box.getVisibility() == View.GONE);
        JsonArray answers = server.store.root.getAsJsonArray("questions").get(0).getAsJsonObject().getAsJsonArray("answers");
        // The new answer is stored third, after the two the question already had.
        assertEquals("先做主线任务", answers.get(2).getAsJsonObject().get("content").getAsString());
        assertEquals(4, rows(list));
        assertEquals(View.GONE, box.getVisibility()); // one answer a user
    }

    @Test
    public void myQuestionsAndMyAnswersAreTwoTabs() throws Exception {
        final MyAnswerAndQuestionActivity activity = Robolectric.buildActivity(MyAnswerAndQuestionActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rclv_my_consult);
        waitFor(() -> rows(list) == 2);
        assertEquals(2, rows(list)); // my one question and the end row
        // The questions tab is selected on opening and its list is the one counted above.
        assertTrue(activity.findViewById(R.id.tv_tab_my_question).isSelected());

        activity.findViewById(R.id.tv_tab_my_answer).performClick();
        // Checking that row 0 lacks tv_my_consult_content, not only the count, tells the empty row
        // apart from a single content row left from the questions tab.
        waitFor(() -> rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_consult_content) == null);
        assertEquals(1, rows(list)); // no answer yet: the empty row
    }
}
