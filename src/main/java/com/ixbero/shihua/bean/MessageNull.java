package com.ixbero.shihua.bean;

/**
 * 空事件：让每个注册到 EventBus 的页面至少有一个订阅方法
 */
public class MessageNull {
}
