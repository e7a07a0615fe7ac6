/*
 * Turns a horizontal ViewPager into a vertical one in two ways: it swaps touch coordinates before
 * the pager sees them, and it uses a page transformer that cancels the sideways slide and moves
 * pages up and down instead. Paging stays off until setCanScroll(true) is called. While it is off,
 * both touch handlers return false and consume nothing.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

	// 设置是否允许竖向滑动，true允许，false反之
	private boolean scrollEnabled = false;

	public VerticalViewPager(Context context) {
		super(context);
		initPager();
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPager();
	}

	// 交换触摸事件的X、Y坐标（按宽高比例换算）
	private MotionEvent swapEventAxes(MotionEvent event) {
		final float width = getWidth();
		final float height = getHeight();
		final float x = event.getX();
		final float y = event.getY();

		// Each axis is rescaled to the other axis's length, so the swap is its own inverse. On a
		// 1080×1920 view, a touch at (1080, 0) becomes (0, 1920), and swapping again gives (1080,
		// 0) back.
		final float swappedX = y / height * width;

		final float dY = x / width * height;
		event.setLocation(swappedX, dY);
		return event;
	}

	/**
	 * 设置动画
	 */
	private void initPager() {
		setPageTransformer(true, new VerticalPageTransformer());
		// The majority of the page transformation logic is handled by the
		// PageTransformer
		// class
		setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	private class VerticalPageTransformer implements PageTransformer {
		@Override
		public void transformPage(View view, float position) {
			if (position < -1) {
				view.setAlpha(0f);
			} else if (position <= 1) {
				view.setAlpha(1f);
				// Counteract the default slide transition
				view.setTranslationX(view.getWidth() * -position);
				// set Y position to swipe in from top
				float yPosition = position * view.getHeight();
				view.setTranslationY(yPosition);
			} else {
				view.setAlpha(0f);
			}
		}
	}

	// 控制竖向滑动的打开或关闭
	public void setCanScroll(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollEnabled) {
			try {
				boolean intercepted = super.onInterceptTouchEvent(swapEventAxes(ev));
				swapEventAxes(ev); // return touch coordinates to original
									// reference frame for any child views
				return intercepted;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollEnabled) {
			// A vertical finger drag arrives at the pager as a horizontal one, which drives its
			// normal paging.
			return super.onTouchEvent(swapEventAxes(ev));
		}
		return false;

	}

}
