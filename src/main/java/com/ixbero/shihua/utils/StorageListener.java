/*
 * Callback interface through which an implementer receives a storage path string.
 */
package com.ixbero.shihua.utils;

public interface StorageListener {
    void getStorage(String path);
}
