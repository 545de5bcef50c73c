/*
 * Base for centered dialogs whose subclasses supply layout and wiring through three hooks.
 * onCreate calls them in a fixed order: initView, initdata, initListener.
 */
package com.ixbero.shihua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.utils.ScreenUtils;

/**
 * 居中的选择对话框基类：第一次 show 时依次 initView（设布局、找控件）、initdata、initListener，
 * 宽度为屏幕的 80%；setTitle 写进布局里的 dialog_title
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to set the content view, because the later hooks and setTitle look up views
        // in it.
        initView();
        initdata();
        initListener();
        if (getWindow() != null) {
            // Width is 80% of the screen, for example 864px on a 1080px-wide screen; height wraps
            // the content.
            getWindow().setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Puts the text into the layout's dialog_title view instead of the window title. super is
        // not called, and if no such view is found the call does nothing.
        TextView titleView = findViewById(R.id.dialog_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected abstract void initView();

    protected abstract void initdata();

    protected abstract void initListener();
}
