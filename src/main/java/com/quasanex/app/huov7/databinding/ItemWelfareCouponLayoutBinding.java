/*
 * Implements ViewBinding with a RoundAngleRelativeLayout as the root type, and getRoot only
 * returns the stored root field, with no inflate or bind step in this class.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class ItemWelfareCouponLayoutBinding implements ViewBinding {

   @NonNull
   private RoundAngleRelativeLayout root;

   @NonNull
   @Override
   public RoundAngleRelativeLayout getRoot() {
            return root;
         }
      }
