/*
 * Horizontal title bar that inflates its own layout when built and by default clears the root
 * background and hides the title text; callers then adjust it through setNeedTranslucent and
 * setTitle.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;

/**
 * 沉浸式的Title
 */
public final class TranslucentMineTitle extends LinearLayout {

    private View layRoot;
    public TextView tvTitle;

    public TranslucentMineTitle(Context context) {
        this(context, null);
    }

    public TranslucentMineTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslucentMineTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Passing this as the parent attaches the inflated layout to this bar, so the returned
        // view is the bar itself and the lookups below search inside it.
        View rootView = inflate(getContext(), R.layout.trans_mine_title, this);
        layRoot = rootView.findViewById(R.id.lay_transroot);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_actionbar_title);
        setNeedTranslucent(true, false);
    }

    /**
     * 设置是否能沉浸
     *
     * @param mNeedTranslucent 是否设为沉浸式
     * @param needTitle        是否需要显示Title
     */
    public void setNeedTranslucent(boolean mNeedTranslucent, boolean needTitle) {
        // Each flag acts one way only: true clears the background and false hides the title, while
        // the opposite values leave the current state as it is.
        if (mNeedTranslucent) {
            layRoot.setBackgroundDrawable(null);
        }
        if (!needTitle) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 设置title
     *
     * @param strTitle
     */
    public void setTitle(String strTitle) {
        // Non-empty text is set without touching visibility, so a title hidden by init's default
        // stays GONE unless tvTitle is made visible again.
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

}
