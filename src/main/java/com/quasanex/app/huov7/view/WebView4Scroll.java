/*
 * Lets a surrounding SwipeRefreshLayout respond only while the web page is scrolled to its very
 * top, by enabling or disabling that layout after every scroll change.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebView4Scroll extends WebView{
	private SwipeRefreshLayout refreshLayout;
	
	public void setSwipeRefreshLayout(SwipeRefreshLayout l){
		refreshLayout=l;
	}
	
	public WebView4Scroll(Context context) {
		super(context);
		
	}
	
	public WebView4Scroll(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	public WebView4Scroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// If no layout has been set through setSwipeRefreshLayout, scrolling changes nothing.
		if(refreshLayout!=null){
			if(getScrollY()==0){
				refreshLayout.setEnabled(true);
			}else{
				refreshLayout.setEnabled(false);
			}
		}
	}
}
