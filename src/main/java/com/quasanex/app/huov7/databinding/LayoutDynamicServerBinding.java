/*
 * Implements ViewBinding with a LinearLayout as the root type, and getRoot returns the stored root
 * field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDynamicServerBinding implements ViewBinding {

   @NonNull
   private LinearLayout root;

   @NonNull
   @Override
   public LinearLayout getRoot() {
            return root;
         }
      }
