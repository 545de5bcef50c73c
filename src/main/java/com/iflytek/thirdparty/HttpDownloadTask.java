/*
 * Runs one HTTP transfer on its own background thread and streams the response body to a listener.
 * startDownload stores the URL, resume offset, ETag and buffer size, then starts the thread. run
 * builds a client with redirects turned off and loops over attempts: it follows redirects by hand,
 * checks the status, retries when allowed, reports the total length to onStart and then feeds body
 * chunks to onData. cancel can be called from another thread; it sets a volatile flag and aborts
 * the current request. The finally block shuts down the connection manager and calls exactly one
 * of onCancel, onFinish or onError.
 */
package com.iflytek.thirdparty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

final class HttpDownloadTask extends Thread {

	/**
	 * Volatile, so a cancel() on another thread is seen by the run loop between steps.
	 */
	private volatile boolean cancelled;
	private String url;
	private byte[] postData;
	private File postFile;
	/**
	 * A positive value makes the GET send a Range header, expect 206 and add this offset to the
	 * reported total length.
	 */
	private long rangeOffset;
	/**
	 * Size of the single read buffer allocated in run, so every chunk passed to onData is at most
	 * this many bytes.
	 */
	private int bufferSize;

	/**
	 * 请求类型：1 为 GET，2 为 POST 数据，其他为 POST 文件.
	 */
	private int requestMode;

	private Credentials credentials;
	private HttpHost proxy;
	private HttpClient client;
	/**
	 * Volatile so that cancel() can abort whichever request run built most recently.
	 */
	private volatile HttpRequestBase request;
	private HttpTransListener listener;

	/**
	 * Counts redirects followed in this run; the 21st redirect ends the run with 20003.
	 */
	private int redirectCount;
	/**
	 * Sent as If-Match on a resumed GET, so the server honours the range only for an unchanged
	 * resource.
	 */
	private String etag;

	/** 重试次数，默认不进行重试的. */
	private int maxRetries = 0;
	/**
	 * Incremented by shouldRetry before it is compared with maxRetries.
	 */
	private int retryCount;
	/** 两次重试的间隔. */
	private int retryDelay = 1000;

	public HttpDownloadTask(HttpTransListener listener) {
		this.listener = listener;
		if (listener == null) {
			throw new NullPointerException(
					"the OnHttpTransListener object can not be null");
		}
	}

	/**
	 * Lower-cases the value and drops its parameters, so "Text/HTML; charset=UTF-8" becomes
	 * "text/html". A null input hits the caught NullPointerException and returns null.
	 */
	private String normalizeContentType(String contentType) {
		try {
			contentType = contentType.trim().toLowerCase(Locale.ENGLISH);
			int semicolonPos = contentType.indexOf(';');
			if (semicolonPos != -1) {
				contentType = contentType.substring(0, semicolonPos);
			}
			return contentType;
		} catch (NullPointerException e) {

			return null;
		}
	}

	/**
	 * Starts the thread only if it is not already running; otherwise the call is just logged.
	 */
	private void startRequest() {
		if (!isAlive()) {
			start();
		} else {
			TransLog.log("startRequest isAlive");
		}
	}

	// Private methods.

