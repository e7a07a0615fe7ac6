/*
 * Shows the message centre: one SystemMessageFragment inside fl_content, and two title-bar buttons
 * that call that fragment's bulk actions.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.SystemMessageFragment;

/**
 * The message centre the home title's bell opens: the system message list, with its two bulk
 * actions (mark all read, delete the read ones) in the title bar.
 */
public class MessageNewActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("消息中心");
        SystemMessageFragment fragment;
        // After a recreation the fragment manager restores the fragment itself, so adding another
        // one would stack two lists.
        if (savedInstanceState == null) {
            fragment = SystemMessageFragment.newInstance();
            // commitNow attaches the fragment straight away, before the buttons below can call it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        } else {
            // The buttons must act on the restored instance found in the container, not on a fresh
            // one.
            fragment = (SystemMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
        findViewById(R.id.tv_read_all).setOnClickListener(v -> fragment.markAllAsRead());
        findViewById(R.id.tv_delete_read).setOnClickListener(v -> fragment.deleteReadMessages());
    }
}
