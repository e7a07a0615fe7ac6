/*
 * Binds the layout_award_record_content_pop tree, which exposes one RecyclerView besides its
 * LinearLayout root. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and then call bind to find the list.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class LayoutAwardRecordContentPopBinding implements ViewBinding {

   @NonNull
   private final LinearLayout root;

   @NonNull
   public final RecyclerView recordList;

   private LayoutAwardRecordContentPopBinding(@NonNull LinearLayout root,
                                              @NonNull RecyclerView recordList) {
            this.root = root;
            this.recordList = recordList;
         }

   @NonNull
   public static LayoutAwardRecordContentPopBinding inflate(
         @NonNull LayoutInflater inflater) {
            // No parent and no attaching, so the returned binding's root is detached and has no
            // layout parameters supplied by a container.
            return inflate(inflater, null, false);
         }

   @NonNull
   public static LayoutAwardRecordContentPopBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            View root = inflater.inflate(R.layout.layout_award_record_content_pop, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
         }

   @NonNull
   @Override
   public LinearLayout getRoot() {
            return root;
         }

   @NonNull
   public static LayoutAwardRecordContentPopBinding bind(@NonNull View rootView) {
            // With only one required view, no labeled block is needed. A null lookup throws at
            // once with the name rlvRecordContent; otherwise the root is cast to LinearLayout and
            // wrapped.
            RecyclerView recordList = rootView.findViewById(R.id.rlv_record_content);
            if (recordList == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat("rlvRecordContent"));
                }
            return new LayoutAwardRecordContentPopBinding((LinearLayout) rootView,
                recordList);
         }
      }
