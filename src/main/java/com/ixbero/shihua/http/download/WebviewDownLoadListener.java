/*
 * Handles downloads started from the web view by fetching the URL into the app's external "attach"
 * directory and opening the result through FileOpenUtils. A file already present under the same
 * name is opened at once. Otherwise OkHttp fetches it asynchronously into a temporary file, which
 * is renamed once complete and then opened. The context must be an Activity, since openAttach
 * casts it.
 */
package com.ixbero.shihua.http.download;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.DownloadListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class WebviewDownLoadListener implements DownloadListener {

    Context context;

    public WebviewDownLoadListener(Context contaxt) {
        super();
        this.context = contaxt;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        downloadFile(url);
    }

    private void downloadFile(String url) {
        long time = System.currentTimeMillis();
        String filesPath = context.getExternalFilesDir("attach").getAbsolutePath();
        // The last path segment becomes the file name, so ".../docs/report.pdf" is saved as
        // report.pdf.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        final File dest = new File(filesPath, fileName);
        // Writing to "report.pdftmp" first means the final name only appears once the body is
        // fully written, so the existence check below never opens a partial file.
        final File tempdest = new File(dest.getAbsolutePath() + "tmp");
        if (dest.exists()) {
            openAttach(dest.getAbsolutePath());
        } else {
            Request request = new Request.Builder().url(url).build();
            HttpClientHelper.
                    addDownloadProgressListener(new ProgressResponseListener() {
                        @Override
                        public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                            Log.d("结果contentLength", "" + contentLength);
                            Log.d("结果bytesRead", "" + bytesRead);
                            Log.d("结果完成", "" + done);
                        }
                    }).newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink sink = null;
                    try {
                        // A non-2xx status writes nothing, and the finally block still closes the
                        // response.
                        if (!response.isSuccessful()) {
                            Log.i("DOWNLOAD", "download failed: " + response.code());
                            return;
                        }
                        sink = Okio.buffer(Okio.sink(tempdest));
                        sink.writeAll(response.body().source());
                        sink.close();
                        tempdest.renameTo(dest);
                        openAttach(dest.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("DOWNLOAD", "download failed");
                    } finally {
                        // Releases the connection whether the copy succeeded, failed or returned
                        // early.
                        response.close();
                        if (sink != null) sink.close();
                    }
                }
            });
        }
    }

    void openAttach(String path){
        File file = new File(path);
        // Throws ClassCastException if the listener was built with a non-Activity context.
        FileOpenUtils. openFile((Activity) context,file);
    }


}
