/*
 * Gives typed access to a latest sale item's CardView root through the ViewBinding getRoot method.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemLatestSellBinding implements ViewBinding {
    @NonNull
    private CardView root;

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
