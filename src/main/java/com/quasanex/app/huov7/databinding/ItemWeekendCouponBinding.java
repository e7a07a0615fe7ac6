/*
 * Binds the item_weekend_coupon layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up three TextViews by ID and hands them, with the
 * RelativeLayout root, to the private constructor. A missing view stops bind with a
 * NullPointerException that names it, so callers get either a fully populated binding or an
 * exception.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemWeekendCouponBinding implements ViewBinding {

   @NonNull
   private final RelativeLayout root;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvNeedLevel;

   @NonNull
   public final TextView tvUseCondition;

   /**
    * Private, so instances come only from bind after every lookup has succeeded.
    */
   private ItemWeekendCouponBinding(@NonNull RelativeLayout root,
                                    @NonNull TextView amount, @NonNull TextView needLevel,
                                    @NonNull TextView useCondition) {
            this.root = root;
            this.tvAmount = amount;
            this.tvNeedLevel = needLevel;
            this.tvUseCondition = useCondition;
         }

   @NonNull
   public static ItemWeekendCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
            // attachToRoot is false, so the call returns the layout's own root rather than the
            // parent. Attaching is then done separately with addView, and bind always receives the
            // inflated root.
            View root = inflater.inflate(R.layout.item_weekend_coupon, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
         }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
            return root;
         }

   @NonNull
   public static ItemWeekendCouponBinding bind(@NonNull View rootView) {
            // Each lookup records its view name first so a missing view can be reported.
            String missingId;
            // Any failed lookup breaks out of this block with missingId holding that view's name,
            // which skips the return and reaches the throw. For example, if tv_need_level is
            // absent, the message ends in tvNeedLevel and tv_use_condition is never looked up.
            missingId:
            {
                  missingId = "tvAmount";
                  TextView amount = rootView.findViewById(R.id.tv_amount);
                  if (amount == null) {
                        break missingId;
                      }

                  missingId = "tvNeedLevel";
                  TextView needLevel = rootView.findViewById(R.id.tv_need_level);
                  if (needLevel == null) {
                        break missingId;
                      }

                  missingId = "tvUseCondition";
                  TextView useCondition = rootView.findViewById(R.id.tv_use_condition);
                  if (useCondition == null) {
                        break missingId;
                      }

                    // Reached only when all three lookups return non-null. The cast requires the
                    // layout's root to be a RelativeLayout and throws ClassCastException
                    // otherwise.
                    return new ItemWeekendCouponBinding((RelativeLayout) rootView, amount, needLevel,
                        useCondition);
                  }
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
