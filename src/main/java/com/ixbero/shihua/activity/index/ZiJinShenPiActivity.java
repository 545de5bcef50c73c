/*
 * Hosts an approval-record screen that shows one of two status fragments. initData reads
 * approve_id and order_id from the launching intent into public fields, so other code can read
 * them from the activity. It then replaces the frame container with the fragment chosen by
 * approve_id. The back arrow in the custom title closes the screen.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinDetailshenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinDetailshenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 资金审批
 */
public class ZiJinShenPiActivity extends BaseActivity {

    @ViewInject(R.id.ac_zijinshenpi_title)
    private CustomTitle mCustomTitle;

    public String approveId;
    public String orderId;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zijin_shenpi);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("审批记录");
    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Both ids are stored before the transaction is committed, so they are already set by the
        // time the chosen fragment is attached.
        approveId = getIntent().getStringExtra("approve_id");
        orderId = getIntent().getStringExtra("order_id");
        // An approve_id of "2" or "3" selects ZiJinDetailshenpiedStetusFragment. Any other value,
        // for example "1", selects ZiJinDetailshenpiStetusFragment.
        if (approveId.equals("2") || approveId.equals("3")) {
            ft.replace(R.id.zijin_shenpi_frame, new ZiJinDetailshenpiedStetusFragment()).commit();
        } else {
            ft.replace(R.id.zijin_shenpi_frame, new ZiJinDetailshenpiStetusFragment()).commit();
        }
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
    }
}
