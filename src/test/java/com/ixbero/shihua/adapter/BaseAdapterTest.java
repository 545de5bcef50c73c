/*
 * Checks the paging rule shared by SimpleAdapter and CommonAdapter, using two minimal subclasses
 * whose row binding does nothing. loadMoreData appends and refreshData replaces. Passing the
 * adapter's own list back to refreshData keeps its rows, including for an adapter built with a
 * null list. SimpleAdapter's item count adds one hint row for an empty list when the empty view is
 * enabled.
 */
package com.ixbero.shihua.adapter;

import static org.junit.Assert.assertEquals;

import com.ixbero.shihua.helper.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Paging rule of the list adapters: a refresh shows the first page in place of the rows, a next page is appended. */
public class BaseAdapterTest {

    private static class Rows extends SimpleAdapter<String> {
        Rows(boolean enableEmptyView, List<String> datas) {
            // A null context and layout id 0 are enough because these tests never inflate a row.
            super(null, 0, enableEmptyView, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
        }
    }

    private static class Items extends CommonAdapter<String> {
        Items(List<String> data) {
            super(null, data, 0);
        }

        @Override
        public void current(ViewHolder holder, Object bean, int position) {
        }
    }

    @Test
    public void refreshReplacesAndLoadMoreAppends() {
        List<String> shown = new ArrayList<>(Arrays.asList("a", "b"));
        Rows rows = new Rows(false, shown);
        // The null load that follows must leave the rows untouched, so the list stays a, b, c.
        rows.loadMoreData(Arrays.asList("c"));
        rows.loadMoreData(null);
        assertEquals(Arrays.asList("a", "b", "c"), rows.getDatas());
        rows.refreshData(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), rows.getDatas());
        assertEquals(1, rows.getItemCount());
        // a screen that hands back the adapter's own list keeps its rows
        rows.refreshData(rows.getDatas());
        assertEquals(Arrays.asList("x"), rows.getDatas());
        // A null refresh empties the rows, and with the empty view off the count drops to 0.
        rows.refreshData(null);
        assertEquals(0, rows.getItemCount());

        // Items is built from null, yet loadMoreData still produces a list, as the later a, b
        // result shows.
        Items items = new Items(null);
        items.loadMoreData(Arrays.asList("a"));
        items.refreshData(items.getDatas());
        items.loadMoreData(Arrays.asList("b"));
        assertEquals(Arrays.asList("a", "b"), items.getDatas());
        items.refreshData(Arrays.asList("c"));
        assertEquals(1, items.getCount());
    }

    @Test
    public void emptyListShowsOneHintRowOnlyWhenEnabled() {
        // With the empty view on and no rows the count is 1, the hint row. With 2 rows it is 2, so
        // the hint is added only when the list is empty.
        assertEquals(1, new Rows(true, new ArrayList<String>()).getItemCount());
        assertEquals(0, new Rows(false, new ArrayList<String>()).getItemCount());
        assertEquals(2, new Rows(true, Arrays.asList("a", "b")).getItemCount());
    }
}
