/*
 * Binds a list of tag records to small text chips, each coloured from values the server sends. A
 * null list becomes an empty one, so getItemCount returns 0. Each bind builds a new rounded
 * background, so no two chips share one drawable.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.Game_type;

import java.util.ArrayList;
import java.util.List;

/**
 * The type tags of a game in a row: each tag's name on its own background and font colour.
 */
public class GameTypeAdapter extends RecyclerView.Adapter<GameTypeAdapter.ViewHolder> {

    private final Context context;
    private final List<Game_type> types;

    public GameTypeAdapter(Context context, ArrayList<Game_type> types) {
        this.context = context;
        this.types = types == null ? new ArrayList<Game_type>() : types;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_switch_game_type_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Game_type type = types.get(position);
        holder.tvTag.setText(type.getName());
        GradientDrawable background = new GradientDrawable();
        // GradientDrawable takes the radius in pixels, so this is 6px at every screen density.
        background.setCornerRadius(6f);
        // A missing or malformed colour falls back to the fixed light background here and the
        // fixed grey text colour below.
        background.setColor(parseColor(type.getBg_color(), Color.parseColor("#F5F5F5")));
        holder.tvTag.setBackground(background);
        holder.tvTag.setTextColor(parseColor(type.getFont_color(), Color.parseColor("#999999")));
    }

    /** A colour the server sent, or the fallback where it sent none or a malformed one. */
    private static int parseColor(String color, int fallback) {
        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
            // "abc", and the catch below turns that into the fallback; "#FF6600" parses.
            return color == null || color.isEmpty() ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
