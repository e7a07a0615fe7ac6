/*
 * WebView that, on API levels 21 and 22, is built with a context created from an empty
 * Configuration instead of the caller's context. It also enables an attached SwipeRefreshLayout
 * only while the page is scrolled to the top. All four constructors pass their context through
 * createFixedContext.
 */
package com.quasanex.app.huov7.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class LollipopFixedWebView extends WebView {

	private SwipeRefreshLayout swipeRefreshLayout;

	public LollipopFixedWebView(Context context) {
		super(createFixedContext(context));
	}

	public static Context createFixedContext(Context context){
		if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
			// On any other API level the caller's context is returned unchanged.
			Context ctx = context.createConfigurationContext(new Configuration());
			return ctx;
		}
		return context;
	}

	public LollipopFixedWebView(Context context, AttributeSet attrs) {
		super(createFixedContext(context), attrs);
	}

	public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
		super(createFixedContext(context), attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(createFixedContext(context), attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Without a layout set, scroll changes do nothing extra. The enabled state is only updated
		// on scroll changes, so it is unchanged until the first scroll.
		if(swipeRefreshLayout!=null) {
			// Refresh is enabled only at the top, so a downward drag in the middle of the page
			// scrolls the page instead of refreshing.
			if (getScrollY() == 0) {
				swipeRefreshLayout.setEnabled(true);
			} else {
				swipeRefreshLayout.setEnabled(false);
			}
		}
	}

    /**
     * Passing null stops the refresh toggling on scroll.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout){
        this.swipeRefreshLayout = swipeRefreshLayout;
	}
}
