/*
 * Exercises MVCSwipeRefreshHelper with a SwipeRefreshLayout, a MultiTypeAdapter over a shared
 * Items list, and a listener that answers each page request at once through resultLoadData. The
 * listener records the pages asked for and fills items, and the tests then check items and
 * hasMore() after each refresh() or loadMore(). EmptyRow is registered for EmptyBean because the
 * helper puts an EmptyBean into items when a first page comes back empty.
 */
package com.quasanex.hlrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.comment.model.EmptyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The paged list helper: refresh, load-more up to the last page, and the empty row. */
@RunWith(RobolectricTestRunner.class)
public class MVCSwipeRefreshHelperTest {

    /** A row for EmptyBean, as the list screens register one (never drawn here). */
    static class EmptyRow extends ItemViewBinder<EmptyBean, RecyclerView.ViewHolder> {
        /**
         * Only the registration matters. The holder wraps a plain View and binding does nothing.
         */
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull EmptyBean item) {
        }
    }

    @Test
    public void pagesUntilTheLastPageAndShowsTheEmptyRowForAnEmptyFirstPage() {
        Context context = RuntimeEnvironment.getApplication();
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        swipe.addView(list);

        final Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyRow());
        // The second argument is the text that the EmptyBean row must later carry.
        final MVCSwipeRefreshHelper helper = new MVCSwipeRefreshHelper(swipe, "nothing here");
        helper.setAdapter(adapter);
        final List<Integer> asked = new ArrayList<>();
        final boolean[] empty = {false};
        // The answer arrives inside the call itself, so each refresh or loadMore has finished when
        // it returns. Page 1 gives two rows and any later page gives one, and every answer reports
        // 2 pages in total.
        helper.setAdvRefreshListener(page -> {
            asked.add(page);
            List<String> rows = empty[0] ? Collections.<String>emptyList()
                    : page == 1 ? Arrays.asList("a", "b") : Collections.singletonList("c");
            helper.resultLoadData(items, new ArrayList<>(rows), 2);
        });

        // refresh asks for page 1 and the first loadMore for page 2. The second loadMore is never
        // forwarded because 2 of 2 pages are loaded, so asked is [1, 2] and items is a, b, c.
        helper.refresh();
        helper.loadMore();
        helper.loadMore();
        assertEquals(Arrays.asList(1, 2), asked);
        assertEquals(Arrays.asList("a", "b", "c"), items);
        // setAdapter must have attached the adapter to the RecyclerView inside the swipe layout.
        assertTrue(list.getAdapter() == adapter);

        empty[0] = true;
        // A refresh with no rows replaces all three rows with one EmptyBean that holds the
        // constructor's text.
        helper.refresh();
        assertEquals(1, items.size());
        assertEquals("nothing here", ((EmptyBean) items.get(0)).getText());
    }

    /** CommonUtil's page answers: a failed later page keeps the rows and the paging, an empty one ends the paging. */
    @Test
    public void anEmptyOrFailedLaterPageKeepsTheRowsAndEndsPaging() {
        Context context = RuntimeEnvironment.getApplication();
        final Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyRow());
        // Here the constructor without an empty text is used and no list is attached. Page 1
        // reports Integer.MAX_VALUE pages, so only the later answers can end the paging.
        final MVCSwipeRefreshHelper helper = new MVCSwipeRefreshHelper(new SwipeRefreshLayout(context));
        helper.setAdapter(adapter);
        final boolean[] fail = {false};
        helper.setAdvRefreshListener(page -> {
            if (page == 1) {
                helper.resultLoadData(items, new ArrayList<>(Arrays.asList("a", "b")), Integer.MAX_VALUE);
            } else if (fail[0]) {
                com.quasanex.app.huov7.util.CommonUtil.showLoadError(page, items, helper);
            } else {
                com.quasanex.app.huov7.util.CommonUtil.showPageResult(page, items, "none", helper);
            }
        });
        helper.refresh();
        fail[0] = true;
        // A failed page 2 keeps a and b and leaves hasMore true, so a later loadMore can retry.
        // The following empty answer also keeps the rows but turns hasMore false.
        helper.loadMore();
        assertEquals(Arrays.asList("a", "b"), items);
        assertTrue(helper.hasMore());
        fail[0] = false;
        helper.loadMore();
        assertEquals(Arrays.asList("a", "b"), items);
        assertTrue(!helper.hasMore());
    }
}
