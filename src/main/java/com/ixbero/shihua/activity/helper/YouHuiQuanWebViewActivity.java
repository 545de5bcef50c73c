package com.ixbero.shihua.activity.helper;

/**
 * 优惠券推送打开的网页
 */
public class YouHuiQuanWebViewActivity extends WebViewActivity {
}
