/*
 * Binds the date heading that separates groups of first-release games. The text comes straight
 * from the bean's date string, with no formatting here.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameTitleBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The date heading over a group of first-release games.
 */
public class NewGameTitleBeanProvider extends ItemViewProvider<NewGameTitleBean, NewGameTitleBeanProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_game_first_release_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameTitleBean bean) {
        // Whatever getDateStr returns is shown as is; the heading's look comes entirely from its
        // layout.
        holder.tv_title.setText(bean.getDateStr());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            // The lookup happens once per inflated row, not on every bind.
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
