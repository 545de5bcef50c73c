package com.ixbero.shihua.activity.helper;

/**
 * 在线客服网页
 */
public class RCloudKeFuActivity extends WebViewActivity {
}
