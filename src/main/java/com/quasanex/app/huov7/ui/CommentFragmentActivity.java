/*
 * Hosts one of two pages in a single container under a title bar with a back button. start() packs
 * the type and position into the intent, and onCreate reads them back to pick the title and the
 * fragment: type 2 builds a NewsListFragment, and every other type builds a GameRankMainFragment
 * given the position.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GameRankMainFragment;
import com.quasanex.app.huov7.ui.fragment.NewsListFragment;

/**
 * One screen for the pages the home rows open on their own: type 0 the game hall (position picks
 * its tab, as GameRankMainFragment reads it), type 2 the activity centre.
 */
public class CommentFragmentActivity extends ImmerseActivity {

    public static final int TYPE_GAME_HALL = 0;
    public static final int TYPE_ACTIVITY_CENTER = 2;

    /**
     * A null position is stored as 0, so the receiver always finds an int. A Context that is not
     * an Activity needs FLAG_ACTIVITY_NEW_TASK, since Android will not start an activity from it
     * without a task.
     */
    public static void start(Context context, int type, Integer position) {
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position == null ? 0 : position);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_fragment);
        findViewById(R.id.iv_comment_fragment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_comment_fragment_title);
        // A missing type reads as the game hall, and so does any value other than 2, such as 1.
        int type = getIntent().getIntExtra("type", TYPE_GAME_HALL);
        Fragment fragment;
        if (type == TYPE_ACTIVITY_CENTER) {
            tvTitle.setText("活动中心");
            fragment = NewsListFragment.newInstance(null, null);
        } else {
            tvTitle.setText("游戏大厅");
            fragment = GameRankMainFragment.newInstance(false, getIntent().getIntExtra("position", 0));
        }
        // On recreation the FragmentManager restores the earlier fragment into the container, so
        // only a first creation adds one, and the fragment built above is then left unattached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_comment_fragment, fragment).commit();
        }
    }
}
