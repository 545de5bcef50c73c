/*
 * Helper that turns an EditText into a single-line search field and passes the trimmed text to a
 * callback when the keyboard's search action fires.
 */
package com.ixbero.shihua.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextSure {
	public interface SureListener{
		public void deal(String value);
	}
	/**
	 * 设置EditText的搜索事件监听
	 * 
	 * @param editText
	 * @param sureListener
	 *            监听事件
	 */
	public static void setSureListener(EditText editText, final SureListener sureListener) {
		// 单行模式:默认情况下是多行模式,软键盘没有完成按钮,设置为单行模式后,默认是完成按钮
		editText.setSingleLine(true);
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the search action is consumed; other actions return false so the
				// framework's default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String value = v.getText().toString().trim();
					sureListener.deal(value);
					return true;
				}
				return false;
			}
		});
	}

}
