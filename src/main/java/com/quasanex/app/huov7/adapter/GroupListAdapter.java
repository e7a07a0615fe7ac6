/*
 * Lists games under headers: each TodayStartServerGroup supplies a header text and a list of
 * StartServerGame children, and both are read straight from the shared groups list each time a row
 * binds. Group and child counts treat a null list as zero. Child rows show icon, name, up to two
 * category tags, server name and a remind label whose state comes from isOpen and isRemind. Taps
 * on that label go to the OnRemindListener set through setOnRemindListener, and taps on the row
 * open the game detail screen.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quasanex.app.huov7.model.StartServerGame;
import com.quasanex.app.huov7.model.TodayStartServerGroup;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.wangle.dongyoudi.R;

import java.util.List;

public class GroupListAdapter extends GroupedRecyclerViewAdapter {
    private List<TodayStartServerGroup> groups;
    OnRemindListener remindListener;
    public GroupListAdapter(Context context, List<TodayStartServerGroup> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int c() {
        // A null list yields 0 rather than a NullPointerException.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int d(int groupPosition) {
        List<StartServerGame> startServerGames = groups.get(groupPosition).getChildGames();
        // A group whose getChildGames is null counts as having 0 children.
        return startServerGames == null ? 0 : startServerGames.size();
    }

    @Override
    public boolean k(int groupPosition) {
        // Every group has a header (l) and no group has a footer (k).
        return false;
    }

    @Override
    public boolean l(int groupPosition) {
        return true;
    }

    @Override
    public int e(int groupPosition) {
        // Footer layout: none, since no group has a footer.
        return 0;
    }

    @Override
    public int h(int groupPosition) {
        return com.quasanex.app.huov7.R.layout.item_today_startserver_head_layout;
    }

    @Override
    public int c(int childPosition) {
        return com.quasanex.app.huov7.R.layout.item_startserver_child_layout;
    }

    @Override
    public void b(final BaseViewHolder holder, int groupPosition) {
        // The header row binds only the group's getHeader() value against tv_time_category.
        final TodayStartServerGroup group = groups.get(groupPosition);
        holder.a(com.quasanex.app.huov7.R.id.tv_time_category,group.getHeader());
    }

    @Override
    public void a(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void a(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // getChildGames is used without a null check; d reports 0 children for a null list, so no
        // child position is bound for such a group.
        final StartServerGame startServerGame= groups.get(groupPosition).getChildGames().get(childPosition);
        // The unqualified R in this file is the imported com.wangle.dongyoudi.R, while the other
        // ids and layouts are fully qualified with the app's R.
        ImageView ivIcon = (ImageView) holder.a(R.id.riv_game_icon);
        GlideUtils.loadImage(ivIcon, startServerGame.getIcon(), com.quasanex.app.huov7.R.mipmap.default_icon_2);

        holder.a(R.id.tv_game_name,startServerGame.getGameName());
        // Removes both tags from the game's own list, so a later rebind finds them already gone.
        // At most the first two remaining tags are shown, joined by a middle dot, for example
        // "RPG·Card". With no tags left the text is cleared.
        List<String> categoryList = startServerGame.getGameClassifyList();
        // Reset first so a recycled holder does not keep the previous game's tags when this game
        // has none.
        holder.a(com.quasanex.app.huov7.R.id.tv_type_name, "");
        // Requires getGameClassifyList to return a non-null list.
        if(categoryList.size()>0) {
            if(categoryList.contains("满V"))
                categoryList.remove("满V");
            if(categoryList.contains("GM游戏"))
                categoryList.remove("GM游戏");
            if(categoryList.size()>0) {
                if (categoryList.size() == 1) {
                    holder.a(com.quasanex.app.huov7.R.id.tv_type_name, categoryList.get(0));
                } else {
                    holder.a(com.quasanex.app.huov7.R.id.tv_type_name, categoryList.get(0) + "·" + categoryList.get(1));
                }
            }
        }
        holder.a(R.id.tv_server_name,startServerGame.getSerName());
        //不再显示开服时间
        holder.a(com.quasanex.app.huov7.R.id.tv_start_server_time).setVisibility(View.GONE);
        TextView tvRemind = (TextView) holder.a(com.quasanex.app.huov7.R.id.tv_remind);
        // An opened game gets a non-clickable label on the default background; only games not yet
        // open get a click handler here.
        if(startServerGame.isOpen()){
            tvRemind.setClickable(false);
            tvRemind.setText("已开服");
            tvRemind.setBackgroundResource(com.quasanex.app.huov7.R.drawable.shape_startserver_remind_default_bg);
        }else {
            tvRemind.setClickable(true);

            // isRemind picks the label: a game already marked shows the cancel text on the default
            // background, otherwise the add text on shape_startserver_remind_bg.
            if(startServerGame.isRemind()){
                tvRemind.setText("取消提醒");
                tvRemind.setBackgroundResource(com.quasanex.app.huov7.R.drawable.shape_startserver_remind_default_bg);
            }else {
                tvRemind.setText("添加提醒");
                tvRemind.setBackgroundResource(com.quasanex.app.huov7.R.drawable.shape_startserver_remind_bg);
            }
            tvRemind.setOnClickListener(v -> {
                if (remindListener != null) {
                    // getStartTime is scaled by 1000L, so 5 becomes 5000, and the long literal
                    // makes the product long even if the getter returns int. The isAdd argument
                    // carries the current isRemind flag, so it is true while the label shows the
                    // cancel text. The bind-time positions let the listener find the game in
                    // groups.
                    remindListener.onRemind(startServerGame.getGameId(),startServerGame.getStartTime()*1000L,
                                            startServerGame.isRemind(),groupPosition,childPosition);
                }
            });

        }
        holder.itemView.setOnClickListener(v -> {
        //跳转到游戏详情
            GameDetailActivity.start(v.getContext(), String.valueOf(startServerGame.getGameId()));
        });

    }
    public void setOnRemindListener(OnRemindListener remindListener) {
        // remindListener is read at click time, so setting it after rows are bound still takes
        // effect.
        this.remindListener = remindListener;
    }
    public interface OnRemindListener {
        void onRemind(int gameId, long startTime,boolean isAdd,int groupPosition,int childPosition);

    }
}
