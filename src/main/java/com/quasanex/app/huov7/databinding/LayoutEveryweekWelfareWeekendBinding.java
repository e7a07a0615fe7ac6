/*
 * Binds an existing view tree whose root is a LinearLayout. It exposes two TextViews, one for
 * entering the honor VIP centre and one for entering the VIP centre. Only bind is offered, so the
 * caller supplies an already inflated view, and a missing TextView makes bind throw a
 * NullPointerException naming it.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class LayoutEveryweekWelfareWeekendBinding implements ViewBinding {

   @NonNull
   private final LinearLayout root;

   @NonNull
   public final TextView honorVipCenter;

   @NonNull
   public final TextView vipCenter;

   private LayoutEveryweekWelfareWeekendBinding(@NonNull LinearLayout root,
                                                @NonNull TextView honorVipCenter, @NonNull TextView vipCenter) {
            this.root = root;
            this.honorVipCenter = honorVipCenter;
            this.vipCenter = vipCenter;
         }

   @NonNull
   public static LayoutEveryweekWelfareWeekendBinding bind(@NonNull View rootView) {
            // Each lookup records its view name first so a missing view can be reported.
            String missingId;
            // The honor-centre view is checked first, so if both IDs are missing the message names
            // tvEnterHonorvipCenter, not tvEnterVipCenter.
            missingId:
            {
                  missingId = "tvEnterHonorvipCenter";
                  TextView honorVipCenter = rootView.findViewById(R.id.tv_enter_honorvip_center);
                  if (honorVipCenter == null) {
                        break missingId;
                      }

                  missingId = "tvEnterVipCenter";
                  TextView vipCenter = rootView.findViewById(R.id.tv_enter_vip_center);
                  if (vipCenter == null) {
                        break missingId;
                      }

                    // Reached only when both lookups succeed. The cast requires rootView to be a
                    // LinearLayout.
                    return new LayoutEveryweekWelfareWeekendBinding((LinearLayout) rootView,
                        honorVipCenter, vipCenter);
                  }
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

   @NonNull
   @Override
   public LinearLayout getRoot() {
            return root;
         }
      }
