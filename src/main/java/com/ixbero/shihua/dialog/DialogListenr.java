/*
 * Single-method callback that XYDialog calls once its sure button closes it.
 */
package com.ixbero.shihua.dialog;

public interface DialogListenr {
    void sure();
}
