/*
 * Fetches a captcha image from the Yunnan traffic-service site as soon as data initialisation runs
 * and shows it in an ImageView. A failed fetch shows a toast instead.
 */
package com.ixbero.shihua.activity.helper;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WeiZhangDaiBanActivity extends BaseActivity {


    @ViewInject(R.id.ac_img_chakan_title)
    private  CustomTitle mCustomTitle;
    @ViewInject(R.id.tv_show_code)
    private ImageView showCodetv;
    @ViewInject(R.id.btn_inquire)
    private Button inquireBtn;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weizhangdaiban);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("违章查询");
    }



    @Override
    protected void initData() {
        download();
    }


    private void download(){

        // The millisecond clock has 13 digits, so keeping the first 10 gives whole seconds; the
        // value changes every second and stops the image from being served from a cache.
        String timestamp = String.valueOf(System.currentTimeMillis()).toString().substring(0,10);
        Map<String,String> params = new HashMap<>();
        params.put("nocache",timestamp);
        params.put("url","https://yn.122.gov.cn/captcha");


        // The map only carries the URL and timestamp; both are read back here into the xUtils
        // request.
        RequestParams requestParams = new RequestParams(params.get("url"));
        requestParams.addQueryStringParameter("nocache", params.get("nocache"));
        x.http().get(requestParams,new org.xutils.common.Callback.CacheCallback<byte[]>(){

            @Override
            public void onSuccess(byte[] objects) {
                Glide.with(getApplicationContext()).load(objects).into(showCodetv);
            }

            @Override
            public boolean onCache(byte[] objects) {
                // Returning false means a cached copy is not accepted as the result, so the image
                // always comes from the network response.
                return false;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(getApplicationContext(), "验证码获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    @Override
    protected void initListener() {

    }
}
