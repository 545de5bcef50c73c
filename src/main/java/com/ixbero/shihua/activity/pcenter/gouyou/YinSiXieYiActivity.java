/*
 * Shows a privacy agreement page in a WebView. The layout and view fields are bound through xUtils
 * annotations when onCreate calls inject, then a fixed title is set and the back control is made
 * to close the activity.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import com.ixbero.shihua.http.Contants;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixbero.shihua.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.yinsii_xieyi)
public class YinSiXieYiActivity extends Activity {

	@ViewInject(R.id.ac_gouyoufuwuxieyi_wv)
	private WebView mWebView;
	@ViewInject(R.id.back_left)
	View back_left;
	@ViewInject(R.id.tittle_center)
	TextView tittle_center;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to run before the annotated fields are used, because until then they are
		// null.
		x.view().inject(this);
		tittle_center.setText("隐私协议");
		// The page comes from the server setting, so its content depends on network access.
		mWebView.loadUrl(Contants.SERVER + "web/H5Views/html/CustomerIntimacyShow_android.html");
		back_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
