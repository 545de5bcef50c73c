package com.ixbero.shihua.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 里的 RecyclerView 用的网格：高度为 wrap_content 时量出全部行的高度，整个展开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 自动测量：wrap_content 时按全部条目量出高度
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
