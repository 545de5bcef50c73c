/*
 * Grid span lookup that stretches the wrapped adapter's header and footer rows across mSpanSize
 * columns while every other item takes one column.
 */
package com.ixbero.shihua.view.recycleview;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int i) {
        boolean isHeaderOrFooter = adapter.isHeader(i) || adapter.isFooter(i);
        // With spanSize equal to the grid's span count, for example 3, headers and footers fill a
        // whole row.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
