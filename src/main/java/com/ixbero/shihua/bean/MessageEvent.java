/*
 * Immutable event carrying one String fixed at construction.
 */
package com.ixbero.shihua.bean;

/**
 * EventBus 消息，如 "login_or_out" 或未读条数
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
