/*
 * Binds the layout_achievement_reset_record_dialog tree to typed references. Both inflate
 * overloads end in bind, which checks seven views in a fixed order and builds the binding from
 * them. The binding exposes the close icon, the rounded container, the record RecyclerView, a top
 * spacer and the SwipeRefreshLayout as final fields, with the LinearLayout root returned by
 * getRoot. A lookup failure stops at the first absent view and throws a NullPointerException
 * naming it, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class LayoutAchievementResetRecordDialogBinding implements ViewBinding {

   @NonNull
   private final LinearLayout root;

   @NonNull
   public final ImageView closeIcon;

   @NonNull
   public final RoundAngleRelativeLayout container;

   @NonNull
   public final RecyclerView recordList;

   @NonNull
   public final View spaceTop;

   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   /**
    * Private, so instances come only from bind, and only after every lookup has returned non-null.
    */
   private LayoutAchievementResetRecordDialogBinding(@NonNull LinearLayout root,
                                                     @NonNull ImageView closeIcon, @NonNull LinearLayout llTopContainer,
                                                     @NonNull RoundAngleRelativeLayout container, @NonNull RecyclerView recordList,
                                                     @NonNull View spaceTop, @NonNull SwipeRefreshLayout refreshLayout,
                                                     @NonNull TextView tvTitle) {
            this.root = root;
            this.closeIcon = closeIcon;
            this.container = container;
            this.recordList = recordList;
            this.spaceTop = spaceTop;
            this.refreshLayout = refreshLayout;
         }

   @NonNull
   public static LayoutAchievementResetRecordDialogBinding inflate(
         @NonNull LayoutInflater inflater) {
            // Convenience overload for standalone use. With no parent there is no container to
            // supply layout parameters, and nothing is attached.
            return inflate(inflater, null, false);
         }

   @NonNull
   public static LayoutAchievementResetRecordDialogBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // The parent is passed but attachToRoot is false, so the parent only supplies layout
            // parameters and the call returns the inflated root. addView attaches it afterwards
            // only when attachToParent is true.
            View root = inflater.inflate(R.layout.layout_achievement_reset_record_dialog, parent, false);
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
   public static LayoutAchievementResetRecordDialogBinding bind(@NonNull View rootView) {
            // Each lookup records its view name first so a missing view can be reported.
            String missingId;
            // missingId is set before each lookup, so a break carries the name of the view that
            // failed. For example, if iv_close and ll_top_container exist but rl_container does
            // not, the message ends in rlContainer and the four later lookups never run.
            missingId:
            {
                  missingId = "ivClose";
                  ImageView closeIcon = rootView.findViewById(R.id.iv_close);
                  if (closeIcon == null) {
                        break missingId;
                      }

                  missingId = "llTopContainer";
                  LinearLayout llTopContainer = rootView.findViewById(R.id.ll_top_container);
                  if (llTopContainer == null) {
                        break missingId;
                      }

                  missingId = "rlContainer";
                  // This ID and swrefresh are taken from a different R class than the other
                  // lookups, and the view must still be present in this tree or bind throws.
                  RoundAngleRelativeLayout container = rootView.findViewById(com.wangle.dongyoudi.R.id.rl_container);
                  if (container == null) {
                        break missingId;
                      }

                  missingId = "rlvAchievementResetDetailRecord";
                  RecyclerView recordList = rootView.findViewById(R.id.rlv_achievement_reset_detail_record);
                  if (recordList == null) {
                        break missingId;
                      }

                  missingId = "spaceTop";
                  View spaceTop = rootView.findViewById(R.id.space_top);
                  if (spaceTop == null) {
                        break missingId;
                      }

                  missingId = "swrefresh";
                  SwipeRefreshLayout refreshLayout = rootView.findViewById(com.wangle.dongyoudi.R.id.swrefresh);
                  if (refreshLayout == null) {
                        break missingId;
                      }

                  missingId = "tvTitle";
                  TextView tvTitle = rootView.findViewById(R.id.tv_title);
                  if (tvTitle == null) {
                        break missingId;
                      }

                    // Reached only when all seven lookups succeed. The cast requires the inflated
                    // layout's root to be a LinearLayout.
                    return new LayoutAchievementResetRecordDialogBinding((LinearLayout) rootView,
                        closeIcon, llTopContainer, container, recordList, spaceTop, refreshLayout,
                        tvTitle);
                  }
            // This line is reachable only through a break, so missingId always holds the name of
            // the first absent view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
