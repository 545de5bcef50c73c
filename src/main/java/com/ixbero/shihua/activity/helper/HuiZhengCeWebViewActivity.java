package com.ixbero.shihua.activity.helper;

import com.ixbero.shihua.activity.pcenter.peixun.PeiXunWebViewActivity;

/**
 * 惠政策详情页面: the address in Config.URL under the title "huizhengce_title", as the training
 * web page shows it.
 */
public class HuiZhengCeWebViewActivity extends PeiXunWebViewActivity {
}
