/*
 * Single-method callback that hands an int progress value to the implementer.
 */
package com.ixbero.shihua.utils;

public interface ICallBack {
    void onCompleted(int progress);
}
