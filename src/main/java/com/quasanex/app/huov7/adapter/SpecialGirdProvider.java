/*
 * Renders one section of a multi-type list: a title, a horizontally scrolling row of games and a
 * row of dot indicators under it. The ViewHolder constructor sets up the horizontal layout
 * manager, a StartSnapHelper and an 8dp item gap once per holder. onBindViewHolder sets the title,
 * installs a fresh MainSpecialGirdAdapter for the bean and rebuilds the dots for the bean's list
 * size. The scroll listener installed by setIndicators shares the holder's layoutManager,
 * snapHelper and indicatorViews to move the focused dot when scrolling stops.
 */
package com.quasanex.app.huov7.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.util.StartSnapHelper;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialGirdProvider extends ItemViewProvider<SpecialGirdGameBean, SpecialGirdProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the outer RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull SpecialGirdGameBean popularGameBean) {
        holder.tv_title_name.setText(popularGameBean.getTitle());
        // A new inner adapter is set on every bind, so a recycled holder shows the new bean's
        // games instead of the previous section's.
        holder.bindGames(popularGameBean);
        holder.view_divider.setVisibility(View.VISIBLE);
        holder.ll_indicators.setVisibility(View.VISIBLE);
        // One dot is made per element of getSpecialGirdGameBean(): a list of 3 gives dots 0, 1 and
        // 2, with dot 0 focused.
        holder.setIndicators(holder.ll_indicators, popularGameBean.getSpecialGirdGameBean().size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;
        @BindView(com.wangle.dongyoudi.R.id.view_divider)
        View view_divider;
        @BindView(com.wangle.dongyoudi.R.id.ll_indicators)
        LinearLayout ll_indicators;
        /**
         * Created once per holder and read later by the scroll listener to find the snapped child.
         */
        private LinearLayoutManager layoutManager;
        private StartSnapHelper snapHelper;
        /**
         * Dot images in display order; the listener indexes this list with the snapped child's
         * adapter position.
         */
        private ArrayList<ImageView> indicatorViews = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Layout manager, snap helper and decoration are set here and not on bind; adding the
            // decoration on each bind would stack the gaps.
            layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            // Every child, including the first, gets an 8dp left offset, so the row also starts
            // 8dp in from its edge.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    //水平滑动间隔
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(), 8.0F);
                }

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

        void bindGames(SpecialGirdGameBean popularGameBean) {
            // Turns off nested scrolling so this row does not share its scroll with the enclosing
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(
                    new MainSpecialGirdAdapter(popularGameBean));
        }


        void setIndicators(final LinearLayout ll_indicators, int items) {
            // Clearing both the layout and the list keeps them in step when a recycled holder is
            // rebound; without this the old dots would stay next to the new ones.
            ll_indicators.removeAllViews();
            indicatorViews.clear();
            for (int i = 0; i < items; i++) {
                ImageView imageView = new ImageView(ll_indicators.getContext());
                // These padding values are raw pixels, 5 on each side, not dp.
                imageView.setPadding(5,0,5,0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.main_game_focus_indicator);
                } else {
                    imageView.setImageResource(R.drawable.main_game_default_indicator);
                }
                indicatorViews.add(imageView);
                ll_indicators.addView(imageView);
            }
            // setOnScrollListener replaces the previous listener, so each bind leaves exactly one
            // listener reading the current indicatorViews.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Only when scrolling stops, the adapter position of the snap view is used as
                    // the focused dot and every other dot is reset; with 4 dots and position 2,
                    // dot 2 shows the focus image and dots 0, 1 and 3 show the default.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int position = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                        for (int i = 0; i < indicatorViews.size(); i++) {
                            indicatorViews.get(position).setImageResource(R.drawable.main_game_focus_indicator);
                            if (position != i) {
                                indicatorViews.get(i).setImageResource(R.drawable.main_game_default_indicator);
                            }
                        }
                    }


                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }


    }

}
