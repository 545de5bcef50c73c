/*
 * Receives callbacks from the PushReceiver base class. The registration token is stored on the
 * SHApplication singleton. Each pass-through message refreshes the launcher badge from the
 * application's shenhecount. Notification events are parsed for a msg_type that selects the screen
 * to open. For web-page types the URL is written into SHApplication.url as well as into the
 * intent, so other screens can read the same shared field. onPushMsg and onEvent catch their own
 * errors, so a bad payload only skips the work in that handler.
 */
package com.ixbero.shihua.broadcast;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.helper.YouHuiQuanWebViewActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.BadgeUtil;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 这个类是用来定义接收华为推送广播的，在这个里面做了三件事
 * 1. onToken: 保存在华为服务器的ID，用来被推送的标识
 * 2. OnEvent: 华为通知消息
 * 3.onPushMsg: 华为推送消息
 */
public class HuaweiPushRevicer extends PushReceiver {
    public static final String TAG = "HuaweiPushRevicer";
    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        // belongId is only logged; the token alone is kept.
        String belongId = bundle.getString("belongId");
        LogU.i(TAG, "belongId为:" + belongId);
        LogU.i(TAG, "Token为:" + token);
        //将华为id绑定
        SHApplication.getInstance().setHuaWeiId(token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The payload is decoded as UTF-8 and only logged; the badge update below does not
            // depend on it.
            String content = new String(msg, "UTF-8");
            LogU.i(TAG, "收到PUSH透传消息,消息内容为:" + content);

            LogU.e("华为推送","华为推送的调用华为应用图标显示未读信息");
            // The badge count comes from the application's shenhecount, not from this message, so
            // it shows whatever count the app last held.
            BadgeUtil.setBadgeNum(context,SHApplication.getInstance().shenhecount);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回false表示消息还会向业务层转发，true则表示不再转发，交给PUSH处理
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // Defaults to 0 when the extra is missing, and 0 is treated as no notification to
            // cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            LogU.i(TAG, "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        // Parsing runs for every event type, not only the two opened events checked above; a null
        // or malformed pushMsg throws inside the try and no screen opens.
        String message = extras.getString("pushMsg");
        LogU.e(TAG, "message" + message);
        try {
            JSONArray jsonArray = new JSONArray(message);
            // Only the first array element is read, and it must be an object with a string
            // msg_type; an empty array or a missing msg_type throws and is caught below.
            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
            String msg_type = jsonObject.getString("msg_type");

            /**
             * 运营活动页面展示给客户：24
             */
            if (msg_type.equals("24")) {
                String msgContent = jsonObject.getString("msg_content");
                SHApplication.getInstance().url=msgContent;
                Intent ToWebViewActivityIntent = new Intent(context, WebViewActivity.class);
                ToWebViewActivityIntent.putExtra(Config.URL, msgContent);
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // activity, and starting an activity from such a context without it fails.
                context.startActivity(ToWebViewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            /**
             * 车辆停靠成功，通知车主【司机已接单】：23
             */
            if (msg_type.equals("23")) {

                // Opens the map screen with no extras; msg_content is not read for this type.
                Intent ToMapActivityIntent = new Intent(context, QiangDanMapActivity.class);
                context.startActivity(ToMapActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            /**
             * 打卡通知（签到）：25
             */
            if (msg_type.equals("25")) {
                Intent ToQDActivityIntent = new Intent(context, QianDaoActivity.class);
                context.startActivity(ToQDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            /**
             *   日报推送：26
             */
            if (msg_type.equals("26")) {
                Intent ToRBActivityIntent = new Intent(context, RiBaoActivity.class);
                context.startActivity(ToRBActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            /**
             * 优惠劵跳转
             */
            if (msg_type.equals("50")) {
                // Same flow as type 24 but opens the coupon web screen; the msg_type checks are
                // separate ifs, but the values differ so at most one branch runs per event.
                String msgContent = jsonObject.getString("msg_content");
                SHApplication.getInstance().url=msgContent;
                Intent ToWebViewActivityIntent = new Intent(context, YouHuiQuanWebViewActivity.class);
                ToWebViewActivityIntent.putExtra(Config.URL, msgContent);
                context.startActivity(ToWebViewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base handler runs after routing, including when parsing failed.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        LogU.i("TAG", "Push连接状态为:" + pushState);

    }

}
