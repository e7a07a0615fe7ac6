/*
 * Runs SearchGoodsHistoryUtil against a database opened through SearchHistoryDBHelper. Entries are
 * listed newest first, and a repeated term moves to the front without creating a duplicate.
 * Removing and clearing empty the list, and only the ten newest entries are returned.
 */
package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The search history kept in searchHistory.db. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    private SQLiteDatabase open() {
        // Uses a null cursor factory and schema version 1; each test opens its own helper on the
        // application context.
        return new SearchHistoryDBHelper(RuntimeEnvironment.getApplication(), null, 1).getWritableDatabase();
    }

    @Test
    public void repeatedSearchMovesToTheFrontAndRemoveAndClearEmptyIt() {
        SQLiteDatabase db = open();
        SearchGoodsHistoryUtil.addGoodsHistory(db, "a");
        SearchGoodsHistoryUtil.addGoodsHistory(db, "b");
        SearchGoodsHistoryUtil.addGoodsHistory(db, "a");
        // Adding a, b, then a again leaves two entries, with a in front.
        assertEquals(Arrays.asList("a", "b"), SearchGoodsHistoryUtil.getGoodsHistory(db));

        SearchGoodsHistoryUtil.removeGoodsHistory(db, "a");
        assertEquals(Arrays.asList("b"), SearchGoodsHistoryUtil.getGoodsHistory(db));
        SearchGoodsHistoryUtil.clearGoodsHistory(db);
        assertTrue(SearchGoodsHistoryUtil.getGoodsHistory(db).isEmpty());
    }

    @Test
    public void onlyTheTenNewestAreListed() {
        SQLiteDatabase db = open();
        for (int i = 1; i <= 12; i++) {
            SearchGoodsHistoryUtil.addGoodsHistory(db, "game" + i);
        }
        List<String> history = SearchGoodsHistoryUtil.getGoodsHistory(db);
        assertEquals(10, history.size());
        assertEquals("game12", history.get(0));
        // Twelve adds list game12 down to game3, so game1 and game2 are left out.
        assertEquals("game3", history.get(9));
    }
}
