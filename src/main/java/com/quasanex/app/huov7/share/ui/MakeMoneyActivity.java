/*
 * Sets the title, the back button and a right-hand button that opens CommRecordActivity, then puts
 * MainMakeMoneyFragment into fl_content.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.MainMakeMoneyFragment;

/**
 * 邀请赚钱: hosts MainMakeMoneyFragment (the invite rules, my income and friends, the invite button);
 * the title's right text opens the income records.
 */
public class MakeMoneyActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MakeMoneyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ((TextView) findViewById(R.id.tv_titleName)).setText("邀请赚钱");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        findViewById(R.id.tv_titleRight).setOnClickListener(v -> CommRecordActivity.start(this, 1));
        // Runs only on first creation. After a restore the FragmentManager brings the fragment
        // back itself, and replacing it would throw away the restored fragment's state in favour
        // of a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, MainMakeMoneyFragment.newInstance()).commit();
        }
    }
}
