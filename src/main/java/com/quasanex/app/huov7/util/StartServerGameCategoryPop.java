/*
 * Full-screen popup that shows game categories in a 5-column grid below an anchor view. The
 * constructor stores its arguments and calls initView, which shows the popup at once, so callers
 * receive it already visible. Picking an item marks only that category as selected in the caller's
 * list, refreshes the grid, reports the category to the listener if one is set, and dismisses the
 * popup. Tapping view_fill only dismisses it.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.StartServerGameCategoryAdapter;
import com.quasanex.app.huov7.model.GameClassifyListModel.GameClassify;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import java.util.List;

public class StartServerGameCategoryPop extends PopupWindow {

    private List<GameClassify> categories;
    private OnRequestDataListener dataListener;
    private View anchorView;

    public StartServerGameCategoryPop(Context context, View anchorView, List<GameClassify> categories,OnRequestDataListener dataListener) {
        super(context);
        this.anchorView = anchorView;
        this.categories = categories;
        this.dataListener = dataListener;
        initView(context);
    }

    public void setDataListener(OnRequestDataListener dataListener) {
        this.dataListener = dataListener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_startserver_game_category_dialog, null);
        View viewFill = view.findViewById(R.id.view_fill);
        RecyclerView rlvGameCategory = view.findViewById(com.wangle.dongyoudi.R.id.rlv_game_category);

        setContentView(view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //PopupWindow展示的位置
        showBelowAnchor(StartServerGameCategoryPop.this, anchorView, 0, 0);
        // The popup is already showing by the time this click handler and the adapter are set up.
        viewFill.setOnClickListener(v -> {
            dismiss();
        });

        StartServerGameCategoryAdapter adapter = new StartServerGameCategoryAdapter(categories);
        rlvGameCategory.setLayoutManager(new MyGridLayoutManager(context,5));
        rlvGameCategory.setItemAnimator(new RecyclerViewNoAnimator());
        rlvGameCategory.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Only one category stays selected: with three categories and position 1, the flags
            // become false, true, false. This is the list passed into the constructor, so the
            // caller sees the change.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
            // The listener may be null, or may have been replaced later through setDataListener;
            // the popup closes either way.
            if(dataListener!=null){
                dataListener.onCategorySelected(categories.get(position));
            }

            StartServerGameCategoryPop.this.dismiss();
        });

    }


    /**
     * On API 24 and up, the MATCH_PARENT height is replaced by the space from the anchor's visible
     * bottom to the bottom of the display. For example, a 2340 px display with the anchor ending
     * at 400 gives a height of 1940. Both branches then drop down with the same offsets.
     */
    private void showBelowAnchor(PopupWindow popup, View anchor, int xoffer, int yoffer) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popup.setHeight(height);
            popup.showAsDropDown(anchor, xoffer, yoffer);
        } else {
            popup.showAsDropDown(anchor, xoffer, yoffer);
        }
    }

    public interface OnRequestDataListener{
        void onCategorySelected(GameClassify category);
    }

}
