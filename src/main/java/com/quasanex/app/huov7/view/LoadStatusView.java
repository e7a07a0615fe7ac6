/*
 * Keeps exactly one child visible: the content view, a loading view or a failure view. The content
 * child is whatever child the layout XML supplied; it is captured in onFinishInflate together with
 * its layout params, which are then used for all three states. Tapping refresh in the failure view
 * calls the listener and switches to loading. Only showContent does nothing when its state is
 * already current.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasanex.app.huov7.R;

public class LoadStatusView extends FrameLayout implements View.OnClickListener {
    private int status = 0;//-1失败,0加载中，1加载成功
    /**
     * removeAllViews detaches it, and this field keeps it so showContent can add it back.
     */
    private View contentView;
    private OnLoadRefreshListener refreshListener;
    /**
     * Shared by all three states. If no content child supplied params, it defaults to match_parent
     * in both directions.
     */
    private ViewGroup.LayoutParams contentLayoutParams;
    private View loadingView;
    private View failView;

    public LoadStatusView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Both status views are inflated without being attached and are only added when their
        // state is shown.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.include_load_loading, this, false);

        failView = LayoutInflater.from(getContext()).inflate(R.layout.include_load_fail, this, false);
        View refreshTv = failView.findViewById(R.id.refresh);
        refreshTv.setOnClickListener(this);
    }

    /**
     * 展示失败
     */
    public void showFail() {
        this.status = -1;
        // All children are removed first, so only the failure view remains.
        removeAllViews();
        addView(failView, contentLayoutParams);
    }

    /**
     * 展示加载中
     */
    public void showLoading() {
        this.status = 0;
        removeAllViews();
        addView(loadingView, contentLayoutParams);
    }

    /**
     * 展示加载内容
     */
    public void showContent() {
        // status starts at 0, so the first showContent, the one from onFinishInflate, always runs.
        if (this.status == 1) {
            return;
        }
        this.status = 1;
        removeAllViews();
        // With no content child, showing content leaves the view empty.
        if (null != contentView) {
            addView(contentView, contentLayoutParams);
        }
    }

    /**
     * 获取显示状态
     *
     * @return 返回当前显示状态
     */
    public int getCurrentStatus() {
        return this.status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh:
                if (null != refreshListener) {
                    refreshListener.onRefresh();
                    // A tap does nothing unless a listener is set. Loading appears after onRefresh
                    // returns, and it stays until showContent or showFail is called.
                    showLoading();
                }
                break;
            default:
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If the layout has several children, the last one becomes the content. Example: with
        // children A and B, contentView is B.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View childView = getChildAt(i);
            if (childView == loadingView || childView == failView) {
                continue;
            } else {
                this.contentView = getChildAt(i);//初始化内容区域
                this.contentLayoutParams = this.contentView.getLayoutParams();
            }
        }
        if (null == contentLayoutParams) {
            contentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Shows the content and sets status to 1. The removeAllViews inside also drops every XML
        // child except the chosen content view.
        showContent();
    }


    /**
     * 重新加载监听器
     */
    public interface OnLoadRefreshListener {
        /**
         * 重新加载数据
         */
        void onRefresh();
    }

    /**
     * 设置重新加载监听器
     *
     * @param listener
     */
    public void setOnLoadRefreshListener(OnLoadRefreshListener listener) {
        this.refreshListener = listener;
    }
}
