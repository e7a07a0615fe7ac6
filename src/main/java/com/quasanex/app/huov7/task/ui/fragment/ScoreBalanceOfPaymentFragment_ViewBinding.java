/*
 * Binds and releases the two views of the score list fragment: the constructor looks up the
 * refresh layout and list by id and stores them in the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class ScoreBalanceOfPaymentFragment_ViewBinding implements Unbinder {
  private ScoreBalanceOfPaymentFragment target;

  /**
   * findRequiredViewAsType fails if either id is missing from source or has another type, so the
   * layout must contain both views.
   */
  @UiThread
  public ScoreBalanceOfPaymentFragment_ViewBinding(ScoreBalanceOfPaymentFragment target,
      View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Can run only once; a second call throws because target was already cleared, and the fragment
   * then holds no view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScoreBalanceOfPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
