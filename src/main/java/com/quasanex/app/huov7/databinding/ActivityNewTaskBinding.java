/*
 * Wraps the SwipeRefreshLayout root of the activity_new_task layout. The private constructor is
 * reached only through inflate, which creates the whole view tree.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ActivityNewTaskBinding implements ViewBinding {
  @NonNull
  private SwipeRefreshLayout rootView;

  private ActivityNewTaskBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then casts the result. If the layout's top
    // view is not a SwipeRefreshLayout, the cast throws ClassCastException.
    return new ActivityNewTaskBinding((SwipeRefreshLayout) inflater.inflate(R.layout.activity_new_task, null, false));
  }
}
