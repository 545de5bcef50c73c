/*
 * Sends a notification-opened event through each push path in turn: a JPush broadcast,
 * XYJPushMessageReceiver, XinGeReceiver and HuaweiPushRevicer. Each path carries msg_type in its
 * own payload shape. The opened helper idles the main looper and reads the activity started on the
 * application, then checks its class. msg_type 25, 26, 24 and 23 lead to QianDaoActivity,
 * RiBaoActivity, WebViewActivity and QiangDanMapActivity. A XinGe result built with 2 instead of 0
 * starts nothing.
 */
package com.ixbero.shihua.broadcast;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;
import com.ixbero.shihua.service.XYJPushMessageReceiver;
import com.ixbero.shihua.utils.Config;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification, as each push service's receiver is told of it, opens the screen its msg_type names. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensScreenTest {
    /**
     * Screens are started from the application context, so started activities are read from the
     * application's shadow rather than an activity's.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent opened(Class<?> screen) {
        // Idling first lets work the receivers post to the main thread start the activity before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    @Test
    public void jpushBroadcastOpensSignIn() {
        // msg_type 25 travels as JSON in EXTRA_EXTRA and is passed on to the started screen as a
        // string extra.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":\"25\"}"));
        assertEquals("25", opened(QianDaoActivity.class).getStringExtra("msg_type"));
    }

    @Test
    public void jpushMessageReceiverOpensDailyReport() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"msg_type\":\"26\"}";
        new XYJPushMessageReceiver().onNotifyMessageOpened(app, message);
        opened(RiBaoActivity.class);
    }

    @Test
    public void xinGeClickOpensThePage() {
        new XinGeReceiver().onNotifactionClickedResult(app, new XGPushClickedResult(0,
                "{\"msg_type\":\"24\",\"msg_content\":\"http://127.0.0.1:8686/h5/act.html\"}"));
        assertEquals("http://127.0.0.1:8686/h5/act.html", opened(WebViewActivity.class).getStringExtra(Config.URL));
    }

    @Test
    public void huaweiClickOpensTheMap() {
        Bundle extras = new Bundle();
        // The Huawei payload under pushMsg is a JSON array, with msg_type inside its element
        // rather than at the top level.
        extras.putString("pushMsg", "[{\"msg_type\":\"23\"}]");
        new HuaweiPushRevicer().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, extras);
        opened(QiangDanMapActivity.class);
    }

    @Test
    public void xinGeClearedNotificationOpensNothing() {
        // The payload matches the click test, but the result is built with 2 in place of 0. After
        // idling, no activity is queued.
        new XinGeReceiver().onNotifactionClickedResult(app, new XGPushClickedResult(2, "{\"msg_type\":\"25\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
