/*
 * A thin host screen. start adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which
 * Android requires to start an activity from such a context. onCreate puts AccountManageFragment
 * into fl_account_container. The two static phone fields are shared process-wide and outlive this
 * screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.AccountManageFragment;

/**
 * Account management: hosts AccountManageFragment. The bound phone of the last account read is kept
 * here (mobile as the server gives it, phoneNumber as shown and sent an SMS by the cancellation
 * steps); both are empty when no phone is bound.
 */
public class AccountManageActivity extends ImmerseActivity {
    public static String mobile = "";
    public static String phoneNumber = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        findViewById(R.id.iv_account_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on a first create; after a recreation the fragment manager
        // restores the fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // commitNow runs the transaction before onCreate returns, so the fragment is attached
            // at once.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_account_container, new AccountManageFragment())
                    .commitNow();
        }
    }
}
