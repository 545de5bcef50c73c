/*
 * Lets a user submit a sign-in with a title and photos, sent with an address. The launching Intent
 * supplies a first photo ("tupianurl") and the address ("dizhi"). initData compresses that photo
 * into the shared `data` list. The add image opens the camera through GalleryFinal, and its
 * callback compresses each new photo, appends it to `data` and rebuilds the grid. The submit
 * button needs a title and at least two images. request then sends an HMAC-signed multipart POST
 * with the text fields and every image path in `data`. `data` is created in initData, and both the
 * callback and the submit handler rely on it being there.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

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
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewQianDaoActivity extends BaseActivity {

    /**
     * Log tag for the server response and request outcomes in request.
     */
    private static final String TAG = "NewQianDaoActivity";

    @ViewInject(R.id.ac_qiandao_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_title)
    private EditText etTitle;
    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageView;
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerView;
    @ViewInject(R.id.ac_location_upload_qiandao)
    private Button btnTJ;
    /**
     * Raw path of the first photo, taken from the launching Intent's extras.
     */
    private String tupianurl;
    /**
     * Compressed path of the Intent photo; the gallery callback resets `data` back to this single
     * entry.
     */
    private String filePath00;
    /**
     * Address from the Intent extras, sent as sign_address.
     */
    private String dizhi;
    /**
     * Compressed image paths in display and upload order: index 0 is the Intent photo, later
     * entries are camera shots; its size sets the grid columns and gates submission.
     */
    private List<String> data;
    /**
     * Set only at submit time, so sign_time records when the button was pressed rather than when
     * the screen opened.
     */
    private String time;
    private String title;

    private static final int REQUEST_CODE_GALLERY = 10000;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Checked before the new results are appended: with three paths already held (the
            // Intent photo plus two shots), the list is cut back to the Intent photo alone, so one
            // new shot leaves two entries.
            if (data.size() > 2) {
                ToastUtils.show(NewQianDaoActivity.this, "最多只能添加两张拍照图片！");
                data = new ArrayList<>();
                data.add(filePath00);
            }
            ysImage(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewQianDaoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }

        // Compresses each returned photo with BitMapUtils, appends the compressed path, and
        // rebuilds the grid once after the loop finishes.
        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String url = resultList.get(i).getPhotoPath();
                String newUrl = BitMapUtils.zoomBitMapFromPath(NewQianDaoActivity.this, url);
                data.add(newUrl);
                LogU.e("url===========", "压缩之后的图片路径" + newUrl);

            }
            initRecyclerView(data);
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_qiandao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("上传照片");

    }

    @Override
    protected void initData() {
        data=new ArrayList<>();
        // Both values come from the launching Intent's extras; tupianurl becomes the first list
        // entry after compression, and dizhi is later posted as sign_address.
        tupianurl=getIntent().getExtras().getString("tupianurl");
        dizhi=getIntent().getExtras().getString("dizhi");
        ysImage0(tupianurl);
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上传试图控件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        /*
        上传文件
         */
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title=etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)){
                    ToastUtils.show(NewQianDaoActivity.this,"请填写标题！");
                    return;
                }
                // `data` always starts with the Intent photo, so a size below two means no camera
                // photo has been added yet.
                if (data.size()<2){
                    ToastUtils.show(NewQianDaoActivity.this,"请上传拍照图片！");
                    return;
                }

                time= TimeUtils.getCurrentDate2();
                request(Contants.API.MANAGERSIGN,time,dizhi,title,data);


            }
        });

    }

    /**
     * 图片选择
     *
     */
    private void openGalleryMuti() {
        // Enables cropping to a square, rotation and preview, with a selection cap of two;
        // openCamera launches the camera, and results arrive in mOnHanlderResultCallback.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2)
                .build();
        GalleryFinal.openCamera(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * RecyclerView 数据赋值
     */
    private void initRecyclerView(List<String> data) {
        // A new adapter is built on each call, so the grid shows the current `data` list.
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerView.setHasFixedSize(true);
        // Columns equal the image count up to three: two images give two columns, five give three.
        recyclerView.setLayoutManager(new GridLayoutManager(NewQianDaoActivity.this, data.size() <= 3 ? data.size() : 3));
        recyclerView.setAdapter(imgAdapter);
    }
    /*
    执行图片压缩
    *
     */
    private void ysImage0(String url) {
        // Compresses the Intent photo and keeps its path in filePath00 so the gallery callback can
        // restore the list to it.
        String newUrl = BitMapUtils.zoomBitMapFromPath(NewQianDaoActivity.this, url);
        filePath00 = newUrl;
        data.add(filePath00);


    }


    /**
     * 数据转为json
     */
    private String toJson(String time, String address, String title) {
        // Collects the time, address and title under their sign_* keys; a JSONException is only
        // printed, and the string holds whatever was put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign_time", time);
            jsonObject.put("sign_address", address);
            jsonObject.put("sign_title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 请求网络
     */
    private void request(String urlData, String time, String address, String title, List<String> data) {
        // The dialog stays up until one of the callbacks below dismisses it.
        showDialog();
        // Holds the four text fields sent in the body below, with the same keys and values; its
        // JSON is hashed for Content-MD5.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        stringStringMap.put("sign_time", time);
        stringStringMap.put("sign_address", address);
        stringStringMap.put("sign_title", title);
        String MD5Utiltoken = MD5Util.getMD5String(JSONUtil.toJSON(stringStringMap));
        String date = CalendarUtils.getGLDate();
        // The string to sign is three lines (date, content-md5, authorization) in the same order
        // as the headers list named in Proxy-Authorization.
        String jiaMiData = "date: " + date + "\n" +
                "content-md5: " + MD5Utiltoken + "\n" +
                "authorization: " + "Bearer" + " " + SHApplication.getInstance().getUser_2().getToken();
        String encryptData = HMACTest.stringToSign(jiaMiData);
        // Declares hmac-sha1, lists the signed headers in order, and quotes the HMACTest signature
        // of jiaMiData.
        String proxyAuthorization = "hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", " +
                "headers=\"date content-md5 authorization\", signature=" + "\"" + encryptData + "\"";
        RequestParams params = new RequestParams(urlData);
        params.setMultipart(true);
        // The Authorization, Content-MD5 and Date headers carry the same values that were signed
        // above.
        params.addHeader("Authorization", "Bearer" + " " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuthorization);
        params.addHeader("Content-MD5", MD5Utiltoken);
        params.addHeader("Date", date);
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("sign_time", time);
        params.addBodyParameter("sign_address", address);
        params.addBodyParameter("sign_title", title);
        // Each path becomes a File added under the repeated "imgs" part, in list order.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                String url = data.get(i);
                File file2 = new File(url);
                params.addBodyParameter("imgs", file2);
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                BaseBean<Object> userInfoBaseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Only a status code of "200" closes the screen; any other code shows the server's
                // message and keeps the screen open so the user can resubmit.
                if (userInfoBaseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(NewQianDaoActivity.this, userInfoBaseBean.getStatus().getMessage());
                    finish();
                } else {
                    ToastUtils.show(NewQianDaoActivity.this, userInfoBaseBean.getStatus().getMessage());

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors close the dialog, are logged and tell the user the submission failed.
                dismissDialog();
                LogU.e(TAG, String.valueOf(ex));
                ToastUtils.show(NewQianDaoActivity.this, "提交失败，请检查网络后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissDialog();
                LogU.e(TAG, "取消");
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so dismissDialog runs
                // here a second time.
                dismissDialog();
                LogU.e(TAG, "完成");
            }
        });
    }

}
