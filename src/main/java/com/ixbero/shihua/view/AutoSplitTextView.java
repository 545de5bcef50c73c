/*
 * TextView that wraps its text by character. rawText keeps the text the caller set, and split()
 * rebuilds the wrapped copy from it whenever the text or the width changes. split() writes that
 * copy back through setText with splitting set, so the inner call neither replaces rawText nor
 * splits again.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 按字符换行的 TextView：中英文混排时每行排满到控件宽度再换行，不因英文单词整体移行而留下参差的空白
 */
public class AutoSplitTextView extends AppCompatTextView {

    private CharSequence rawText;
    private boolean splitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!splitting) {
            // Only outside calls update rawText; otherwise the wrapped text would become the
            // source and the line breaks would pile up.
            rawText = text == null ? "" : text;
        }
        super.setText(text, type);
        // Width is 0 before layout, so the first split waits for onSizeChanged.
        if (!splitting && getWidth() > 0) {
            split(getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            split(w);
        }
    }

    private void split(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        String split = autoSplitText(rawText.toString(), getPaint(), available);
        if (!split.contentEquals(getText())) {
            splitting = true;
            setText(split);
            splitting = false;
        }
    }

    /**
     * 把每一段逐字量宽，放不下的字换到下一行
     */
    static String autoSplitText(String text, TextPaint paint, float available) {
        StringBuilder sb = new StringBuilder();
        // Limit -1 keeps trailing empty strings, so blank lines and a final newline survive.
        String[] lines = text.replaceAll("\r", "").split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                float w = paint.measureText(String.valueOf(c));
                // e.g. available 100 and 40 px per character: the third character would reach 120,
                // so a break comes before it. lineWidth > 0 puts a character wider than the line
                // on its own line instead of adding an empty line before it.
                if (lineWidth + w > available && lineWidth > 0) {
                    sb.append('\n');
                    lineWidth = 0;
                }
                sb.append(c);
                lineWidth += w;
            }
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
