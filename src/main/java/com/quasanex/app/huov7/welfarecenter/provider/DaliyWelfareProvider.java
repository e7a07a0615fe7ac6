/*
 * Renders the daily-welfare card in a multitype list: a fixed title, a horizontal snapping
 * RecyclerView filled by a DaliyWelfareMiddleAdapter built from the bean, and a row of dot
 * indicators. The ViewHolder builds its layout manager, StartSnapHelper and spacing decoration
 * once in its constructor. Each bind swaps in a fresh adapter and, when the bean's list has more
 * than one entry, rebuilds the dots. When horizontal scrolling comes to rest, a scroll listener
 * asks the snap helper for the snapped child and moves the highlighted dot to that child's adapter
 * position.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.StartSnapHelper;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.DaliyWelfareBean;
import com.game.sdk.log.L;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

public class DaliyWelfareProvider extends ItemViewProvider<DaliyWelfareBean, DaliyWelfareProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_daliy_welfare, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull DaliyWelfareBean daliyWelfareBean) {
        L.d("福利中心数据分发-每日福利：" + daliyWelfareBean.toString());
        viewHolder.titleView.setText("今日福利提醒");
        viewHolder.bindRecommendGames(daliyWelfareBean);
        // With a list of 3 the row is shown with three dots; with 1 or 0 entries the row is hidden
        // and buildIndicators is not called.
        if (daliyWelfareBean.getList().size() > 1) {
            viewHolder.indicatorLayout.setVisibility(View.VISIBLE);
            viewHolder.buildIndicators(viewHolder.indicatorLayout, daliyWelfareBean.getList().size());
        } else {
            viewHolder.indicatorLayout.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView recommendList;
        private LinearLayoutManager layoutManager;
        LinearLayout indicatorLayout;

        /**
         * Dot views in display order, so index i lines up with adapter position i when the scroll
         * listener picks the focused dot.
         */
        private ArrayList<ImageView> indicatorList = new ArrayList<>();

        /**
         * Kept as a field because the scroll listener installed in buildIndicators queries it for
         * the snapped view.
         */
        private StartSnapHelper snapHelper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_title_name);
            recommendList = itemView.findViewById(R.id.recyclerView_recommend_game);
            indicatorLayout = itemView.findViewById(com.wangle.dongyoudi.R.id.ll_indicators);

            // Stored in a field because findSnapView needs the same layout manager that drives the
            // list.
            layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendList.setLayoutManager(layoutManager);

            // Attached once per holder, since the holder and its RecyclerView are created together
            // and bind only replaces the adapter.
            snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(recommendList);

            // Added in the constructor rather than in bind, so rebinding a recycled holder does
            // not stack extra 8dp insets; every child, the first included, gets the left gap.
            recommendList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(), 8);
                }

                // Both draw hooks only delegate to the base class, so this decoration paints
                // nothing and only supplies offsets.
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }

        void bindRecommendGames(DaliyWelfareBean bean) {
            recommendList.setNestedScrollingEnabled(false);
            // A new adapter per bind makes the list show the bean just passed in, not one from an
            // earlier bind of this recycled holder.
            DaliyWelfareMiddleAdapter middleAdapter = new DaliyWelfareMiddleAdapter(bean);
            recommendList.setAdapter(middleAdapter);
        }

        /**
         * Clears the layout and the list first, so a recycled holder gets exactly count dots
         * instead of adding to old ones; dot 0 starts focused and the padding is 5 raw pixels per
         * side.
         */
        void buildIndicators(LinearLayout indicatorLayout, int count) {
            ImageView imageView;
            indicatorLayout.removeAllViews();
            indicatorList.clear();
            for (int i = 0; i < count; i++) {
                imageView = new ImageView(indicatorLayout.getContext());
                imageView.setPadding(5, 0, 5, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.welfare_center_focus_indicator);
                } else {
                    imageView.setImageResource(R.drawable.welfare_center_indicator);
                }
                indicatorList.add(imageView);
                indicatorLayout.addView(imageView);
            }

            // setOnScrollListener keeps a single listener, so each call replaces the one from an
            // earlier bind instead of adding another.
            recommendList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Acts only once scrolling is idle, after snapping has settled; if the snapped
                    // child is at adapter position 2 of 3, dot 2 gets the focus image and dots 0
                    // and 1 get the plain one.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View snapView = snapHelper.findSnapView(layoutManager);
                        int finalPosition = recyclerView.getChildAdapterPosition(snapView);
                        for (int i = 0; i < indicatorList.size(); i++) {
                            indicatorList.get(finalPosition).setImageResource(R.drawable.welfare_center_focus_indicator);
                            if (finalPosition != i) {
                                indicatorList.get(i).setImageResource(R.drawable.welfare_center_indicator);
                            }
                        }
                    }
                }
            });
        }
    }

}
