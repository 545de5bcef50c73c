package com.ixbero.shihua.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 里的 RecyclerView 用：高度为 wrap_content 时量出全部条目的高度，列表整个展开，
 * 由外层 ScrollView 滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 自动测量：wrap_content 时按全部条目量出高度
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
