/*
 * Shows a signature image that has already been submitted. initData reads the customer id, branch
 * code, month and sign type from the intent extras and passes them to requestData. requestData
 * posts them to the image endpoint, and on success Picasso loads the returned signer image URL
 * into the ImageView.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.QianRenImg;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class ZiJinQianRenedActivity extends BaseActivity {

    @ViewInject(R.id.ac_kecunqianren_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kecunqianren_you_img)
    private ImageView imageView;
    private String customerId;
    private String code;
    private String time;
    private String type;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zijinqianrened);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已签认");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        // The branch code arrives under the extra key "ltdcode", the same key the signing screen
        // reads.
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");
        type = bundle.getString("type");

        requestData();


    }
    private void requestData (){
        HashMap<String,Object> params = new HashMap<>();
        params.put("customer_id",customerId);
        params.put("branch_code",code);
        params.put("time",time);
        // The "type" extra is sent as sign_type, choosing which kind of signature record the
        // server returns.
        params.put("sign_type",type);

        okHttpHelper.post(Contants.API.GETQIANRENIMG, params, new SpotsCallback<QianRenImg>(this) {
            @Override
            public void onSuccess(String response, QianRenImg dataList) throws IOException {
                // Calls the base callback first, then loads the image; Picasso fetches the URL in
                // the background and fills imageView when it arrives.
                super.onSuccess(response, dataList);

                Picasso.with(ZiJinQianRenedActivity.this).load(dataList.getData().getLinkman_sign_img()).into(imageView);
            }
        });
    }
    @Override
    protected void initListener() {
        // Only the title's back button is wired, and it closes the screen.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
