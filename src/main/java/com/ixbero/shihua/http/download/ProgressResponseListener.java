/*
 * Callback for download progress: bytes read, total length and a done flag.
 */
package com.ixbero.shihua.http.download;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
