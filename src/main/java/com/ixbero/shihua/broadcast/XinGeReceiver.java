/*
 * Handles callbacks from the XGPushBaseReceiver push SDK. Registration, unregistration, tag and
 * pass-through callbacks only turn their result into a text that is logged and handed to show. A
 * shown notification refreshes the launcher badge from SHApplication's shenhecount. An opened
 * notification parses its custom JSON and starts the screen selected by msg_type. For web pages it
 * writes the URL into SHApplication.url and refreshes web screens the application holds. Each JSON
 * step catches JSONException, so malformed custom content only skips routing.
 */
package com.ixbero.shihua.broadcast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.helper.YouHuiQuanWebViewActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.XGNotification;
import com.ixbero.shihua.utils.BadgeUtil;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class XinGeReceiver extends XGPushBaseReceiver {
    /**
     * Log tag for the result texts written by the callbacks below.
     */
    public static final String LogTag = "TPushReceiver";

    private void show(Context context, String text) {
    }

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        // Either argument being null ends the callback before any field is read or the badge is
        // touched.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        // Copies id, title, content, action type and target activity from the shown result into a
        // notification bean.
        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowedRlt.getMsgId());
        notific.setTitle(notifiShowedRlt.getTitle());
        notific.setContent(notifiShowedRlt.getContent());
        notific.setNotificationActionType(notifiShowedRlt
                .getNotificationActionType());
        notific.setActivity(notifiShowedRlt.getActivity());
        // Stamps the bean with the device's current local time in year-month-day
        // hour:minute:second form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        notific.setUpdate_time(format.format(Calendar.getInstance().getTime()));

        show(context, "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString());
        Log.d("LC", "+++++++++++++++++++++++++++++展示通知的回调");

        LogU.e("信鸽推送","信鸽推送的调用华为应用图标显示未读信息");
        // The badge is set from the application's shenhecount rather than from this notification,
        // the same source the other receiver's pass-through path uses.
        BadgeUtil.setBadgeNum(context,SHApplication.getInstance().shenhecount);
    }

    // 反注册结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // errorCode 0 is the only success value; any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 设置标签结果
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // As with unregistering, 0 means success; the tag name is quoted in both texts so an empty
        // tag still shows as "".
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 删除标签结果
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Same success rule as setting a tag, with the failing code appended otherwise.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        Log.e("LC", "++++++++++++++++++");
        String text = "";
        // Action types other than 0 and 2 leave text empty, so an empty line is logged at the end.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;

        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Routing runs only when the notification was opened, so non-empty custom content with a
        // known msg_type starts a screen only on a click.
        if (message.getActionType() == 0L && customContent != null && customContent.length() != 0) {
            try {
                // Unlike the other receiver's array payload, custom content here is a single JSON
                // object; a missing msg_type throws JSONException and skips every branch.
                JSONObject obj = new JSONObject(customContent);
                String msgType = obj.getString("msg_type");
                if (msgType.equals("24")) {
                    String msgContent = obj.getString("msg_content");
                    // Stores the URL first, then refreshes any web screens the application holds,
                    // then starts a new WebViewActivity; a null field means no such screen is
                    // held.
                    SHApplication.getInstance().url = msgContent;
                    if (SHApplication.getInstance().mWebViewActivity != null) {
                        SHApplication.getInstance().mWebViewActivity.refresh();
                    }
                    if (SHApplication.getInstance().mGuidePagesWebActivity != null) {
                        SHApplication.getInstance().mGuidePagesWebActivity.refresh();
                    }
                    Intent ToWebViewActivityIntent = new Intent(context, WebViewActivity.class);
                    ToWebViewActivityIntent.putExtra(Config.URL, msgContent);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an
                    // activity.
                    context.startActivity(ToWebViewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

                // Opens the map screen with no extras; msg_content is not read for this type.
                if (msgType.equals("23")) {
                    Intent ToMapActivityIntent = new Intent(context, QiangDanMapActivity.class);
                    context.startActivity(ToMapActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

				/**
				 * 打卡通知（签到）：25
				 */
				if (msgType.equals("25")) {
					Intent ToQDActivityIntent = new Intent(context, QianDaoActivity.class);
					context.startActivity(ToQDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				/**
				 *   日报推送：26
				 */
				if (msgType.equals("26")) {
					Intent ToRBActivityIntent = new Intent(context, RiBaoActivity.class);
					context.startActivity(ToRBActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}

				/**
				 * 优惠劵
				 */
				if (msgType.equals("50")) {
					// The coupon type stores the URL like type 24 but refreshes no open web
					// screens.
					String msgContent = obj.getString("msg_content");
					SHApplication.getInstance().url = msgContent;
					Intent ToWebViewActivityIntent = new Intent(context, YouHuiQuanWebViewActivity.class);
					ToWebViewActivityIntent.putExtra(Config.URL, msgContent);
					context.startActivity(ToWebViewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			} catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Logged for every non-null click, whether routing ran, failed or was skipped.
        Log.d(LogTag, text);
        show(context, text);

    }

    // 注册结果
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // 0 means registration succeeded; the result object's text starts both messages.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Builds the log text from the whole message before its custom content is looked at.
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // Only a present, non-null "key" field is read and logged; this callback opens no
                // screen whatever the content holds.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
        show(context, text);
    }
}
