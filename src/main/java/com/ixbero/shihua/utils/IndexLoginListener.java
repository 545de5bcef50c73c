/*
 * Callback interface with one no-argument refresh method for implementers to define.
 */
package com.ixbero.shihua.utils;

public interface IndexLoginListener {
    void refresh();
}
