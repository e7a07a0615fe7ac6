/*
 * Renders one home-feed section: a title over a three-column game grid that pages through the
 * section's games six at a time. onBindViewHolder passes the bean's list and type id to
 * bindExchangeButton. While more than six games remain, that method shows six and arms a "swap
 * batch" button; a tap spins the refresh icon, drops the shown six and calls bindExchangeButton
 * again. Once six or fewer remain, the button instead opens the game hall at the tab matching the
 * type id, found in the list given to setClassifies.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainGameGridAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.ClassifyGameBean;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainGameGridBean;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.game.sdk.log.L;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MainGameGridProvider extends ItemViewProvider<MainGameGridBean,MainGameGridProvider.ViewHolder> {
    /**
     * This is the category list searched by the hall button's click handler. It must be set before
     * that button is tapped, since the handler iterates it directly.
     */
    private List<GameClassifyListModel.GameClassify> classifies;

    public void setClassifies(List<GameClassifyListModel.GameClassify> classifies) {
        this.classifies = classifies;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recommend_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MainGameGridBean item) {
        holder.tv_title_name.setText(item.getTitle());

        bindExchangeButton(holder,item.getList(),item.getTypeId());
    }

    /**
     * Worked paging example: a list of 14 shows items 0–5 with the swap button. The first tap
     * removes six, leaving 8, which again shows six. A second tap leaves 2, which are shown in
     * full with the hall button. A list of exactly six takes the else branch, so no swap is
     * offered.
     */
    final void bindExchangeButton(@NonNull final ViewHolder holder, final List<ClassifyGameBean> list, final String typeId){
        if(list.size() > 6){
            List<ClassifyGameBean> exClassifyList = new ArrayList<>();
            exClassifyList.add(list.get(0));
            exClassifyList.add(list.get(1));
            exClassifyList.add(list.get(2));
            exClassifyList.add(list.get(3));
            exClassifyList.add(list.get(4));
            exClassifyList.add(list.get(5));

            holder.updateAdapter(exClassifyList);
            holder.ll_exchange_container.setVisibility(View.VISIBLE);
            holder.iv_refresh.setVisibility(View.VISIBLE);

            holder.tv_exchange.setText("换一批");
            holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rotates the icon half a turn about its centre over 200 ms. With a repeat
                    // count of 1 it plays twice before onAnimationEnd fires, and fill-after keeps
                    // the final angle.
                    RotateAnimation rotateAnim=new RotateAnimation(0,180, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                    rotateAnim.setFillAfter(true);
                    rotateAnim.setDuration(200L);
                    // 设置动画播放完毕后，重复播放的次数，-1为无限重复
                    rotateAnim.setRepeatCount(1);
                    rotateAnim.setInterpolator(new LinearInterpolator());

                    rotateAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            L.debug("dev","re==logtest===onAnimationStart==");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            L.debug("dev","re==logtest===onAnimationEnd==");
                            // Removes from the list passed in, not a copy, so the shorter list is
                            // what the recursive call receives. The size check above ensured more
                            // than six elements when this handler was set up.
                            for(int i=0; i<6; i++){
                                list.remove(0);
                            }
                            // Rebinding replaces this click listener and either shows the next six
                            // or switches to the hall button.
                            bindExchangeButton(holder,list,typeId);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            L.debug("dev","re==logtest===onAnimationRepeat==");
                        }
                    });

                    holder.iv_refresh.startAnimation(rotateAnim);
                }
            });
        }else {

            // With six or fewer games, all are shown and the refresh icon is hidden;
            // clearAnimation drops any angle left over by fill-after.
            holder.updateAdapter(list);
            holder.ll_exchange_container.setVisibility(View.VISIBLE);
            // 动画停止
            holder.iv_refresh.clearAnimation();
            holder.iv_refresh.setVisibility(View.GONE);
            holder.tv_exchange.setText("前往游戏大厅查看更多 >");
            holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no category matches typeId, position stays 0 and the hall opens at 1, the
                    // same as a match at index 0. A match at index i opens at i + 1.
                    int position = 0;
                    for(int i=0; i<classifies.size(); i++){
                        if(classifies.get(i).getTypeid().equals(typeId)){
                            position = i;
                            break;
                        }
                    }
                    CommentFragmentActivity.start(v.getContext(), 0, ++position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.wangle.dongyoudi.R.id.tv_title_name)
        TextView tv_title_name;

        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;

        @BindView(R.id.ll_exchange_container)
        View ll_exchange_container;

        @BindView(R.id.tv_exchange)
        TextView tv_exchange;

        @BindView(com.wangle.dongyoudi.R.id.iv_refresh)
        ImageView iv_refresh;

        /**
         * Created lazily by updateAdapter and kept for the holder's life, so rebinding a recycled
         * row only swaps the data.
         */
        MainGameGridAdapter adapter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            recyclerView.setLayoutManager(new MyGridLayoutManager(itemView.getContext(),3));
            // The layout manager and decoration are set once per holder here. Adding the
            // decoration in onBind would stack another copy on every rebind and widen the gaps.
            recyclerView.addItemDecoration(new MyItemDecoration(BaseAppUtil.dpToPx(itemView.getContext(),1.0f),3));
        }

        public void updateAdapter(List<ClassifyGameBean> list){
            if(adapter == null){
                adapter = new MainGameGridAdapter(list);
                recyclerView.setAdapter(adapter);
            }else {
                adapter.setData(list);
            }
        }
    }

    /**
     * Spaces grid cells so each column gives up the same width and inner and outer gaps match
     * spacing.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration{

        private int spacing;

        private int spanCount;

        public MyItemDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // view的position
            int itemPosition = parent.getChildAdapterPosition(view);
            // Example with spacing 3 and 3 columns: allSpace is 12 and everySpace 4. Column 0 gets
            // left 3, right 1; column 1 left 2, right 2; column 2 left 1, right 3. Each cell gives
            // up 4, both inner gaps are 3, and both edges are 3.
            int allSpace = (spanCount + 1) * spacing;
            // Integer division truncates. With spacing 1, everySpace is 1 and the right edge comes
            // out 0.
            int everySpace = allSpace/spanCount;
            int column = itemPosition % spanCount;
            outRect.left = spacing*(column+1)-everySpace*column;
            outRect.right =everySpace*(column+1)-spacing*(column+1);
            //第一行不要头部间距
            if (itemPosition >= spanCount) {
                // Rows after the first get a 10 dp top margin; positions below spanCount, the
                // first row, get none.
                outRect.top = BaseAppUtil.dpToPx(parent.getContext(),10.0f);
            }
        }
    }
}
