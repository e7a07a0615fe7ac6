/*
 * Shows server start entries in a RecyclerView that can be cut down to its first row or opened to
 * all rows. setDatas stores the list and builds the single-row form. Each tap that reaches onClick
 * rebuilds with the opposite flag. The first entry becomes a StartServerInfo1 carrying an arrow
 * state, the second a StartServerInfo2, and later entries are added as the raw StartServerInfo
 * objects. Each type is drawn by its own registered provider.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.model.StartServerInfo1;
import com.quasanex.app.huov7.model.StartServerInfo2;
import com.quasanex.app.huov7.provider.StartServerInfo1ViewProvider;
import com.quasanex.app.huov7.provider.StartServerInfo2ViewProvider;
import com.quasanex.app.huov7.provider.StartServerInfoViewProvider;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GameStartInfoView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Holds the flag from the last buildItems call: true means only the first row is listed. The
     * initial true matches what setDatas builds.
     */
    private boolean expanded = true;
    /**
     * Must be set through setDatas before any tap, since buildItems reads its size.
     */
    List<StartServerInfo> datas;
    public GameStartInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameStartInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameStartInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_start_info, this);
        ButterKnife.bind(this);

        recyclerview.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // Nested scrolling is turned off so scrolling is left to an enclosing scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        adapter = new MultiTypeAdapter(items);
        // The first-row provider gets this view as its click listener, which is how a tap reaches
        // onClick and toggles the list.
        adapter.register(StartServerInfo1.class, new StartServerInfo1ViewProvider(this));
        adapter.register(StartServerInfo2.class, new StartServerInfo2ViewProvider());
        adapter.register(StartServerInfo.class, new StartServerInfoViewProvider());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        buildItems(!expanded);
    }

    public void setDatas(List<StartServerInfo> datas) {
        this.datas = datas;
        buildItems(true);
    }

    private void buildItems(boolean expanded) {
        // Arrow state for the first row: 1 when only that row is shown, 2 when all rows are shown,
        // and 0 with at most one entry, where there is nothing to toggle. Example: with three
        // entries, flag true gives state 1 and one row, and flag false gives state 2 and three
        // rows.
        int showArrow = expanded ? 1 : 2;
        if (datas.size() <= 1) {
            showArrow = 0;
        }
        // items is the adapter's own backing list, so it is refilled in place and then
        // notifyDataSetChanged redraws it. An empty list gives no rows.
        items.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                items.add(new StartServerInfo1(datas.get(i).getSername(), datas.get(i).getStarttime(), datas.get(i).getStatus(), showArrow));
                if (expanded) {
                    // With the flag true, the loop stops after the first row.
                    break;
                }
            } else if (i == 1) {
                items.add(new StartServerInfo2(datas.get(i).getSername(), datas.get(i).getStarttime(), datas.get(i).getStatus()));
            } else {
                items.add(datas.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        // Stored after the rebuild so that the next onClick inverts it.
        this.expanded = expanded;
    }
}
