/*
 * Shows a popup listing text lines beside an anchor view, at most four rows tall so any further
 * rows scroll. show() closes any earlier popup, works out the popup size from the line count and
 * the screen width, shows it aligned with the anchor's top and then attaches an adapter that binds
 * one string per row. dismiss() closes the popup and clears the reference, so calling it twice is
 * harmless.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.ItemAwardContentLayoutBinding;
import com.quasanex.app.huov7.databinding.LayoutAwardRecordContentPopBinding;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HonorVipAwardRecordMorePopUtil {

    private Context context;

    /**
     * Recycler inside the popup, replaced on every show().
     */
    RecyclerView list;

    PopupWindow popup;

    private LayoutAwardRecordContentPopBinding binding;

    public  HonorVipAwardRecordMorePopUtil() {

    }

    public void show(View targetView, ArrayList<String> content) {
        dismiss();

        context = targetView.getContext();
        binding = LayoutAwardRecordContentPopBinding.inflate(LayoutInflater.from(context));
        // Row height in dp, turned into pixels for the popup height.
        int itemH = 40;
        int count = content.size();
        int newH = 0;
        // 最多显示4行
        if (count < 4) {
            // E.g. at density 3 one row is 120 px: 2 lines give 240 px, while 7 lines are capped
            // at 480 px and scroll; an empty list gives height 0.
            newH = count * BaseAppUtil.dpToPx(context, itemH);
        } else {
            newH = 4 * BaseAppUtil.dpToPx(context, itemH);
        }

        popup = new PopupWindow();
        // One third of the screen width minus 5 dp, e.g. 1080 px at density 3 gives 360 - 15 = 345
        // px.
        popup.setWidth(BaseAppUtil.getScreenWidth(context) / 3 - BaseAppUtil.dpToPx(context, 5));
        popup.setHeight(newH);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A focusable popup with a background set closes on outside touches and the back key.
        popup.setFocusable(true);
        popup.setContentView(binding.getRoot());

        int targetViewHeight = targetView.getHeight();
        int[] pos = new int[2];
        targetView.getLocationOnScreen(pos);
        // With RIGHT|TOP gravity, x sits 20 dp in from the screen's right edge and y is the
        // anchor's top on screen, so the popup's top lines up with the anchor's top.
        popup.showAtLocation(targetView, Gravity.RIGHT | Gravity.TOP, BaseAppUtil.dpToPx(targetView.getContext(), 20), pos[1]);

        list = binding.recordList;
        list.setLayoutManager(new MyLinearLayoutManager(context));
        list.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter is attached after the popup is shown; the rows fill in once it is set.
        ContentAdapter adapter = new ContentAdapter(content);
        list.setAdapter(adapter);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    class ContentAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Holds the caller's list by reference, so one string is bound to each row.
         */
        private List<String> items;

        public ContentAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position == 0) {
                // The first row hides its divider but keeps its space, so lines appear only
                // between rows.
                holder.binding.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }
            holder.binding.content.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAwardContentLayoutBinding binding = ItemAwardContentLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the divider and text views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public ItemAwardContentLayoutBinding binding;

        public ViewHolder(@NonNull ItemAwardContentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
