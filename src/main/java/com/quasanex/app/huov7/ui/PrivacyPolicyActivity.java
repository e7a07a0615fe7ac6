/*
 * Reuses the web page screen and changes only what it loads. start puts a type number in the
 * intent. loadPage, which the parent calls at the end of onCreate, reads that number back and
 * picks both the title and one of two fixed addresses from it.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

/**
 * The privacy policy (type 1) or the user agreement (other types), as a web page.
 */
public class PrivacyPolicyActivity extends WebViewActivity {
    public static final String PRIVACY_URL = "https://static.example/public/privacypolicy.html";
    public static final String AGREEMENT_URL = "https://static.example/public/memagreement.html";
    private static final String EXTRA_TYPE = "type";

    /**
     * startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void loadPage(Intent intent) {
        // A missing extra counts as 1, so an intent without a type shows the privacy policy. Any
        // other number, such as 0 or 2, shows the agreement.
        boolean privacy = intent.getIntExtra(EXTRA_TYPE, 1) == 1;
        tvTitle.setText(privacy ? "隐私政策" : "用户协议");
        webView.loadUrl(privacy ? PRIVACY_URL : AGREEMENT_URL);
    }
}
