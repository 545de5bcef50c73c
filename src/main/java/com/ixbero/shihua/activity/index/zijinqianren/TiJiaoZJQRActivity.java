/*
 * Collects attachment photos through GalleryFinal, shows them in a grid and uploads them as a
 * multipart confirmation together with a signature image whose local path arrives in the intent
 * extras. initData reads the extras, each gallery pick replaces the list of compressed photo
 * paths, and the submit button sends only when that list holds at least one path. request hashes
 * the JSON of four plain fields and feeds that hash, the date and the bearer token into
 * HMACTest.stringToSign for a Proxy-Authorization header. When the reply carries status code
 * "200", the user is sent to IndexActivity and this screen closes.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提交签认（签名图片与附件图片）
 */
public class TiJiaoZJQRActivity extends BaseActivity {
    private static final String TAG = "TiJiaoZJQRActivity";
    @ViewInject(R.id.ac_qianrenqueren_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_use_fk_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_use_fk_add)
    private ImageView imageView;
    @ViewInject(R.id.ac_use_fk_content)
    private EditText editContent;
    @ViewInject(R.id.ac_use_tijiao_btn)
    private Button btnTJ;

    /**
     * Filled from the intent extras in initData; urlStr holds the local path of the signature
     * image (extra "urlstring") and is uploaded as sign_img.
     */
    private String customerId;
    private String code;
    private String time;
    private String urlStr;

    /**
     * Paths of the compressed attachment photos; stays null until the first successful pick, which
     * is why the submit handler checks for null as well as for empty.
     */
    private List<String> data;
    /**
     * Handed to GalleryFinal with the options; the result callback does not look at the code it
     * gets back.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A fresh list for every result, so picking 2 photos after an earlier pick of 3 leaves
            // 2 paths, not 5.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String sourcePath = resultList.get(i).getPhotoPath();
                // The path returned by zoomBitMapFromPath, not the original photo path, is what
                // gets shown and uploaded.
                String s = BitMapUtils.zoomBitMapFromPath(TiJiaoZJQRActivity.this, sourcePath);
                data.add(s);
                LogU.e(TAG, "压缩之后的图片路径" + s);
            }
            // Builds a new adapter and layout manager for every pick instead of updating the old
            // adapter.
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(TiJiaoZJQRActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tijiao_zijinqianren);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("提交签认");
    }

    @Override
    protected void initData() {
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with them; a missing key only gives null.
        Bundle bundle = getIntent().getExtras();
        urlStr = bundle.getString("urlstring");
        customerId = bundle.getString("customer_id");
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");

    }

    @Override
    protected void initListener() {
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both a gallery never opened (null) and an empty list.
                if (data != null && data.size() > 0) {
                    String etStr = editContent.getText().toString();
                    request(Contants.API.ZIJINQIANRENDZ, customerId, urlStr, code, time, data, etStr);
                } else {
                    ToastUtils.show(TiJiaoZJQRActivity.this, "请提交附件图片！");
                }
            }
        });
    }

    /**
     * 提交签认
     *
     * @param url         接口地址
     * @param customer_id 客户编号
     * @param sign_img    签名图片路径
     * @param branch_code 支行号
     * @param time        日期
     * @param imgList     附件图片路径
     * @param remark      备注
     */
    private void request(String url, String customer_id, String sign_img, String branch_code, String time, List<String> imgList, String remark) {
        // The progress dialog opened here is closed by every callback below.
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Needs a current user in SHApplication; its type and token are read again for the headers
        // and the body.
        hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        hashMap.put("customer_id", customer_id);
        hashMap.put("branch_code", branch_code);
        hashMap.put("time", time);
        // Only these four fields are hashed; sign_img, remark, op_type and the image parts are
        // sent but are not covered by Content-MD5.
        String Md5 = JSONUtil.toJSON(hashMap);
        String content = MD5Util.getMD5String(Md5);
        String gmtStr = CalendarUtils.getGLDate();
        // Three header lines joined by "\n" in the order date, content-md5, authorization. The
        // headers list in proxyString names the same three in the same order, so the two must
        // change together.
        String string = "date" + ": " + gmtStr + "\n" + "content-md5" + ": " + content + "\n" + "authorization" + ": " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String key = HMACTest.stringToSign(string);
        String proxyString = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + key + "\"";
        RequestParams params = new RequestParams(url);
        // Multipart is needed so that the File parameters below are sent as file parts.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyString);
        params.addHeader("Content-MD5", content);
        params.addHeader("Date", gmtStr);
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("customer_id", customer_id);
        params.addBodyParameter("branch_code", branch_code);
        params.addBodyParameter("time", time);
        params.addBodyParameter("sign_img", new File(sign_img));
        params.addBodyParameter("remark", remark);
        // "1" marks this agreeing submission; the rejection in ZiJinKuanXiangActivity posts "0" to
        // the same endpoint.
        params.addBodyParameter("op_type", "1");
        if (imgList != null) {
            for (int i = 0; i < imgList.size(); i++) {
                // The attach_img key repeats once per image, so a full pick of five photos adds
                // five parts.
                params.addBodyParameter("attach_img", new File(imgList.get(i)));
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Expects a reply shaped {"status":{"code":...,"message":...}}; a reply
                    // without that shape only prints the JSONException and shows no toast.
                    JSONObject status = jsonObject.getJSONObject("status");
                    String code = status.getString("code");
                    String message = status.getString("message");
                    if (code.equals("200")) {
                        ToastUtils.show(TiJiaoZJQRActivity.this, message);
                        // On code "200", IndexActivity is started and this screen finishes.
                        startActivity(new Intent(TiJiaoZJQRActivity.this, IndexActivity.class));
                        finish();
                    } else {
                        ToastUtils.show(TiJiaoZJQRActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                ex.printStackTrace();
                ToastUtils.show(TiJiaoZJQRActivity.this, "提交失败，请检查网络后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissDialog();
                LogU.e(TAG, "取消");
            }

            @Override
            public void onFinished() {
                // onFinished also closes the dialog, so it gets closed even when the request is
                // cancelled.
                dismissDialog();
                LogU.e(TAG, "完成");
            }
        });

    }

    /**
     * 底部图片上传选择（多张）
     */
    private void openGalleryMuti() {
        // Allows the camera, square cropping, rotation and preview, with at most 5 photos per
        // pick.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(5)
                .build();

        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    private void initRecyclerView(List<String> resultList) {
        ImgAdapter adapter = new ImgAdapter(TiJiaoZJQRActivity.this, R.layout.item_use_fk, resultList);
        mRecyclerView.setHasFixedSize(true);
        // The column count equals the photo count, capped at 3: one photo gives 1 column, two give
        // 2, five give 3 columns over two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size() <= 3 ? resultList.size() : 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }
}
