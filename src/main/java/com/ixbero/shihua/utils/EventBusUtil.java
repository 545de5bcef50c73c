/*
 * Posts events to the default EventBus, either at once or after a delay; postLogin delays by 300
 * ms.
 */
package com.ixbero.shihua.utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void post(Object o){
        EventBus.getDefault().post(o);
    }

    /**
     * 登录适配
     */
    public static void postLogin(final Object o){
        EventBusUtil.postDelay(o, 300);
    }


    public static void postDelay(final Object o, long delay){
        // A fresh Timer per call runs on its own thread, so the post happens off the caller's
        // thread, and cancelling after posting ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(o);
                timer.cancel();
            }
        }, delay);
    }

}
