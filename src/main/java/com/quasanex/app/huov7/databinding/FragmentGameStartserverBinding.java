/*
 * Binds the fragment_game_startserver layout. inflate creates the view tree detached and, if
 * asked, adds it to parent before bind looks up the RecyclerView and SwipeRefreshLayout by id. The
 * binding keeps both with the LinearLayout root, and bind throws NullPointerException when either
 * lookup returns null.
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

public final class FragmentGameStartserverBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    private FragmentGameStartserverBinding(@NonNull LinearLayout root,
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
    public static FragmentGameStartserverBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than parent, so bind
        // receives the LinearLayout it casts.
        View view = inflater.inflate(R.layout.fragment_game_startserver, parent, false);
        // parent must be non-null whenever attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentGameStartserverBinding bind(@NonNull View view) {

        String missingId;

        RecyclerView recyclerView = view.findViewById(com.wangle.dongyoudi.R.id.recyclerView);
        // Lookups are ordered, so when both views are absent only recyclerView is reported.
        if (recyclerView == null) {
            missingId = "recyclerView";
        } else {
            SwipeRefreshLayout swipeRefresh = view.findViewById(com.wangle.dongyoudi.R.id.swrefresh);
            if (swipeRefresh == null) {
                missingId = "swrefresh";
            } else {
                return new FragmentGameStartserverBinding((LinearLayout) view,
                        recyclerView,
                        swipeRefresh);
            }
        }

        // missingId holds the name of the first view not found, e.g. "swrefresh" when only the
        // refresh layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
