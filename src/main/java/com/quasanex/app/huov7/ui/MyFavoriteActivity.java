/*
 * Opens the favourites screen: launch puts a type into the Intent, and onCreate sets the title and
 * places a MyFavoriteFragment for that type in fl_content.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MyFavoriteFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;

/**
 * My favourites: hosts the favourites list of the type it was opened with (0: games).
 */
public class MyFavoriteActivity extends ImmerseActivity {
    /**
     * Intent extra key for the type passed to the fragment.
     */
    private static final String KEY_TYPE = "type";

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        intent.putExtra(KEY_TYPE, type);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的收藏");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the fragment together with its arguments, so
        // replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, MyFavoriteFragment.newInstance(getIntent().getIntExtra(KEY_TYPE, 0)))
                    .commit();
        }
    }
}
