package com.ixbero.shihua.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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

    /**
     * 高度不限（ScrollView 里）时不把父布局给的参考高度当作可见高度，自动测量便排出并量出全部行
     */
    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
