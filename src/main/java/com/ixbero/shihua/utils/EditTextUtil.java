/*
 * A TextWatcher that caps how many digits may come before the decimal point in one EditText,
 * trimming the excess as soon as an edit lands. Only afterTextChanged does any work. The watcher
 * must be added to the same EditText passed to the constructor, because the cursor is reset on
 * that view.
 */
package com.ixbero.shihua.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框里数字整数部分的位数，多出的位数被删掉
 */
public class EditTextUtil implements TextWatcher {

    private final int maxIntegerLength;
    private final EditText editText;

    public EditTextUtil(int maxIntegerLength, EditText editText) {
        this.maxIntegerLength = maxIntegerLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example with maxIntegerLength 3: "12345.6" has its dot at index 5, so characters 3 to 5
        // are deleted, leaving "123.6". "12345" has no dot and becomes "123".
        String text = s.toString();
        int dot = text.indexOf('.');
        int integerEnd = dot >= 0 ? dot : text.length();
        if (integerEnd > maxIntegerLength) {
            // Deleting re-enters afterTextChanged, but the second pass finds integerEnd equal to
            // the limit and stops. The cursor then goes right after the kept integer digits.
            s.delete(maxIntegerLength, integerEnd);
            editText.setSelection(Math.min(editText.getText().length(), maxIntegerLength));
        }
    }
}
