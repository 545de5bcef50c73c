/*
 * Entry menu for buying fuel. Four image buttons each open a different activity through
 * start(intent, true), and the back control closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 购油
 */

public class NewGouyouActivity extends BaseActivity {
    @ViewInject(R.id.ac_tiyou_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_tiyou_btn_sh)
    private ImageView imageSHCLZT;
    @ViewInject(R.id.ac_tiyou_btn_ys)
    private ImageView imageZYCLPS;
    @ViewInject(R.id.ac_tiyou_btn_sh2)
    private ImageView imageJYZZT;
    @ViewInject(R.id.ac_tiyou_btn_ys2)
    private ImageView imageJYZPS;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newgouyou);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("购油");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // imageSHCLZT opens NewLPZTForLXRActivity, and imageZYCLPS opens NewYPJSForLXRActivity.
        imageSHCLZT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGouyouActivity.this, NewLPZTForLXRActivity.class);
                start(intent, true);
            }
        });

        imageZYCLPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGouyouActivity.this, NewYPJSForLXRActivity.class);
                start(intent, true);
            }
        });

        // imageJYZZT opens JYZZTForLXRActivity, and imageJYZPS opens JYZPSForLXRActivity. Every
        // button calls start with the same second argument, true.
        imageJYZZT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGouyouActivity.this, JYZZTForLXRActivity.class);
                start(intent, true);
            }
        });

        imageJYZPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGouyouActivity.this, JYZPSForLXRActivity.class);
                start(intent, true);
            }
        });


    }
}
