/*
 * Binds the fragment_exchange_coin layout: inflate builds the view tree and passes it to bind,
 * which finds the RecyclerView and SwipeRefreshLayout by id and stores them with the LinearLayout
 * root. A binding is built only when both children are found; otherwise bind throws.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * @Description: 换币页面
 */

public final class FragmentExchangeCoinBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    private FragmentExchangeCoinBinding(@NonNull LinearLayout root,
                @NonNull RecyclerView recyclerView,
                    @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind casts to
        // LinearLayout; passing true would return the parent instead.
        View view = inflater.inflate(R.layout.fragment_exchange_coin, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentExchangeCoinBinding bind(@NonNull View view) {

        String missingId;

        RecyclerView recyclerView = view.findViewById(com.wangle.dongyoudi.R.id.recyclerView);
        if (recyclerView == null) {
            missingId = "recyclerView";
        } else {
            SwipeRefreshLayout swipeRefresh = view.findViewById(com.wangle.dongyoudi.R.id.swrefresh);
            if (swipeRefresh == null) {
                missingId = "swrefresh";
            } else {
                // The cast throws ClassCastException if view is not a LinearLayout.
                return new FragmentExchangeCoinBinding((LinearLayout) view,
                        recyclerView,
                        swipeRefresh);
            }
        }

        // Example: with recyclerView present but swrefresh absent, the message is "Missing
        // required view with ID: swrefresh".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
