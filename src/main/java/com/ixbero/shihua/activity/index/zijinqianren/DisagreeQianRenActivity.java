/*
 * Collects a written reason and up to five photos for rejecting a fund sign-off, then submits them
 * together as one multipart upload. initData reads customer_id, ltdcode and time from the intent.
 * The add button opens the gallery picker; its callback compresses each chosen photo and shows the
 * compressed paths in a grid. Submit requires at least one photo and non-empty text before request
 * builds signed headers and posts the fields and files. A "200" status sends the user to the index
 * screen and closes this one; any other status only shows the server message.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 不同意签认 Activity
 */
public class DisagreeQianRenActivity extends BaseActivity {

    /**
     * Passed to the gallery and returned as requestCode in the callbacks, which do not check it.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    public static final String TAG = "DisagreeQianRenActivity";

    @ViewInject(R.id.ac_use_fk_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_use_fk_add)
    private ImageView mImageViewAdd;
    @ViewInject(R.id.ac_use_fk_content)
    private EditText editContent;
    @ViewInject(R.id.ac_use_fk_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_use_tijiao_btn)
    private Button mButton;
    /**
     * Compressed image paths. Null until the first successful pick, and replaced by a new list on
     * every pick, so a second pick discards the earlier photos instead of adding to them.
     */
    private List<String> data;
    private String customerId;
    private String code;
    private String time;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_disagree_qianren);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("不同意签认");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");
    }

    private void initRecyclerView(List<String> data) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        //网格，最多三列
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mImageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //多选
                openGalleryMuti();
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photos are checked before the text, so with both missing the user sees only the
                // photo prompt.
                if (data == null || data.size() <= 0) {
                    ToastUtils.show(DisagreeQianRenActivity.this, "请提交附件图片！");
                    return;
                }
                String content = editContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(DisagreeQianRenActivity.this, "请输入不同意签认意见");
                    return;
                }
                request(Contants.API.ZIJINQIANRENDZ, customerId, code, time, content, data);
            }
        });
    }

    private void openGalleryMuti() {
        // Camera, square crop, rotation and preview are enabled, and at most five photos can be
        // selected per pick.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(5)
                .build(), mOnHanlderResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data = new ArrayList<>();
            ysImage(resultList);
        }

        // Only the compressed file paths are kept, not bitmaps; the grid gets a fresh adapter each
        // time the list is rebuilt.
        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String photoPath = resultList.get(i).getPhotoPath();
                String s = BitMapUtils.zoomBitMapFromPath(DisagreeQianRenActivity.this, photoPath);
                data.add(s);
                LogU.e(TAG, "压缩之后的图片路径" + s);
            }
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the error; data keeps whatever the previous pick produced.
            Toast.makeText(DisagreeQianRenActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void request(String sy_url, String customer_id, String code, String time, String reason, List<String> data) {
        showDialog();
        // This map holds the same five fields that are sent as body parameters, and its JSON is
        // what the MD5 digest covers. remark, op_type and the image files are sent but not covered
        // by the digest.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        map.put("customer_id", customer_id);
        map.put("branch_code", code);
        map.put("time", time);
        map.put("disagree_reason", reason);
        String param = JSONUtil.toJSON(map);
        String md5 = MD5Util.getMD5String(param);
        // The same date string goes into the signed text and the Date header; the two must match
        // for the signature to correspond to the request.
        String date = CalendarUtils.getGLDate();
        // The signed text has three lines in the order date, content-md5, authorization. This
        // order matches the headers list in Proxy-Authorization, so changing one means changing
        // the other.
        String hamcsha = "date: " + date + "\ncontent-md5: " + md5 + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String hamc = HMACTest.stringToSign(hamcsha);
        String Proxy_Authorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", " +
                "headers=\"date content-md5 authorization\"" +
                ", signature=\"" + hamc + "\"";
        RequestParams params = new RequestParams(sy_url);
        // Multipart mode is needed for the File parameters added below.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", Proxy_Authorization);
        params.addHeader("Content-MD5", md5);
        params.addHeader("Date", date);
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("customer_id", customer_id);
        params.addBodyParameter("branch_code", code);
        params.addBodyParameter("time", time);
        params.addBodyParameter("disagree_reason", reason);
        params.addBodyParameter("remark", "");
        params.addBodyParameter("op_type", "0");
        if (data != null) {
            // Every image uses the same field name attach_img, so the server receives one repeated
            // field with one file per selected photo.
            for (int i = 0; i < data.size(); i++) {
                params.addBodyParameter("attach_img", new File(data.get(i)));
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                BaseBean bean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The status code is compared as the string "200"; any other value, including a
                // numeric-looking variant, is treated as failure.
                if (bean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(DisagreeQianRenActivity.this, bean.getStatus().getMessage());
                    startActivity(new Intent(DisagreeQianRenActivity.this, IndexActivity.class));
                    finish();
                } else {
                    ToastUtils.show(DisagreeQianRenActivity.this, bean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The loading dialog is not dismissed here because onFinished, which xUtils calls
                // after success or error, does it.
                ex.printStackTrace();
                ToastUtils.show(DisagreeQianRenActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissDialog();
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }
}
