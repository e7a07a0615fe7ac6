/*
 * Shows the home page's hot-category grid. Each tap looks up the tapped category's typeid in the
 * full category list, or in the shown items when no full list is set. It then opens the game hall
 * on that category's tab, offset by one for the leading "all" tab. The lookup runs at click time,
 * so setGameClassifies takes effect without rebinding.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's "hot categories" grid. A tap opens the game hall on the category's tab: the
 * hall's tabs are "all" followed by every category of the full list (setGameClassifies), so the
 * tab is the category's index there plus one, as MainGameGridProvider computes it.
 */
public class MainGameClassifyAdapter extends RecyclerView.Adapter<MainGameClassifyAdapter.ViewHolder> {

    private final List<GameClassifyListModel.GameClassify> items;
    /**
     * Optional full list; while null, positions are looked up in items instead.
     */
    private List<GameClassifyListModel.GameClassify> gameClassifies;

    public MainGameClassifyAdapter(List<GameClassifyListModel.GameClassify> items) {
        // A null list becomes an empty one, so getItemCount is 0 rather than throwing.
        this.items = items == null ? new ArrayList<GameClassifyListModel.GameClassify>() : items;
    }

    public void setGameClassifies(List<GameClassifyListModel.GameClassify> gameClassifies) {
        this.gameClassifies = gameClassifies;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameClassifyListModel.GameClassify classify = items.get(position);
        holder.tvName.setText(classify.getTypename());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chosen on each click, so a full list set after binding is still used.
                List<GameClassifyListModel.GameClassify> all = gameClassifies == null ? items : gameClassifies;
                int tab = 0;
                // Categories are matched by typeid; the first match wins.
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getTypeid().equals(classify.getTypeid())) {
                        // For example, in a full list [A, B, C], tapping B gives i = 1 and opens
                        // tab 2.
                        tab = i;
                        break;
                    }
                }
                // A typeid not found leaves tab at 0, which opens tab 1, the first category, not
                // the "all" tab.
                CommentFragmentActivity.start(v.getContext(), 0, tab + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The only view the grid item fills.
            tvName = itemView.findViewById(R.id.tv_classify_name);
        }
    }
}
