/*
 * Binds an already-inflated card to its one list view and offers no inflate of its own. bind finds
 * the RecyclerView by id and casts the given root to CardView, so the caller must pass the card's
 * root view itself.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for the VIP level table card (an included layout): the list of levels.
 */
public final class LayoutHonorVipLevelExplainBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView levelList;

    private LayoutHonorVipLevelExplainBinding(@NonNull CardView rootView,
            @NonNull RecyclerView levelList) {
        this.rootView = rootView;
        this.levelList = levelList;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorVipLevelExplainBinding bind(@NonNull View rootView) {
        String missingId;
        // A failed lookup breaks out of this labelled block, skipping the return, and lands on the
        // throw with missingId naming the view that was not found.
        missingId: {
            missingId = "levelList";
            RecyclerView levelList = (RecyclerView) rootView.findViewById(R.id.level_list);
            if (levelList == null) {
                break missingId;
            }

            return new LayoutHonorVipLevelExplainBinding((CardView) rootView, levelList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
