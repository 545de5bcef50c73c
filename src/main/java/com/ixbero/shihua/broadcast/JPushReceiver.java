package com.ixbero.shihua.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.helper.YouHuiQuanWebViewActivity;
import com.ixbero.shihua.activity.message.MessageActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.newshenhe.ShenHeActivity;
import com.ixbero.shihua.utils.BadgeUtil;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TTSController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义极光推送接收器
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPushReceiver";
	protected TTSController mTtsManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		//创建语音引擎
		if (mTtsManager == null){
			mTtsManager = TTSController.getInstance(context);
			mTtsManager.init();
		}
		Bundle bundle = intent.getExtras();
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		LogU.d(TAG, "onReceive - extras" + extra);

		LogU.e("极光推送","极光推送的调用华为应用图标显示未读信息");
		// The badge is set on every broadcast, before the action is checked, including
		// registration broadcasts.
		BadgeUtil.setBadgeNum(context,SHApplication.getInstance().shenhecount);
		//极光消息推送与获取透传消息判别
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			/**
			 * 获取用于推送的REGISTRATION_ID
			 */
			String regId = bundle.getString(JPushInterface.ACTION_REGISTRATION_ID);
			LogU.e(TAG,"REGISTRATION"+regId);
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			//暂不使用
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			/**
			 * 接收到通知
			 * 1、设置未读状态
			 * 2、通知首页
			 */
			setMessageStatus();
			// The unread flag and the fragment icons are updated first; this call only logs.
			receivingNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			System.out.println("用户点击打开了通知");

			/**
			 * 打开通知
			 * 1、按照消息类型进入各页面
			 */
			openNotification(context, bundle);
		}
	}

	/**
	 * 接收到消息需要做的事
	 * 设置状态
	 */
	private void setMessageStatus(){
		//更新消息到达状态
		setUnread();
		// Either fragment may not exist yet, so each is checked on its own.
		if(SHApplication.getInstance().mHuiGouYouFragment!=null){
			SHApplication.getInstance().mHuiGouYouFragment.notifymImageViewST();
		}
		if(SHApplication.getInstance().mHomeFragment!=null){
			SHApplication.getInstance().mHomeFragment.notifymImageViewST();
		}
	}

	/**
	 * 设置未读消息
	 */
	private void setUnread(){
		//更新消息到达状态
		SHApplication.getInstance().setUnread();
	}

	

	/**
	 * Only logs the title, alert and extras; no screen is touched.
	 */
	private void receivingNotification(Context context, Bundle bundle) {
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
LogU.e(TAG, " title : " + title);
		String message = bundle.getString(JPushInterface.EXTRA_ALERT);
 LogU.e(TAG, "message : " + message);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
LogU.e(TAG, "extras : " + extras);
	}

	//打开通知
	private void openNotification(Context context, Bundle bundle){
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		try {
            Intent intent;
            // extras must be a JSON object with msg_type. On JSONException nothing opens.
            JSONObject jsonObject = new JSONObject(extras);
			String msgType = jsonObject.getString("msg_type");
			Log.e(TAG,"msgType"+msgType);
			// Types 21 and 22 both open ShenHeActivity. Any unknown type falls back to
			// MessageActivity, so every parsed notification opens some screen.
			if (msgType.equals("21")){
				intent = new Intent(context, ShenHeActivity.class);
			}else if (msgType.equals("22")){
				intent = new Intent(context, ShenHeActivity.class);
			}else if (msgType.equals("24")){
				String msgContent = jsonObject.getString("msg_content");
				Log.e(TAG, "msgContent" + msgContent);
				// Unlike type 50, type 24 passes the url only as an extra and does not store it on
				// the application.
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra(Config.URL,msgContent);
			}else if (msgType.equals("50")){
				String msgContent = jsonObject.getString("msg_content");
				SHApplication.getInstance().url=msgContent;
				intent = new Intent(context, YouHuiQuanWebViewActivity.class);
				intent.putExtra(Config.URL,msgContent);
			}else if (msgType.equals("23")){
				intent = new Intent(context, QiangDanMapActivity.class);
			}else if (msgType.equals("25")){
				intent = new Intent(context, QianDaoActivity.class);
			}else if (msgType.equals("26")){
				intent = new Intent(context, RiBaoActivity.class);
			}else {
				intent = new Intent(context, MessageActivity.class);
			}
			if (intent!=null){
				// Every target receives msg_type and an unread_count of 1.
				intent.putExtra("msg_type", msgType);
                intent.putExtra("unread_count",1);
				// NEW_TASK is needed because the activity is started from a receiver context
				// rather than an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
