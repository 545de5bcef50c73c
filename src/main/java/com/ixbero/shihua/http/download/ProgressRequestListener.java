/*
 * Callback for upload progress: bytes written, total length and a done flag.
 */
package com.ixbero.shihua.http.download;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
