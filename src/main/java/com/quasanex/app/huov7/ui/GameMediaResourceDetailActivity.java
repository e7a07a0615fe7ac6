/*
 * Shows a list of media full screen in a ViewPager, starting at a given index, with an index
 * counter over it. start() puts the list, the position and the origin into the intent; onCreate
 * reads them, builds the pager and keeps the counter in step through a page change listener. The
 * origin decides only whether a type-2 item becomes a video page.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.fragment.GameDetailImageFragment;
import com.quasanex.app.huov7.ui.fragment.GameDetailVideoFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * Full-screen viewer of a list of pictures and videos, opened at the tapped one, with "n/N" over
 * it. From a game's media (FROM_GAME) a video gets a video page; the user's own pictures
 * (FROM_PICTURES: comment and feedback images) are all shown as pictures.
 */
public class GameMediaResourceDetailActivity extends ImmerseActivity {
    public static final String EXTRA_MEDIA = "media";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_FROM = "from";
    public static final int FROM_GAME = 1;
    public static final int FROM_PICTURES = 2;

    /**
     * Starts empty so the pager and the counter still work when the intent carries no list.
     */
    private ArrayList<MediaResource> media = new ArrayList<>();
    private int from;
    private ViewPager vpMedia;
    private TextView tvIndex;

    /**
     * The ArrayList goes through putExtra's Serializable overload and is read back with
     * getSerializableExtra, so its items must be serializable.
     */
    public static void start(Context context, ArrayList<MediaResource> media, int position, int from) {
        Intent intent = new Intent(context, GameMediaResourceDetailActivity.class);
        intent.putExtra(EXTRA_MEDIA, media);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_media_resource_detail);
        ArrayList<MediaResource> given = (ArrayList<MediaResource>) getIntent().getSerializableExtra(EXTRA_MEDIA);
        if (given != null) {
            media = given;
        }
        // A missing origin counts as FROM_GAME, so type-2 items become videos.
        from = getIntent().getIntExtra(EXTRA_FROM, FROM_GAME);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        vpMedia = findViewById(R.id.vp_media);
        tvIndex = findViewById(R.id.tv_media_index);
        findViewById(R.id.iv_media_back).setOnClickListener(v -> finish());
        vpMedia.setAdapter(new MediaAdapter(getSupportFragmentManager()));
        vpMedia.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        // An out-of-range position is ignored and the pager stays on 0; for example, position 5
        // with 3 items shows 1/3.
        if (position >= 0 && position < media.size()) {
            vpMedia.setCurrentItem(position, false);
        }
        // The listener fires only on a change, so the first counter text is set here; starting at
        // 0 fires no change at all.
        showIndex(vpMedia.getCurrentItem());
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
    }

    private void showIndex(int index) {
        // The zero-based index is shown one-based: index 2 of 5 items reads 3/5, and an empty list
        // shows nothing.
        tvIndex.setText(media.isEmpty() ? "" : (index + 1) + "/" + media.size());
    }

    private class MediaAdapter extends FragmentStatePagerAdapter {
        MediaAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            MediaResource resource = media.get(position);
            // From FROM_PICTURES even a type-2 item opens as an image.
            if (from == FROM_GAME && resource.getType() == 2) {
                return new GameDetailVideoFragment(resource.getUrl());
            }
            return new GameDetailImageFragment(resource.getUrl());
        }

        @Override
        public int getCount() {
            return media.size();
        }
    }
}
