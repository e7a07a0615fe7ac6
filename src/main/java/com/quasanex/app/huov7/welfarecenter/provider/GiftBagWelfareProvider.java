/*
 * Shows the gift-bag card: a horizontal, page-snapping list of GiftBagItemAdapter cards. The
 * provider keeps its own fields for the list, layout manager, adapter and decoration, and each
 * bind points them at the holder being bound, so they always describe the most recent bind.
 * setupGiftList then attaches a fresh PagerSnapHelper, a layout manager whose smooth scroll
 * finishes almost at once, a no-op item animator, the shared decoration and a new adapter.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 礼包
 */
public class GiftBagWelfareProvider extends ItemViewProvider<GiftBagWelfareBean, GiftBagWelfareProvider.ViewHolder> {

    private Context context;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private GiftBagItemAdapter giftAdapter;
    /**
     * Built once in the constructor and reused for every holder, which lets setupGiftList tell
     * whether it is already attached.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    public GiftBagWelfareProvider(Context context) {
        this.context = context;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each card gets 15dp below; the first has no left gap and 7dp on the right, later
                // cards 7dp on both sides, so two neighbours end up 14dp apart.
                int bottom = BaseAppUtil.dpToPx(view.getContext(), 15);
                int left = BaseAppUtil.dpToPx(view.getContext(), 7);
                int childPosition = parent.getChildLayoutPosition(view);
                outRect.bottom = bottom;
                if (childPosition == 0) {
                    outRect.left = 0;
                    outRect.right = left;
                } else {
                    outRect.left = left;
                    outRect.right = left;
                }
            }
        };
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_giftbag_welfare, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull GiftBagWelfareBean giftBagWelfareBean) {
        // Must be assigned before setupGiftList, which works only on this field and not on the
        // holder.
        this.recyclerView = viewHolder.giftList;
        setupGiftList(giftBagWelfareBean.getData());
    }

    private void setupGiftList(ArrayList<GiftBagWelfareBean.WelfareCenterGiftBagItembean> adaterData) {
        SnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has an
        // OnFlingListener, so the one left by an earlier bind's snap helper is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);

        layoutManager = new MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Reads the provider's layoutManager field when the scroll runs, not a
                        // value captured at creation.
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Whatever the distance dx, the scroll is given 1ms, so a smooth scroll
                        // behaves almost like a jump.
                        return 1;   //直接划过需要的position
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The decoration is shared, so it is added only when the list has none; otherwise each
        // rebind would stack another set of offsets.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemDecoration);
        // A new adapter on each bind shows the current bean's data, replacing any from an earlier
        // bind.
        giftAdapter = new GiftBagItemAdapter(adaterData);
        recyclerView.setAdapter(giftAdapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView giftList;

        ViewHolder(View view) {
            super(view);
            giftList = view.findViewById(R.id.rcl_gift_list);
        }
    }
}
