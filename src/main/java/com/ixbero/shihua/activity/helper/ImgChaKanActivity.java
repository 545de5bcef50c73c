/*
 * Shows a title bar with a back button and a ViewPager whose adapter receives the String[] from
 * the "img" extra; the back button finishes the activity.
 */
package com.ixbero.shihua.activity.helper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.ImgChaKanAdapter;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 描述：照片查看，左右滑动翻看 "img" 中的全部照片（String[]，地址或本地路径）。
 */
public class ImgChaKanActivity extends BaseActivity {
    @ViewInject(R.id.ac_img_chakan_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_img_chakan_vp)
    private ViewPager viewPager;

    private String[] imgs; //展示照片的连接

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_img_chakan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("查看");
    }

    @Override
    protected void initData() {
        // Null when the extra is missing; the array is passed to the adapter as it is.
        imgs = getIntent().getStringArrayExtra("img");
        viewPager.setAdapter(new ImgChaKanAdapter(this, imgs));
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
