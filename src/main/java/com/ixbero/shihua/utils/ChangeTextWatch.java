/*
 * Debounces edits to an EditText. Every text change cancels the pending callback and, while
 * listening is on, reschedules it on the handler one second later. The listener therefore receives
 * the trimmed text only after a full second without edits.
 */
package com.ixbero.shihua.utils;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ChangeTextWatch implements TextWatcher{
    Handler handler;
    Runnable runnable;
    boolean isListener=true;
    EditText editText;
    EditTextContentListener editTextContentListener;

    public boolean isListener() {
        return isListener;
    }

    /**
     * Turning listening off does not cancel a callback already posted; it only stops reposting on
     * the next change, which removes that callback.
     */
    public void setListener(boolean listener) {
        isListener = listener;
    }

    public ChangeTextWatch(final EditText editText, Handler handler, final EditTextContentListener editTextContentListener) {
        this.handler = handler;
        this.editText = editText;
        this.editTextContentListener=editTextContentListener;
        runnable=new Runnable() {
            @Override
            public void run() {
                editTextContentListener.dealContent(editText.getText().toString().trim());
            }
        };
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handler.removeCallbacks(runnable);
        if(isListener)
            handler.postDelayed(runnable, 1000l);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
