/*
 * Implements ViewBinding with a ConstraintLayout as the root type, and getRoot returns the stored
 * root field with no other steps.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemWelfareexchangeRecordLayoutBinding implements ViewBinding {

   @NonNull
   private ConstraintLayout root;

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
            return root;
         }
      }
