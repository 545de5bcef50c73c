/*
 * Callback through which a list asks for its next page, given a view.
 */
package com.ixbero.shihua.view.recycleview;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
