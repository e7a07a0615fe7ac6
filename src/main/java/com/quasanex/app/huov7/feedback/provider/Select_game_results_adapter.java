/*
 * Lists game search results, showing each game's name, and reports the game the user taps. The
 * adapter reads the list passed to its constructor by position. A tap passes the whole
 * GameListBean to the Select_lisener.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.GameListBean;

import java.util.ArrayList;

public class Select_game_results_adapter extends RecyclerView.Adapter<Select_game_results_adapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter and the
     * caller share one list and changes show after a notify call.
     */
    ArrayList<GameListBean> games = new ArrayList<>();
    Context context;
    Select_lisener listener;


    public Select_game_results_adapter(Context context, ArrayList<GameListBean> games, Select_lisener listener) {
        this.context = context;
        this.games = games;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.contentView.setText(games.get(position).getName());
        // The click uses the position from bind time and reads whatever item is at that index when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Select_game_results_ada", "选中的游戏信息01: "+games.get(position).toString());
                listener.onSelect(games.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Rows are inflated with the stored context rather than the parent's, and attachToRoot is
        // false because RecyclerView adds the row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.item_select_game,parent,false);
        return new ViewHolder(v);
    }

    /**
     * 选中的按钮后的回调
     */
    public interface Select_lisener {
        void onSelect(GameListBean game);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view is looked up once here, so onBindViewHolder only sets the text.
            contentView = itemView.findViewById(R.id.tv_content);
        }

    }


}
