package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.GlideUtils;

/**
 * Shows one game image loaded from a URL through GlideUtils.
 */
public class GameDetailImageFragment extends Fragment {
    ImageView imageView;
    String imageUrl = "";

    /**
     * Used when the system recreates the page; the URL is not kept, so the page stays empty.
     */
    public GameDetailImageFragment() {
    }

    /**
     * The URL comes only through this constructor and is not put into arguments.
     */
    public GameDetailImageFragment(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_img_game_detail, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image view is looked up and loaded only after the layout is inflated.
        imageView = view.findViewById(R.id.iv_pic);
        GlideUtils.loadImage(imageView, imageUrl);
    }
}
