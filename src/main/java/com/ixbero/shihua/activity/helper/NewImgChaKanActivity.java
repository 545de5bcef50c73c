/*
 * Shows one image under a title bar: initData reads the URL from the launching intent's "img"
 * extra into urlStr, showTP hands it to Glide for imageView, and the title's back control closes
 * the screen.
 */
package com.ixbero.shihua.activity.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 描述：照片查看详情。
 */
public class NewImgChaKanActivity extends BaseActivity {
    @ViewInject(R.id.ac_img_chakan_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.show_tupian)
    private ImageView imageView;

    private String urlStr; //展示照片的连接

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_img_chakan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("查看");
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or getString is called on null; a missing "img"
        // key leaves urlStr null.
        urlStr = extras.getString("img");
        showTP();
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

    private void showTP() {
        // Loading with the application context ties the Glide request to the application rather
        // than to this activity.
        Glide.with(getApplicationContext()).load(urlStr).into(imageView);
    }
}
