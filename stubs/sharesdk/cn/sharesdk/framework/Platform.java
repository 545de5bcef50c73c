// Stand-in for ShareSDK (not served): lets the app's code run; nothing is shared, the last share shown is kept for reading.
package cn.sharesdk.framework;

/** A share target (WeChat, QQ, ...); no platform is ever reached. */
public class Platform {
}
