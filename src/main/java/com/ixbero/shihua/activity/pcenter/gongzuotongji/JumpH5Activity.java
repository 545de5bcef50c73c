package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import com.ixbero.shihua.activity.helper.WebViewActivity;

/**
 * 工作统计网页跳转的下一级网页，地址取 SHApplication.url
 */
public class JumpH5Activity extends WebViewActivity {
}
