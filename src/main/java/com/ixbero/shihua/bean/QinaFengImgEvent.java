/*
 * An immutable carrier of one path string, set once in the constructor.
 */
package com.ixbero.shihua.bean;

/**
 * EventBus 消息：删除了一张铅封照片，path 为其本地路径
 */
public class QinaFengImgEvent {
    private String path;

    public QinaFengImgEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
