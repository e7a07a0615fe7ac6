/*
 * Specializes FeedBackActivity through two hooks. createForm supplies a Feedback_game_fragment,
 * which reads the gameId and gameName extras that start puts in the intent. getFormTitle builds
 * the title from gameName.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.ui.FeedBackActivity;

/**
 * Feedback about one game, opened from its detail page: the game form (Feedback_game_fragment,
 * with this game chosen) and the list, titled with the game's name.
 */
public class FeedBackApplyActivity extends FeedBackActivity {

    public static void start(Context context, String gameName, String gameId) {
        Intent intent = new Intent(context, FeedBackApplyActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createForm() {
        return new Feedback_game_fragment();
    }

    @Override
    protected String getFormTitle() {
        String gameName = getIntent().getStringExtra("gameName");
        // A null or empty name gives "游戏反馈"; a name "X" gives "X 反馈".
        return gameName == null || gameName.isEmpty() ? "游戏反馈" : gameName + " 反馈";
    }
}
