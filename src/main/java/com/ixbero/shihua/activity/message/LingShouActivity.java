package com.ixbero.shihua.activity.message;

import com.ixbero.shihua.activity.helper.WebViewActivity;

/**
 * 零售促销网页
 */
public class LingShouActivity extends WebViewActivity {
}
