/*
 * Handles JPush callbacks. Opening a notification parses its extras JSON and chooses a screen by
 * the msg_type string. For types 24, 28 and 50, msg_content is also written to the application's
 * url field. Unknown types, and type 51 with empty content, leave the intent null and open
 * MessageActivity instead. Tag, alias and mobile-number results go to TagAliasOperatorHelper
 * before super. The other callbacks only log or do nothing.
 */
package com.ixbero.shihua.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixbero.shihua.activity.helper.HuiYouPeiActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.helper.YouHuiQuanWebViewActivity;
import com.ixbero.shihua.activity.message.MessageActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NoticeOrder;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.TagAliasOperatorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class XYJPushMessageReceiver extends JPushMessageReceiver {
	private static final String TAG = "PushMessageReceiver";

	/**
	 * Custom messages are received but ignored.
	 */
	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageOpened] " + message);
		try {
			// notificationExtras must be a JSON object with msg_type; if it is not, the
			// JSONException is caught below and no screen opens.
			JSONObject jsonObject=new JSONObject(message.notificationExtras);
			String msg_type=jsonObject.getString("msg_type");
			Intent intent=null;
			// Types are matched as exact strings, so "24" matches but 24 sent as a number is read
			// by getString as text and still compared as "24".
			if(msg_type.equals("24")){
				String msg_content=jsonObject.getString("msg_content");
				SHApplication.getInstance().url=msg_content;
				intent=new Intent(context,WebViewActivity.class);
				intent.putExtra(Config.URL, msg_content);
			}else if(msg_type.equals("23")){
				intent=new Intent(context,QiangDanMapActivity.class);
			}else if(msg_type.equals("25")){
				intent=new Intent(context,QianDaoActivity.class);
			}else if(msg_type.equals("26")){
				intent=new Intent(context,RiBaoActivity.class);
			}else if(msg_type.equals("28")){
				// Type 28 passes the URL under the key "newweburl4" rather than Config.URL.
				String msg_content=jsonObject.getString("msg_content");
				SHApplication.getInstance().url=msg_content;
				intent=new Intent(context,NewWebViewActivity4.class);
				intent.putExtra("newweburl4", msg_content);
			}else if(msg_type.equals("50")){
				String msg_content=jsonObject.getString("msg_content");
				SHApplication.getInstance().url=msg_content;
				intent=new Intent(context,YouHuiQuanWebViewActivity.class);
				intent.putExtra(Config.URL, msg_content);
			}else if(msg_type.equals("51")){
				String msg_content_url = jsonObject.getString("msg_content");
				// An empty URL leaves intent null, which routes to MessageActivity below.
				if (!TextUtils.isEmpty(msg_content_url)) {
					intent=new Intent(context, HuiYouPeiActivity.class);
					intent.putExtra("push_url",""+msg_content_url);
				}
			}else if(msg_type.equals("501")){
				// The whole extras object is mapped onto NoticeOrder; the screen opens even when
				// mapping returns null, just without the extra.
				NoticeOrder order= JSONUtil.fromJson(jsonObject.toString(),NoticeOrder.class);
				intent=new Intent(context, NewGouYouActivity1.class);
				if(order!=null)
					intent.putExtra("noticeOrder",order);
			}
			if (intent != null) {
				// NEW_TASK is required because the context is not an Activity; CLEAR_TOP removes
				// activities above an existing instance of the target in its task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			} else {
				intent=new Intent(context,MessageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageArrived] " + message);
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageDismiss] " + message);
	}

	@Override
	public void onRegister(Context context, String registrationId) {
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		Log.e(TAG, "[onConnected] " + isConnected);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		Log.e(TAG, "[onCommandResult] " + cmdMessage);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		// The helper sees each result first, then the base receiver.
		TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
		// Calls super before logging the setting state and its source.
		super.onNotificationSettingsCheck(context, isOn, source);
		Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);

	}
}
