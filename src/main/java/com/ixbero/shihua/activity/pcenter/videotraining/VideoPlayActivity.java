/*
 * Sets up a video playback screen that also registers as an AMap location listener and map-click
 * listener. During data setup it posts a fixed store_id to the store_detail endpoint through the
 * base class's okHttpHelper. The parsed TestForm reply is passed to an empty onSuccess, and the
 * location and map callbacks have empty bodies too, so the screen keeps no state from them.
 */
package com.ixbero.shihua.activity.pcenter.videotraining;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.VideoView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.ixbero.shihua.R;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.TestForm;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class VideoPlayActivity extends BaseActivity implements AMapLocationListener, AMap.OnMapClickListener {

	@ViewInject(R.id.videoView)
	private VideoView videoView;

	String videoUrl2 = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_video_play);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	/**
	 * Built once per instance from Contants.SERVER, so the server base in effect when the activity
	 * object is created is the one posted to.
	 */
	String testurl = Contants.SERVER + "pub/v1/store_detail";

	@Override
	protected void initData() {
		getRequestData();
	}
	private void getRequestData(){
		HashMap<String,Object> params = new HashMap<>();
		params.put("store_id","468A");
		// SpotsCallback takes this activity as its context; onSuccess gets the message string and
		// the body parsed as TestForm.
		okHttpHelper.post(testurl, params, new SpotsCallback<TestForm>(this) {

			@Override
			public void onSuccess(String msg, TestForm o) throws IOException {

			}
		});

	}

	@Override
	protected void initListener() {

	}

	/**
	 * Shows a short toast when a MediaPlayer reports the end of playback; it only takes effect
	 * once set as the completion listener of a VideoView or MediaPlayer.
	 */
	class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			Toast.makeText(VideoPlayActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {

	}

	@Override
	public void onMapClick(LatLng latLng) {

	}
}
