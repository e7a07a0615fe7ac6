/*
 * Binds the layout_doublecard_and_rebate_tip tree to typed references for an icon, a two-button
 * container, a cancel text, two button texts, a rebate count, tip content and a title. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, and pass it
 * to bind. bind checks eight views in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first one missing, so every
 * public field of a returned binding refers to a found view.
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

public final class LayoutDoublecardAndRebateTipBinding implements ViewBinding {

   @NonNull
   private final LinearLayout root;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final LinearLayout twoButtonContainer;

   @NonNull
   public final TextView bottomCancel;

   @NonNull
   public final TextView firstButton;

   @NonNull
   public final TextView rebateCount;

   @NonNull
   public final TextView secondButton;

   @NonNull
   public final TextView tipContent;

   @NonNull
   public final TextView title;

   /**
    * Private and called only from bind, which guarantees that every argument is non-null before
    * all eight are stored.
    */
   private LayoutDoublecardAndRebateTipBinding(@NonNull LinearLayout root,
                                               @NonNull ImageView icon, @NonNull LinearLayout twoButtonContainer,
                                               @NonNull TextView bottomCancel, @NonNull TextView firstButton,
                                               @NonNull TextView rebateCount, @NonNull TextView secondButton,
                                               @NonNull TextView tipContent, @NonNull TextView title) {
            this.root = root;
            this.icon = icon;
            this.twoButtonContainer = twoButtonContainer;
            this.bottomCancel = bottomCancel;
            this.firstButton = firstButton;
            this.rebateCount = rebateCount;
            this.secondButton = secondButton;
            this.tipContent = tipContent;
            this.title = title;
         }

   @NonNull
   public static LayoutDoublecardAndRebateTipBinding inflate(
         @NonNull LayoutInflater inflater) {
            // Standalone overload: no parent supplies layout parameters and the root is not
            // attached anywhere.
            return inflate(inflater, null, false);
         }

   @NonNull
   public static LayoutDoublecardAndRebateTipBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // attachToRoot is false, so the inflated root is returned rather than the parent. When
            // attachToParent is true, addView then attaches it and bind still receives the root
            // itself.
            View root = inflater.inflate(R.layout.layout_doublecard_and_rebate_tip, parent, false);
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
   public static LayoutDoublecardAndRebateTipBinding bind(@NonNull View rootView) {
            // Each lookup records its view name first so a missing view can be reported.
            String missingId;
            // Every failed lookup breaks out with missingId naming that view, and later lookups
            // are skipped. For example, if iv_icon, ll_two_bt_container and tv_bottom_cancel are
            // found but tv_first_bt is not, the exception message ends in tvFirstBt.
            missingId:
            {
                  missingId = "ivIcon";
                  ImageView icon = rootView.findViewById(R.id.iv_icon);
                  if (icon == null) {
                        break missingId;
                      }

                  missingId = "llTwoBtContainer";
                  // The layout must contain this container as a LinearLayout; a view with this ID
                  // of another type would fail the cast when it is assigned here.
                  LinearLayout twoButtonContainer = rootView.findViewById(R.id.ll_two_bt_container);
                  if (twoButtonContainer == null) {
                        break missingId;
                      }

                  missingId = "tvBottomCancel";
                  TextView bottomCancel = rootView.findViewById(R.id.tv_bottom_cancel);
                  if (bottomCancel == null) {
                        break missingId;
                      }

                  missingId = "tvFirstBt";
                  TextView firstButton = rootView.findViewById(R.id.tv_first_bt);
                  if (firstButton == null) {
                        break missingId;
                      }

                  missingId = "tvRebateCount";
                  TextView rebateCount = rootView.findViewById(R.id.tv_rebate_count);
                  if (rebateCount == null) {
                        break missingId;
                      }

                  missingId = "tvSecondBt";
                  TextView secondButton = rootView.findViewById(R.id.tv_second_bt);
                  if (secondButton == null) {
                        break missingId;
                      }

                  missingId = "tvTipContent";
                  TextView tipContent = rootView.findViewById(R.id.tv_tip_content);
                  if (tipContent == null) {
                        break missingId;
                      }

                  missingId = "tvTitle";
                  TextView title = rootView.findViewById(R.id.tv_title);
                  if (title == null) {
                        break missingId;
                      }

                    // Reached only when all eight lookups succeed. The root must be a LinearLayout
                    // for the cast to pass.
                    return new LayoutDoublecardAndRebateTipBinding((LinearLayout) rootView, icon,
                        twoButtonContainer, bottomCancel, firstButton, rebateCount, secondButton,
                        tipContent, title);
                  }
            // The throw is reachable only via a break, so missingId is always one of the eight
            // names set above.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
