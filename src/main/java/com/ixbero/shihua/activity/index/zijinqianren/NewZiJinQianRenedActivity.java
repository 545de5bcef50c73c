/*
 * Shows a branch's already-signed record for a customer. It reads customer_id, ltdcode, time and
 * type from the intent, posts them to GETQIANRENIMG, and fills the screen from the ZiJinQianRenImg
 * response. The screen is filled only when the response holds at least one signature image. The
 * images go into a grid, and tapping any image opens ImgChaKanActivity with the whole list. The
 * disagreement and remark rows are hidden when their text is empty.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.ZiJinQianRenImg;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewZiJinQianRenedActivity extends BaseActivity {

    @ViewInject(R.id.ac_use_fk_content)
    private EditText editBZ;

    @ViewInject(R.id.layout)
    private LinearLayout layout;

    @ViewInject(R.id.show_beizhu)
    private LinearLayout layoutShowBZ;

    @ViewInject(R.id.ac_gouyoufuwuxieyi_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView recyclerView;

    @ViewInject(R.id.text_customer_name)
    private TextView textCustomerName;

    @ViewInject(R.id.text_customer_id)
    private TextView textCustomerId;

    @ViewInject(R.id.text_total_amount)
    private TextView textTotalAmount;

    @ViewInject(R.id.text_branch_code)
    private TextView textBranchCode;

    @ViewInject(R.id.text_time)
    private TextView textTime;

    @ViewInject(R.id.text_remark)
    private TextView textRemark;


    private String customerId;
    private String code;
    private String time;
    /**
     * Sent to the server as sign_type; SelectFenLtdForZiJinActivity passes "2".
     */
    private String type;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zijinqianrened);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已签认");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");
        type = bundle.getString("type");

        requestData();
    }

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("branch_code", code);
        params.put("time", time);
        params.put("sign_type", type);


        okHttpHelper.post(Contants.API.GETQIANRENIMG, params, new SpotsCallback<ZiJinQianRenImg>(this) {
            @Override
            public void onSuccess(String url, ZiJinQianRenImg response) throws IOException {

                // When the image list is null or empty, none of the views are filled, so the
                // labels keep their layout defaults.
                if (response.getData().getLinkman_sign_img() != null && response.getData().getLinkman_sign_img().size() > 0) {
                    initRecyclerView(response.getData().getLinkman_sign_img());

                    // The linkman_disagree text is shown in editBZ inside layoutShowBZ, and the
                    // whole row is hidden when that text is null or empty.
                    if (TextUtils.isEmpty(response.getData().getLinkman_disagree())) {
                        layoutShowBZ.setVisibility(View.GONE);
                    } else {
                        layoutShowBZ.setVisibility(View.VISIBLE);
                        editBZ.setText(response.getData().getLinkman_disagree());
                    }


                    textCustomerName.setText("客户名称：" + response.getData().getCustomer_name());
                    textCustomerId.setText("客户编号：" + response.getData().getCustomer_id());
                    // The signed amount is taken from rest_amount and shown with a "元" suffix.
                    textTotalAmount.setText("签认金额：" + response.getData().getRest_amount() + "元");
                    textBranchCode.setText("分公司：" + response.getData().getBranch_name());
                    textTime.setText("签认月份：" + response.getData().getSign_month());
                    if (TextUtils.isEmpty(response.getData().getRemark())) {
                        textRemark.setVisibility(View.GONE);
                    } else {
                        textRemark.setVisibility(View.VISIBLE);
                        textRemark.setText("备注：" + response.getData().getRemark());
                    }
                }
            }
        });
    }

    private void initRecyclerView(final List<String> data) {
        // A zero span count would make GridLayoutManager throw, so an empty list returns before
        // the layout manager is built.
        if (null == data || data.size() == 0) return;


        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk1, data, true);
        recyclerView.setHasFixedSize(true);
        // The column count equals the number of images, capped at 3: 2 images give 2 columns, and
        // 5 images give 3 columns over two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is copied into an array for the intent extra; position is not sent, so
                // the viewer gets every image whichever one was tapped.
                String[] item = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    item[i] = data.get(i);
                }

                Intent intent = new Intent(NewZiJinQianRenedActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", item);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initListener() {
        // Only the title's back view closes the screen, not a tap on the whole title.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
