// Stand-in for the JPush SDK (not served): lets the app's code run; no push is delivered.
package cn.jpush.android.api;

/** A notification as JPushMessageReceiver is told of it; notificationExtras is its JSON extras. */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
