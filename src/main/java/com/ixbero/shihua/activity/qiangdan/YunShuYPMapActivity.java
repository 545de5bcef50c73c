/*
 * Shows the same two-point map with the title "运输油品" and an end marker description that carries
 * the distance and fare extras.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.os.Bundle;

/**
 * 运输油品：配送开始后的路线图，终点标记带确认运距（querenyunju）和运费（querenyunfei）
 */
public class YunShuYPMapActivity extends ShowLuXIanActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        title.setTitle("运输油品");
    }

    @Override
    protected String endSnippet(Bundle bundle) {
        // Example: "12.5" and "300" give "运距：12.5 公里  运费：300 元"; a missing extra appears as the
        // text "null".
        return "运距：" + bundle.getString("querenyunju") + " 公里  运费：" + bundle.getString("querenyunfei") + " 元";
    }
}
