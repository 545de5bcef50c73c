package com.iflytek.thirdparty;

import android.util.Log;

/**
 * Debug log of the HTTP transfers.
 */
final class TransLog {
	private static final String TAG = "HttpTrans";

	static void log(String msg) {
		log(TAG, msg);
	}

	static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
