/*
 * Inflates layout_gametype_filter_dialog with no parent and wraps its LinearLayout root and the
 * RecyclerView with id rv_game_type. The single inflate method does the lookup itself, and there
 * is no bind step.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class LayoutGametypeFilterDialogBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutGametypeFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGametypeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.layout_gametype_filter_dialog, null, false);
        RecyclerView recyclerView = root.findViewById(R.id.rv_game_type);
        // The exception names rvGameType, the camel-cased id, not the recyclerView field name.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: rvGameType");
        }
        return new LayoutGametypeFilterDialogBinding(root, recyclerView);
    }
}
