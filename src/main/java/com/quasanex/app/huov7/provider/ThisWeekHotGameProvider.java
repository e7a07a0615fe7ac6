/*
 * Shows a titled strip of games that scrolls sideways, with a row of page dots under it.
 * onCreateViewHolder inflates item_recommend_game. The ViewHolder sets up a horizontal layout
 * manager, a snap helper and 8dp of left spacing once per holder. On each bind, onBindViewHolder
 * sets the title, picks a section index from it, gives the inner list a new ThisWeekHotGameAdapter
 * and rebuilds one dot per game. A scroll listener, installed while the dots are built, moves the
 * highlighted dot to whichever item the snap helper settles on.
 */
package com.quasanex.app.huov7.provider;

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
import com.quasanex.app.huov7.adapter.ThisWeekHotGameAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.util.StartSnapHelper;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

public class ThisWeekHotGameProvider extends ItemViewProvider<ThisWeekHotGameBean,ThisWeekHotGameProvider.ViewHolder>{
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_recommend_game, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ThisWeekHotGameBean bean) {
        viewHolder.tv_title_name.setText(bean.getTitle());
        String titleName = bean.getTitle();
        // The title picks the index passed to the adapter: the first literal gives 0, the second
        // 1, the third 2, and any other title gives -1. The title must not be null, since equals
        // is called on it.
        if (titleName.equals("本周热门")){
            viewHolder.bindGames(bean,0);
        }else if (titleName.equals("人气推荐")){
            viewHolder.bindGames(bean,1);
        }else if (titleName.equals("小编推荐")){
            viewHolder.bindGames(bean,2);
        }else {
            viewHolder.bindGames(bean,-1);
        }
        // The divider and the dots are made visible on every bind, whatever a recycled row had
        // before.
        viewHolder.view_divider.setVisibility(View.VISIBLE);
        viewHolder.ll_indicators.setVisibility(View.VISIBLE);
        // One dot per entry in getWeekHotGameBean(): a bean with 4 games gets 4 dots.
        viewHolder.createIndicators(viewHolder.ll_indicators,bean.getWeekHotGameBean().size());
    }

    /**
     * Holds per-row scroll state (the layout manager, the snap helper and the dot list) that the
     * listener in createIndicators reads. The constructor must set these up before
     * createIndicators runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.wangle.dongyoudi.R.id.view_divider)
        View view_divider;
        @BindView(com.wangle.dongyoudi.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;
        @BindView(com.wangle.dongyoudi.R.id.ll_indicators)
        LinearLayout ll_indicators;
        private LinearLayoutManager layoutManager;
        private StartSnapHelper snapHelper;
        private ArrayList<ImageView> indicatorViews = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This setup runs in the constructor, not on bind, so a recycled row keeps one layout
            // manager, one snap helper and one decoration instead of gaining another each time.
            layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            snapHelper = new StartSnapHelper();
            // The scroll listener later calls findSnapView on this helper to learn which item the
            // strip has settled on.
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item gets 8dp of space on its left, converted to pixels for the
                    // screen's density.
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(),8);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }

        void bindGames(ThisWeekHotGameBean bean,int position){
            // Turning nested scrolling off keeps the inner horizontal list out of the parent's
            // nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            // A new adapter is created on every bind, so a recycled strip shows the current bean's
            // games and section index.
            ThisWeekHotGameAdapter thisWeekHotGameAdapter = new ThisWeekHotGameAdapter(bean,position);
            recyclerView.setAdapter(thisWeekHotGameAdapter);
        }
        void createIndicators(LinearLayout llIndicators, int size) {

            // Old dots are removed from both the layout and the list, so a recycled row does not
            // keep the previous bean's dots or leave the list out of step with the layout.
            llIndicators.removeAllViews();
            indicatorViews.clear();
            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(llIndicators.getContext());
                // Only the first dot starts highlighted, and a size of 0 leaves the container
                // empty. The padding of 5 on each side is in pixels, not dp.
                if (i == 0) {
                    //第一个设置为选中状态
                    iv.setPadding(5, 0, 5, 0);
                    iv.setImageResource(R.drawable.main_game_focus_indicator);
                } else {
                    //其余设置为未选中状态
                    iv.setPadding(5, 0, 5, 0);
                    iv.setImageResource(R.drawable.main_game_default_indicator);
                }
                indicatorViews.add(iv);
                //添加指示器到ll_indicator上
                llIndicators.addView(iv);
            }
            // setOnScrollListener holds a single listener, so each rebind replaces the previous
            // one rather than adding another.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // The dots are updated only once scrolling has stopped and the snapped item is
                    // final.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        //取得吸附对齐的item的view
                        View view = snapHelper.findSnapView(layoutManager);
                        // The snapped view's adapter position is used directly as the dot index,
                        // so this relies on every adapter position having a dot at the same index.
                        int curPosition = recyclerView.getChildAdapterPosition(view);
                        // When there is no snapped view, or it has no adapter position yet, the
                        // dots are left as they are.
                        if (curPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The loop ends with the snapped dot focused and every other dot default:
                        // with 3 dots and curPosition 2, the result is default, default, focus.
                        for (int i = 0; i < indicatorViews.size(); i++) {
                            indicatorViews.get(curPosition).setImageResource(R.drawable.main_game_focus_indicator);
                            if (curPosition != i) {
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
