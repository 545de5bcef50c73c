package com.ixbero.shihua.activity.kunlunbank;

import com.ixbero.shihua.activity.helper.WebViewActivity;

/**
 * 我的账户（昆仑银行）网页
 */
public class BankZHActivity extends WebViewActivity {
}
