/*
 * Banner view: a ViewPager with a row of dots laid over its bottom edge. setPages stores the
 * creator and the list, attaches the adapter, rebuilds the dots and jumps to item 0. When looping,
 * the adapter reports LOOP_ROUNDS times the list size, and realPosition maps every pager position
 * back to a list index. This keeps pages and dots right at any position. setCanLoop and
 * setcurrentitem turn list indexes back into pager positions in the middle round.
 */
package com.welvivex.views.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvivex.views.convenientbanner.holder.CBViewHolderCreator;
import com.welvivex.views.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a pager of pages made by a CBViewHolderCreator over a list of items, with a row of
 * page dots. With setCanLoop(true) it pages on past either end (the pager runs over many rounds
 * of the list, starting in the middle round).
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Rounds of the list a looping pager spans. */
    static final int LOOP_ROUNDS = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final ArrayList<ImageView> dots = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();
    /**
     * Never null, because setPages swaps a null list for an empty one.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<T> holderCreator;
    /**
     * Set by setPageIndicator. While it is null or has fewer than two entries, no dots are built
     * or updated.
     */
    private int[] indicatorIds;
    private boolean canLoop = true;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is a pager position, possibly in the hundreds, so it is reduced to a
                // list index first.
                showSelectedDot(realPosition(position));
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<T> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(adapter);
        buildDots();
        setcurrentitem(0);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        // Read before the switch, because the list index stays the same while the meaning of the
        // pager position changes. For example, with 4 items, position 602 is index 2, and after
        // looping is turned off it is page 2.
        int current = getCurrentItem();
        this.canLoop = canLoop;
        // getItemPosition returns POSITION_NONE, so every page view is rebuilt for the new count.
        adapter.notifyDataSetChanged();
        setcurrentitem(current);
        return this;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    /** Shows the page of the item at this position of the list. */
    public void setcurrentitem(int index) {
        if (datas.isEmpty()) {
            return;
        }
        // Out-of-range indexes are clamped: -3 gives 0, and 10 with four items gives 3.
        int real = Math.max(0, Math.min(datas.size() - 1, index));
        // With four items and looping, the start is 4 * (300 / 2) = 600, so index 2 goes to pager
        // position 602, and 602 % 4 is 2 again. A user would need about 150 full passes in one
        // direction to reach an end.
        int first = canLoop ? datas.size() * (LOOP_ROUNDS / 2) : 0;
        // false makes the pager jump without the slide animation.
        viewPager.setCurrentItem(first + real, false);
        // Called directly because the pager doesn't call onPageSelected when it already stood at
        // that position.
        showSelectedDot(real);
    }

    /** The position in the list of the page shown. */
    public int getCurrentItem() {
        return datas.isEmpty() ? 0 : realPosition(viewPager.getCurrentItem());
    }

    /** Drawables for the dots: [0] the other pages, [1] the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        this.indicatorIds = pageIndicatorIds;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // Reuses the FrameLayout params made in the constructor, so the 10dp margins stay and the
        // row stays on the bottom edge.
        LayoutParams lp = (LayoutParams) indicatorContainer.getLayoutParams();
        int horizontal;
        switch (align) {
            case ALIGN_PARENT_LEFT:
                horizontal = Gravity.LEFT;
                break;
            case ALIGN_PARENT_RIGHT:
                horizontal = Gravity.RIGHT;
                break;
            default:
                horizontal = Gravity.CENTER_HORIZONTAL;
                break;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicatorContainer.setLayoutParams(lp);
        return this;
    }

    private int realPosition(int pagerPosition) {
        // Pager positions are never negative, so % gives a value from 0 to size - 1.
        return datas.isEmpty() ? 0 : pagerPosition % datas.size();
    }

    private void buildDots() {
        indicatorContainer.removeAllViews();
        dots.clear();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        // Adds 3dp of padding on each side, so neighbouring dots sit 6dp apart.
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        // One dot per list item. Dots are rebuilt only by setPages and setPageIndicator.
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dots.add(dot);
            indicatorContainer.addView(dot);
        }
        // Highlights the current page at once instead of waiting for the next page change.
        showSelectedDot(getCurrentItem());
    }

    private void showSelectedDot(int real) {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping with 4 items gives 1200 pages. An empty list gives 0 either way.
            return canLoop ? datas.size() * LOOP_ROUNDS : datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page gets a new holder and a new view, and nothing is recycled; destroyItem
            // just removes the view.
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            int real = realPosition(position);
            holder.updateUI(container.getContext(), real, datas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // the page count changes with setCanLoop, so every page is made again
            return POSITION_NONE;
        }
    }
}
