/*
 * Runs as a short-lived started service that fetches banner data once, on creation. If the first
 * banner has an image URL, it sets the application's isDisplay flag, stores the URL on the
 * application and preloads the image with Glide; otherwise it clears the flag. The first banner's
 * link URL is stored separately whenever it is non-empty. Each callback outcome (error, failure,
 * JSON error and every success branch) ends with stopSelf.
 */
package com.ixbero.shihua.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Banner;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LoadAdService extends Service {
	private static final String TAG = "LoadAdService";


	@Override
	public void onCreate() {
		super.onCreate();
		LogU.e(TAG, "服务启动");
		loadAd();
	}

	private void loadAd() {
		requestAD();
	}


	private void requestAD() {
		HashMap<String, Object> params = new HashMap<>();
		params.put("page_no", 0);
		OkHttpHelper.getInstance().post(Contants.API.BANNER, params, new SpotsCallback<BaseBean<Banner>>(getApplicationContext()) {


			@Override
			public void onError(String msg, int code) {
				super.onError(msg, code);
				stopSelf();
			}

			@Override
			public void onSuccess(String json, BaseBean<Banner> bean) throws IOException {
				// Only the first banner in the response is used.
				if (bean != null && bean.getData().size() > 0) {
					String adUrl = bean.getData().get(0).getImg_url();
					if (!TextUtils.isEmpty(adUrl)) {
						SHApplication.getInstance().isDisplay = true;
						download(adUrl);
						stopSelf();
					} else {
						SHApplication.getInstance().isDisplay = false;
						stopSelf();
					}
					// Runs after both image branches, so the link URL is stored even when there is
					// no image URL.
					String imgUrl = bean.getData().get(0).getUrl();
					if (!TextUtils.isEmpty(imgUrl)) {
						SHApplication.getInstance().putImgUrl(imgUrl);
					}
				} else {
					SHApplication.getInstance().isDisplay = false;
					stopSelf();
				}
			}

			// Overridden without calling super, so whatever SpotsCallback does before a request
			// does not run here.
			@Override
			public void onBeforeRequest(Request request) {

			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
				stopSelf();
			}

			@Override
			public void onJsonError(Response response, int errorCode, Exception e) {
				super.onJsonError(response, errorCode, e);
				stopSelf();
			}
		});
	}

	private void download(String adUrl) {
		SHApplication.getInstance().adUrl = adUrl;
		// preload fetches the image with no target, and DiskCacheStrategy.SOURCE keeps the
		// original data in Glide's disk cache.
		Glide.with(this).load(adUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
	}


	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}
}
