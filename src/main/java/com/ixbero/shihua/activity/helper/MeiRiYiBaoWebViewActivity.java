package com.ixbero.shihua.activity.helper;

import android.os.Bundle;

import com.ixbero.shihua.activity.pcenter.peixun.PeiXunWebViewActivity;

/**
 * 每日一报详情页面: the address in Config.URL ("istoken" adds the user's token), as the training
 * web page shows it.
 */
public class MeiRiYiBaoWebViewActivity extends PeiXunWebViewActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("huizhengce_title")) {
            getIntent().putExtra("huizhengce_title", "每日一报");
        }
        super.initView(savedInstanceState);
    }
}
