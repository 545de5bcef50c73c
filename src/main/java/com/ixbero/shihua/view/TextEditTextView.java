/*
 * EditText that clears its focus when the back key is released. onKeyPreIme sees the key before
 * the input method does, and passing it on to super still lets the keyboard close.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * 数量输入框：按返回键收起软键盘时同时失去焦点，不再停在输入状态
 */
public class TextEditTextView extends AppCompatEditText {

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
