/*
 * Reuses the NewZiTiActivity screen unchanged except for the title, which becomes "提油" after the
 * parent's initView has run.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.os.Bundle;

import com.ixbero.shihua.R;
import com.ixbero.shihua.view.CustomTitle;

/**
 * 一票结算提油：与两票自提同一界面和同样的参数（yporlp "1"、order_id、tiyou_order 等），
 * 页面内的提油片段按 yporlp 区分一票与两票。
 */
public class NewYPJSTiYouActivity extends NewZiTiActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((CustomTitle) findViewById(R.id.ac_to_examine_title)).setTitle("提油");
    }
}
