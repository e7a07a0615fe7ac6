/*
 * Builds one topic screen from the intent's extras alone. The colour paints the root view and is
 * passed on to the page, the image is loaded into its view, and id and source go to a single
 * ActivitesFragment inside the view pager. The pager adapter reports one page and always returns
 * that same prepared fragment.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.ActivitesFragment;
import com.quasanex.app.huov7.util.ActivitesViewpager;
import com.quasanex.app.huov7.util.GlideUtils;

/**
 * A topic (专题) the home page's topic row opens: its picture over its colour, and the topic's
 * games in one ActivitesFragment page (args bgcolor, id, text). source names the row it came from.
 */
public class SpecialActivitiesActivity extends ImmerseActivity {

    public static void start(Context context, String id, String backgroundColor, String image,
                             String source, String sourceString) {
        Intent intent = new Intent(context, SpecialActivitiesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bgcolor", backgroundColor);
        intent.putExtra("image", image);
        intent.putExtra("source", source);
        intent.putExtra("sourceString", sourceString);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_activities);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("专题");
        // A missing or empty colour falls back to white. A given value must still be in a form
        // Color.parseColor accepts, such as #RRGGBB.
        String bgColor = getIntent().getStringExtra("bgcolor");
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#FFFFFF";
        }
        findViewById(R.id.ll_topic_root).setBackgroundColor(Color.parseColor(bgColor));
        GlideUtils.loadImage((ImageView) findViewById(R.id.iv_topic_image), getIntent().getStringExtra("image"));
        ActivitesViewpager viewPager = findViewById(R.id.vp_topic);
        Bundle args = new Bundle();
        // The page receives the resolved colour, not the raw extra, so it also gets white when no
        // colour was given.
        args.putString("bgcolor", bgColor);
        args.putString("id", getIntent().getStringExtra("id"));
        args.putString("text", "");
        // The pager, position 0 and source go through the constructor; id, colour and text go
        // through the arguments bundle.
        ActivitesFragment page = new ActivitesFragment(viewPager, 0, getIntent().getStringExtra("source"));
        page.setArguments(args);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown fragment is resumed. With one
        // page, that is always this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
