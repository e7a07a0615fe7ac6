/*
 * Looks up NewGameTopTenFragment's swipe-refresh layout and recycler view by id inside the given
 * root view and assigns them to the fragment's fields. unbind later drops the target and nulls
 * both fields. findRequiredViewAsType fails when a view is missing or has another type, so the
 * layout must contain both ids with these types.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewGameTopTenFragment_ViewBinding implements Unbinder {

    private NewGameTopTenFragment target;

    @UiThread
    public NewGameTopTenFragment_ViewBinding(
            NewGameTopTenFragment target, View source) {
        this.target = target;

        target.srfl_game_top_ten
                = Utils.findRequiredViewAsType(source, R.id.srfl_game_top_ten,
                "field 'srfl_game_top_ten'", SwipeRefreshLayout.class);
        target.rcy_game_top_ten
                = Utils.findRequiredViewAsType(source, R.id.rcy_game_top_ten,
                "field 'rcy_game_top_ten'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewGameTopTenFragment target = this.target;
        // unbind works once per binding; a second call throws because the first one already set
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, so fragment code touching them must not
        // run after unbind.
        target.srfl_game_top_ten = null;
        target.rcy_game_top_ten = null;
    }
}