	private int createClient() {
		BasicHttpParams httpParameters = new BasicHttpParams();

		// Sets 20-second connect and read timeouts and turns off automatic redirects, so run can
		// count each redirect and resolve it itself.
		HttpConnectionParams.setStaleCheckingEnabled(httpParameters, false);
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);
		HttpClientParams.setRedirecting(httpParameters, false);
		HttpProtocolParams.setUserAgent(httpParameters, "Android/SpeechService");
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
				httpParameters, schemeRegistry);
		DefaultHttpClient httpClient = new DefaultHttpClient(manager, httpParameters);
		// The proxy and credentials take effect only if set before run calls this method.
		if (proxy != null) {
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		if (credentials != null) {
			httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY,
					credentials);
		}
		client = httpClient;

		return 0;
	}

	/**
	 * Mode 1 builds a GET from the current url, so calling this again after a redirect targets the
	 * new location. Any other mode builds a POST. Returns 0, or 20010 when the post file cannot be
	 * opened.
	 */
	private int buildRequest() {
		if (requestMode == 1) {
			HttpGet get = new HttpGet(url);
			if (rangeOffset > 0) {
				if (etag != null)
					get.addHeader("If-Match", etag);
				// For an offset of 1000 this sends "bytes=1000-", asking for everything from byte
				// 1000 on.
				get.addHeader("Range", "bytes=" + rangeOffset + "-");
				TransLog.log("HttpClient RANGE" + "bytes=" + rangeOffset);
			}
			request = get;
			return 0;
		}
		HttpPost post = new HttpPost(url);
		try {
			HttpEntity entity;
			if (requestMode == 2) {
				entity = new ByteArrayEntity(postData);
			} else {
				// The file is sent with its exact length and no chunking.
				InputStreamEntity fileEntity = new InputStreamEntity(
						new FileInputStream(postFile), postFile.length());
				entity = fileEntity;
				fileEntity.setContentType("application/x-gzip");
				fileEntity.setChunked(false);
			}
			post.setEntity(entity);
		} catch (FileNotFoundException e1) {
			return 20010;
		}
		request = post;
		return 0;
	}

	private boolean shouldRetry() {
		retryCount++;
		// Because the count goes up first, maxRetries 3 allows attempts 1 and 2 to retry and stops
		// on the third, giving three attempts in all. The default 0 means no retry. Before
		// returning true it sleeps retryDelay ms.
		if (retryCount < maxRetries) {
			try {
				sleep(retryDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return true;
		}

		return false;
	}

	// Public methods.

	/**
	 * 取消请求.
	 */
	public void cancel() {
		// The flag is set before the abort, so a read or execute that fails because of the abort
		// is seen as a cancel rather than an error.
		cancelled = true;
		if (request != null && !request.isAborted()) {
			request.abort();
		}
	}

	/**
	 * 开始下载请求.
	 */
	public void startDownload(String url, long range, String etag,
			int bufferSize) {
		this.requestMode = 1;
		this.url = url;
		this.bufferSize = bufferSize;
		this.rangeOffset = range;
		// Resets the per-run counters so a new download starts with its full retry and redirect
		// budget.
		this.retryCount = 0;
		this.redirectCount = 0;
		this.etag = etag;
		startRequest();
	}

	// Thread-entry.
	@Override
	public void run() {
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

		int code = -1;

		try {
			final byte[] buffer = new byte[bufferSize];
			// Running byte position: it starts at the resume offset and grows by each chunk, so it
			// can be checked against totalLength at end of stream.
			long offset = rangeOffset;

			int result = createClient();
			if (result != 0) {
				code = result;
				return;
			}
			result = buildRequest();
			if (result != 0) {
				code = result;
				return;
			}

			while (!cancelled) {
				HttpResponse response = null;
				try {
					response = client.execute(request);
				} catch (Exception e) {
					// A failed execute is aborted and either retried with code 20003 or ends the
					// loop with 20003.
					request.abort();
					if (shouldRetry()) {
						code = 20003;
						continue;
					} else {
						code = 20003;
					}
					break;
				}

				if (cancelled) {
					request.abort();
					break;
				}
				boolean range = rangeOffset > 0 ? true : false;

				// 非重定向时，普通请求须返回 200，断点续传须返回 206
				int status = response.getStatusLine().getStatusCode();
				if (status == 301 || status == 302 || status == 303
						|| status == 307) {
					// Redirects up to the twentieth are followed; the pre-increment makes the 21st
					// fail.
					if (20 < ++redirectCount) {
						request.abort();
						TransLog.log("request redirection overflow");
						code = 20003;
						break;
					} else {
						Header head = response.getFirstHeader("Location");
						if (null != head) {
							try {
								// A relative Location such as "../x" is resolved against the
								// current url, and the result replaces url for the next attempt.
								URI uri = new URI(url);
								url = uri.resolve(new URI(head.getValue()))
										.toString();
							} catch (URISyntaxException e) {
								request.abort();
								code = 20004;
								break;
							}
							request.abort();
							// The old request is aborted, a new one is built for the new url and
							// the loop repeats; a build failure code ends the run.
							code = buildRequest();
							if (code == 0) {
								continue;
							} else {
								break;
							}
						} else {
							request.abort();
							code = 20004;
							break;
						}
					}
				} else if ((!range && status != HttpURLConnection.HTTP_OK)
						|| (range && status != HttpStatus.SC_PARTIAL_CONTENT)) {
					// A 404 gives code 12404. The attempt is then retried if shouldRetry allows,
					// otherwise the loop ends with that code.
					code = 12000 + status;
					request.abort();
					if (shouldRetry()) {
						continue;
					}
					break;
				}

				InputStream is = null;

				Header header = response.getFirstHeader("Content-Disposition");
				String disp = (null != header) ? header.getValue() : null;
				header = response.getFirstHeader("Content-Location");
				String contentLoc = (null != header) ? header.getValue() : null;
				header = response.getFirstHeader("Content-Type");
				String contentType = null;
				if (header != null) {
					contentType = header.getValue();
					contentType = normalizeContentType(contentType);
					TransLog.log("Http Response Content-Type:" + contentType);
				}
				header = response.getFirstHeader("Content-Length");
				String contentLength = (null != header) ? header.getValue()
						: null;
				header = response.getFirstHeader("ETag");
				String etag = (null != header) ? header.getValue() : null;

				long totalLength = 0;
				int error = 0;
				if (contentLength != null)
					totalLength = Long.parseLong(contentLength);
				if (offset > 0)
					totalLength += offset;

				// With no Content-Length and no offset, totalLength is 0 and the run fails with
				// 20004 before onStart.
				if (totalLength > 0) {
					if (!cancelled)
						error = listener.onStart(totalLength, contentType, url,
								etag, disp, contentLoc);
					if (cancelled) {
						request.abort();
						break;
					}
					// A non-zero onStart result aborts the transfer and becomes the final error
					// code.
					if (error != 0) {
						request.abort();
						code = error;
						break;
					}
				} else {
					request.abort();
					code = 20004;
					break;
				}

				try {

					final HttpEntity entity = response.getEntity();
					is = entity.getContent();
					while (!cancelled) {
						final int len = is.read(buffer);
						if (cancelled) {
							request.abort();
							break;
						}
						if (len == -1) {
							// End of stream counts as success only when the bytes received plus
							// the resume offset equal totalLength; a short body gives 20004.
							if (offset == totalLength) {
								code = 0;
							} else {
								code = 20004;
								request.abort();
							}
							break;
						} else {
							error = listener.onData(buffer, len);
							if (error != 0) {
								// The listener's error is kept unless a cancel happened, in which
								// case the finally block reports onCancel instead.
								if (!cancelled)
									code = error;
								request.abort();
								break;
							}
							offset += len;
						}
					}
					if (cancelled) {
						request.abort();
					}

				} catch (IOException e) {
					request.abort();
					// An I/O failure mid-body re-executes the same request after closing the
					// stream, unless retries are used up or the task was cancelled.
					if (shouldRetry() && !cancelled) {
						if (is != null) {
							try {
								is.close();
							} catch (IOException e1) {
								// ignore
							}
						}
						code = 20003;
						continue;
					} else {
						code = 20003;
					}
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							// ignore
						}
					}
				}

				// Reaching here means the body was handled (finished, failed or cancelled), so no
				// further attempt is made.
				break;
			}

		} finally {
			TransLog.log("HttpClients", "finally | mCancel = " + cancelled
					+ " code=" + code);
			if (client != null) {
				// Releases every pooled connection; client is cleared to drop the reference.
				client.getConnectionManager().shutdown();
				client = null;
			}
			try {
				// Cancel takes priority over any code, then 0 means success. Listener exceptions
				// are caught so they cannot escape the thread.
				if (cancelled)
					listener.onCancel();
				else
					if (code == 0)
						listener.onFinish();
					else
						listener.onError(code);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
}
