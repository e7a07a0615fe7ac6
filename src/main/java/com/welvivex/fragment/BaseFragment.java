/*
 * Fragment base that wraps every page in its own FrameLayout. onAttach keeps the Context.
 * onCreateView stores the inflater and container, builds the frame and then calls
 * onCreateContentView, whose content goes into the frame through setContentView. The frame is
 * dropped in onDestroyView.
 */
package com.welvivex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the honor VIP page fragments. The fragment's view is a frame; its content is built in
 * {@link #onCreateContentView(Bundle)}, where a subclass inflates its binding with
 * {@link #inflater} and {@link #container} and hands the root to {@link #setContentView(View)}.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * May be null. It is kept only so a subclass can pass it when inflating its layout.
     */
    protected ViewGroup container;

    private FrameLayout rootLayout;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        mContext = ctx;
    }

    /**
     * This method is final, so subclasses build their page in onCreateContentView. The inflater
     * and container fields are set before that call.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        rootLayout = new FrameLayout(inflater.getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onCreateContentView(savedInstanceState);
        return rootLayout;
    }

    /** Builds the page's content; subclasses inflate their view here and call setContentView. */
    protected void onCreateContentView(Bundle savedInstanceState) {
    }

    public void setContentView(View view) {
        // Replaces any earlier content. Only valid between onCreateView and onDestroyView, because
        // rootLayout is null outside that span.
        rootLayout.removeAllViews();
        rootLayout.addView(view);
    }

    @Override
    public void onDestroyView() {
        rootLayout = null;
        super.onDestroyView();
    }
}
