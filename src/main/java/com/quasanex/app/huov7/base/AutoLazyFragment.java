/*
 * Defers a fragment's real view until the user can see it. Two paths meet in initLazy and
 * resumeLazy: onResume when the fragment is already visible, and setUserVisibleHint when a resumed
 * fragment becomes visible. The isInit and isLazyResumed flags keep each lazy callback from
 * running twice. onDestroyView clears them so that a new view builds its content again.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tab and list fragments. The fragment's view is an empty frame at first; its
 * content is built lazily in {@link #onCreateViewLazy(Bundle)} the first time the fragment is
 * resumed while visible to the user (a pager page that is only kept alive beside the shown one
 * waits until it is shown). The content set through {@link #setContentView} is bound with
 * ButterKnife. {@link #onResumeLazy()}, {@link #onPauseLazy()} and {@link #onLazyStop()} follow
 * the lifecycle once the content exists, and {@link #onDestroyViewLazy()} runs when the view is
 * destroyed after the content was built.
 */
public class AutoLazyFragment extends Fragment {

    protected final String logTag = getClass().getSimpleName();
    protected Context context;
    protected Context mContext;
    protected LayoutInflater inflater;
    protected ViewGroup container;

    private FrameLayout rootLayout;
    private View contentView;
    private Unbinder unbinder;
    private Bundle savedState;
    private boolean isInit;
    /**
     * True between onResumeLazy and onPauseLazy, which keeps the two calls strictly alternating.
     */
    private boolean isLazyResumed;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        mContext = ctx;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedInstanceState;
        // A new view means the old content is gone, so it must be built again on the next visible
        // resume.
        isInit = false;
        rootLayout = new FrameLayout(inflater.getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing happens here before the view exists or while the fragment is not resumed.
        // onResume later builds and resumes the content if the hint is then true.
        if (rootLayout == null || !isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            initLazy();
            resumeLazy();
        } else {
            pauseLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            initLazy();
            resumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, visible or not; pauseLazy ignores it unless the content is
        // currently lazily resumed.
        pauseLazy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit) {
            onLazyStop();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before unbinding so the subclass can still use its bound views while releasing
        // them.
        if (isInit) {
            onDestroyViewLazy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        isInit = false;
        isLazyResumed = false;
        contentView = null;
        rootLayout = null;
        super.onDestroyView();
    }

    private void initLazy() {
        // rootLayout is null before onCreateView and after onDestroyView, so content is never
        // built without a frame to hold it.
        if (!isInit && rootLayout != null) {
            isInit = true;
            onCreateViewLazy(savedState);
        }
    }

    private void resumeLazy() {
        if (isInit && !isLazyResumed) {
            isLazyResumed = true;
            onResumeLazy();
        }
    }

    private void pauseLazy() {
        if (isInit && isLazyResumed) {
            isLazyResumed = false;
            onPauseLazy();
        }
    }

    /** Builds the content the first time the fragment is shown; subclasses set their view here. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onLazyStop() {
    }

    /** The view built in onCreateViewLazy is going away; release what was set up there. */
    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        // Uses the inflater saved in onCreateView, so call it only once the view exists, normally
        // from onCreateViewLazy.
        setContentView(inflater.inflate(layoutResID, rootLayout, false));
    }

    public void setContentView(View view) {
        // Releases the bindings of earlier content before binding the new view, so a second call
        // replaces the first.
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootLayout.removeAllViews();
        rootLayout.addView(view);
        contentView = view;
        unbinder = ButterKnife.bind(this, view);
    }

    public <T extends View> T findViewById(int id) {
        // Searches only the lazy content. It returns null until setContentView has run and again
        // after the view is destroyed.
        return contentView == null ? null : contentView.<T>findViewById(id);
    }
}
