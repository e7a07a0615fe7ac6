/*
 * Binds the layout_everyweek_welfare_tip_dialog tree, exposing an icon and four TextViews (button,
 * mid account, pre tip and tip content) next to the LinearLayout root. inflate always routes
 * through bind, which checks six views in a fixed order. A missing view stops construction with a
 * NullPointerException naming the first one absent, so a returned binding never holds a null
 * field.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class LayoutEveryweekWelfareTipDialogBinding implements ViewBinding {

   @NonNull
   private final LinearLayout root;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView button;

   @NonNull
   public final TextView midAccount;

   @NonNull
   public final TextView preTip;

   @NonNull
   public final TextView tipContent;

   /**
    * Private, so instances come only from bind; it takes all six looked-up views and keeps the
    * five that are exposed as fields.
    */
   private LayoutEveryweekWelfareTipDialogBinding(@NonNull LinearLayout root,
                                                  @NonNull ImageView icon, @NonNull TextView button, @NonNull TextView midAccount,
                                                  @NonNull TextView preTip, @NonNull TextView tipContent, @NonNull TextView title) {
            this.root = root;
            this.icon = icon;
            this.button = button;
            this.midAccount = midAccount;
            this.preTip = preTip;
            this.tipContent = tipContent;
         }

   @NonNull
   public static LayoutEveryweekWelfareTipDialogBinding inflate(
         @NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
         }

   @NonNull
   public static LayoutEveryweekWelfareTipDialogBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // Inflates without attaching so that the root itself is returned. addView attaches it
            // afterwards only when attachToParent is true.
            View root = inflater.inflate(R.layout.layout_everyweek_welfare_tip_dialog, parent, false);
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
   public static LayoutEveryweekWelfareTipDialogBinding bind(@NonNull View rootView) {
            // Each lookup records its view name first so a missing view can be reported.
            String missingId;
            // missingId is reassigned before each lookup, so a break reports the view that failed.
            // For example, if only tv_pre_tip is absent, the message ends in tvPreTip and
            // tv_tip_content and tv_title are not looked up.
            missingId:
            {
                  missingId = "ivIcon";
                  ImageView icon = rootView.findViewById(R.id.iv_icon);
                  if (icon == null) {
                        break missingId;
                      }

                  missingId = "tvButton";
                  TextView button = rootView.findViewById(R.id.tv_button);
                  if (button == null) {
                        break missingId;
                      }

                  missingId = "tvMidAccount";
                  TextView midAccount = rootView.findViewById(R.id.tv_mid_account);
                  if (midAccount == null) {
                        break missingId;
                      }

                  missingId = "tvPreTip";
                  TextView preTip = rootView.findViewById(R.id.tv_pre_tip);
                  if (preTip == null) {
                        break missingId;
                      }

                  missingId = "tvTipContent";
                  TextView tipContent = rootView.findViewById(R.id.tv_tip_content);
                  if (tipContent == null) {
                        break missingId;
                      }

                  // tv_title is checked like the other views, so a layout without it makes bind
                  // throw with the name tvTitle.
                  missingId = "tvTitle";
                  TextView title = rootView.findViewById(R.id.tv_title);
                  if (title == null) {
                        break missingId;
                      }

                    // Reached only after all six lookups succeed. The root is cast to
                    // LinearLayout, so the layout's outer view must be one.
                    return new LayoutEveryweekWelfareTipDialogBinding((LinearLayout) rootView, icon,
                        button, midAccount, preTip, tipContent, title);
                  }
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
