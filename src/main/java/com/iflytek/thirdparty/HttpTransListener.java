package com.iflytek.thirdparty;

/**
 * Callbacks of HttpDownloadTask. onStart and onData return 0 to go on, or an error code that
 * aborts the transfer and reaches onError.
 */
interface HttpTransListener {

	int onStart(long totalLength, String contentType, String url, String etag,
			String disposition, String contentLocation);

	int onData(byte[] buffer, int length);

	void onCancel();

	void onFinish();

	void onError(int code);
}
