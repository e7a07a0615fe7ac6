/*
 * Implements ViewBinding with a RelativeLayout as the root type, and getRoot returns the stored
 * root field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWeekandmonthSignBinding implements ViewBinding {

   @NonNull
   private RelativeLayout root;

   @NonNull
   @Override
   public RelativeLayout getRoot() {
            return root;
         }
      }
