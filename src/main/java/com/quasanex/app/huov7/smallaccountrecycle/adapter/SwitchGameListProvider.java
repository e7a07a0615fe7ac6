/*
 * Binds one game entry of a multi-type list into a row with icon, name, rating, score count, a
 * joined genre line and a horizontal strip of category tags. Each holder builds its own horizontal
 * layout manager once, when it is created. Every bind then gives the strip a fresh adapter over
 * the filtered categories. Tapping a row opens the exchange screen with the bound bean and the
 * fromPage value, which is read at click time, so calling setFromPage after binding still takes
 * effect.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.Game_type;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.Exchange_Game_Activity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.SmoothScrollLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

import per.wsj.library.AndRatingBar;

public class SwitchGameListProvider extends ItemViewProvider<SwitchGameListBean, SwitchGameListProvider.ViewHolder> {

    /**
     * Used for the row click navigation and for the layout manager each holder creates.
     */
    private Context context;
    /**
     * Origin label passed on to the exchange screen; stays an empty string until setFromPage is
     * called.
     */
    String fromPage = "";
    public SwitchGameListProvider(Context context){
        this.context=context;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }


    @NonNull
    @Override
    protected SwitchGameListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_switch_game_list, parent, false);
        return new SwitchGameListProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SwitchGameListBean switchGameListBean) {
        // The listener is set again on every bind, so a recycled row launches with the bean bound
        // now, not with one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exchange_Game_Activity.start(context,switchGameListBean,fromPage);

            }
        });
        //游戏图标
        GlideUtils.loadImage(holder.iv_head_pic,switchGameListBean.getIcon(), R.mipmap.default_icon_2, 1.0f);
        //评分人数
        if(switchGameListBean.getScoredCount() == 0){
            holder.tv_score_count.setText("暂无评分");
        }else {
            // Non-zero counts go through CommonUtil.formatCountW before the rating suffix is
            // appended.
            holder.tv_score_count.setText(CommonUtil.formatCountW(switchGameListBean.getScoredCount()) + "评分");
        }
        //游戏名
        holder.tv_name.setText(switchGameListBean.getGameName());
        //游戏评分
        holder.rating_score.setRating(Float.parseFloat(switchGameListBean.getScore()) / 2);//这里一定要除以2
        holder.tv_graded.setText(""+switchGameListBean.getScore());
        //游戏类型
        String gameTypeTv = "";
        // Genres are joined with a middle dot between entries and none after the last, so
        // ["RPG","Card"] gives "RPG·Card"; a null or empty list leaves the text empty.
        if (switchGameListBean.getGameTypeList() != null && switchGameListBean.getGameTypeList().size() != 0){
            for (int i = 0; i < switchGameListBean.getGameTypeList().size(); i++){
                if (i < (switchGameListBean.getGameTypeList().size() - 1)){
                    gameTypeTv += switchGameListBean.getGameTypeList().get(i) + "·";
                } else {
                    gameTypeTv += switchGameListBean.getGameTypeList().get(i);
                }
            }
        }

        // The player count is added after two spaces in every case, so with no genres the text
        // begins with those spaces.
        gameTypeTv = gameTypeTv + "  " + CommonUtil.formatCountW(switchGameListBean.getPlayerCount()) + "人在玩";

        holder.tv_type.setText(gameTypeTv);

        //      游戏分类的数据
        if(switchGameListBean.getType()!=null&&switchGameListBean.getType().size()!=0){
            // Keeps only categories whose listorder is 5, 4 or 1, in their original order; for
            // orders 5, 2, 1 the first and third are kept.
            ArrayList<Game_type> typeList = new ArrayList<>();
                for(int i=0;i<switchGameListBean.getType().size();i++){
                    if(switchGameListBean.getType().get(i).getListorder()==5){
                        typeList.add(switchGameListBean.getType().get(i));
                    }else if(switchGameListBean.getType().get(i).getListorder()==4){
                        typeList.add(switchGameListBean.getType().get(i));
                    }else if(switchGameListBean.getType().get(i).getListorder()==1){
                        typeList.add(switchGameListBean.getType().get(i));
                    }
                }
            Log.e("FeedBacklistProvider", "游戏类型003: "+typeList.toString() );
            // The adapter is built from the itemView's context, and a new one replaces the strip's
            // adapter on each bind that has categories.
            GameTypeAdapter adapter_a = new GameTypeAdapter(holder.itemView.getContext(), typeList);
            holder.rl_list.setAdapter(adapter_a);
        }
    }

    /**
     * Inner rather than static, so the constructor can reach the provider's context for the layout
     * manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Home_MyRecyclerView rl_list;
        TextView tv_name;
        TextView tv_type;
        TextView tv_graded;
        AndRatingBar rating_score;
        TextView tv_score_count;
        ImageView iv_head_pic;

        ViewHolder(View itemView) {
            super(itemView);
            rating_score = itemView.findViewById(com.wangle.dongyoudi.R.id.rating_score);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_graded = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_graded);
            tv_score_count = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_score_count);
            iv_head_pic = itemView.findViewById(R.id.iv_head_pic);
            rl_list = itemView.findViewById(R.id.rl_list);
            // Set once per holder; the category strip scrolls horizontally.
            SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(context);
            smoothScrollLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_list.setLayoutManager(smoothScrollLayoutManager);
        }
    }
}
