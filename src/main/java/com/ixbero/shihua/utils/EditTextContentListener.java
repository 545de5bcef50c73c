/*
 * Receives the trimmed field text that ChangeTextWatch delivers after typing pauses.
 */
package com.ixbero.shihua.utils;

public interface EditTextContentListener {
    void dealContent(String content);
}
