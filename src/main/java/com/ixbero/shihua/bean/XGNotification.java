/*
 * Records one push notification: message id, title, content, action type, target activity and
 * update time. Only setters exist, so callers fill it field by field, and nothing in this class
 * reads the values back.
 */
package com.ixbero.shihua.bean;

/**
 * A notification shown by XG push, as the receiver records it.
 */
public class XGNotification {
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;
    private String update_time;

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
