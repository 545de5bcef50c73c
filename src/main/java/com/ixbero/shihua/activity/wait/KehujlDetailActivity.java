/*
 * Shows one Manager passed in the intent as read-only labelled fields, with a tappable phone
 * number and two optional images. All the data comes from the intent extra, so the screen makes no
 * request of its own.
 */
package com.ixbero.shihua.activity.wait;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.Manager;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ZoomImageView;

import org.xutils.view.annotation.ViewInject;

public class KehujlDetailActivity extends BaseActivity {
    @ViewInject(R.id.ac_kehujl_detail_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.item_kehujl_bianhao)
    private TextView textBh;
    @ViewInject(R.id.item_kehujl_name)
    private TextView textName;
    @ViewInject(R.id.item_kehujl_level)
    private TextView textDj;
    @ViewInject(R.id.item_kehujl_phone)
    private TextView textDh;
    @ViewInject(R.id.item_kehujl_xiaqu)
    private TextView textXq;
    @ViewInject(R.id.item_kehujl_touxiang)
    private ImageView imageIcon;
    @ViewInject(R.id.ac_kehujl_detail_img)
    private ZoomImageView imageView;

    private Manager manager;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kehujldetail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("客户经理详情");

    }

    @Override
    protected void initData() {
        // Reads the object KehujlActivity stores under "manager"; if it is null, the method
        // returns and the views keep their layout defaults with no phone click handler.
        manager = (Manager) getIntent().getExtras().getSerializable("manager");
        if (manager == null) return;
        textName.setText("姓名："+manager.getManager_name());
        textBh.setText("编号："+manager.getManager_id());
        textDh.setText("电话："+manager.getManager_phone());
        // The blue colour marks the number as tappable; the handler dials the same phone value
        // shown in the label.
        textDh.setTextColor(getResources().getColor(R.color.blue_vcode));
        textDh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(KehujlDetailActivity.this,manager.getManager_phone());
            }
        });
        textDj.setText("等级："+manager.getManager_level());
        textXq.setText("责任辖区："+manager.getArea_name());
        // Empty or null URLs are skipped, so the image views keep whatever the layout gives them.
        if (!TextUtils.isEmpty(manager.getLetter_pic_url())){
            Picasso.with(this).load(manager.getLetter_pic_url()).into(imageView);
        }
        if (!TextUtils.isEmpty(manager.getPic_url())){
            Picasso.with(this).load(manager.getPic_url()).into(imageIcon);
        }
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
