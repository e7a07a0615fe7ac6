/*
 * Reuses the parent recommend feed unchanged and only overrides its page tag, so the events it
 * sends carry this fragment's own name.
 */
package com.quasanex.app.huov7.video.ui.fragment;

/**
 * The recommend page as the app's main page in video-only mode (MainActivity): the same feed,
 * with its events tagged for MainActivity, which opens the comments there.
 */
public class RecommendVideoDKMainFragment extends RecommendVideoDKFragment {

    @Override
    protected String getPageTag() {
        return "RecommendVideoDKMainFragment";
    }
}
