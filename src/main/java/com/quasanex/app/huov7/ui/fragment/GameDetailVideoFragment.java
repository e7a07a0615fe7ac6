/*
 * Plays one video inside a page of the detail screen. The player is built in code in onViewCreated
 * and added to the layout's container at full size. onResume starts it, onPause pauses it and
 * onDestroyView releases it, so onViewCreated must run before any of those three.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dueeeke.videoplayer.player.VideoView;
import com.quasanex.app.huov7.R;

/**
 * Page for a game video: plays the URL given to the constructor while the page is the current one.
 */
public class GameDetailVideoFragment extends Fragment {
    private final String videoUrl;
    private VideoView videoView;

    /**
     * The no-argument form, which the system uses to recreate the fragment, leaves videoUrl null,
     * because the URL is not kept in the arguments.
     */
    public GameDetailVideoFragment() {
        this(null);
    }

    public GameDetailVideoFragment(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_video_game_detail, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout rlVideoContainer = view.findViewById(com.wangle.dongyoudi.R.id.rl_video_container);
        // A new VideoView is made for each view, so a view rebuilt after onDestroyView gets a
        // fresh player instead of the released one.
        videoView = new VideoView(view.getContext());
        videoView.setUrl(videoUrl);
        rlVideoContainer.addView(videoView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release pairs with the creation in onViewCreated and frees the player when its view goes
        // away.
        videoView.release();
    }
}
