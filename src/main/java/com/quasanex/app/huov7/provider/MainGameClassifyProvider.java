/*
 * Renders a titled section that lists game categories in a four-column grid. Each bind sets a
 * fixed title and builds a fresh MainGameClassifyAdapter from the bound item's list. It also
 * passes the adapter whatever list setGameClassifies last stored on the provider, which stays null
 * if that setter was never called. MyItemDecoration spaces the grid cells so that gaps come out
 * even.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainGameClassifyAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MainGameClassifyProvider extends ItemViewProvider<MainBottomGameClassifyBean, MainGameClassifyProvider.ViewHolder> {

    /**
     * Stored by setGameClassifies and read at each bind; one value serves every holder of this
     * provider.
     */
    private List<GameClassifyListModel.GameClassify> gameClassifies;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_game,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainBottomGameClassifyBean item) {
        holder.tv_title_name.setText("热门分类");
        holder.bindGameClassifies(item.getGameclassifyList());
    }

    public void setGameClassifies(List<GameClassifyListModel.GameClassify> gameClassifies){
        this.gameClassifies = gameClassifies;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.wangle.dongyoudi.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Four columns, matching the spanCount given to the decoration; the two must change
            // together or the offsets will not line up with the columns.
            recyclerView.setLayoutManager(new MyGridLayoutManager(itemView.getContext(), 4));
            // The spacing is 10 dp converted to pixels for this context.
            recyclerView.addItemDecoration(new MyItemDecoration(BaseAppUtil.dpToPx(itemView.getContext(), 10), 4));
        }

        public void bindGameClassifies(List<GameClassifyListModel.GameClassify> gameClassifies) {
            MainGameClassifyAdapter adapter = new MainGameClassifyAdapter(gameClassifies);
            adapter.setGameClassifies(MainGameClassifyProvider.this.gameClassifies);
            recyclerView.setAdapter(adapter);
        }
    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private int spanCount;

        public MyItemDecoration(int spacing, int spanCount) {
            super();
            this.spacing = spacing;
            this.spanCount = spanCount;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            //这里 position是你当前recyclerview的position
            int position = parent.getChildAdapterPosition(view);
            //这里spanCount是列数
            int column = position % spanCount;
            // Each cell gets the same total side inset, (spacing*(spanCount+1))/spanCount, split
            // so each gap between columns equals spacing. With spacing 10 and 4 columns that share
            // is 12, and the columns get left/right 10/2, 8/4, 6/6 and 4/8. That gives 10 at the
            // left edge and in each gap, and 8 at the right edge because of integer division.
            outRect.left = spacing * (column + 1) - column * ((spacing * (spanCount + 1)) / spanCount);
            outRect.right = ((spacing * (spanCount + 1)) / spanCount) * (column + 1) - spacing * (column + 1);
            // Cells past the first row, position 4 onward with 4 columns, get spacing above; the
            // first row gets none.
            if (position >= spanCount) {
                //如果不是第一行
                outRect.top = spacing;
            }
        }
    }

}
