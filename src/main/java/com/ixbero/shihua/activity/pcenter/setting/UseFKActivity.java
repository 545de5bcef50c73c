/*
 * Collects a feedback text plus up to three photos and uploads them in one multipart request. The
 * add image opens a GalleryFinal multi-select picker with camera, square crop, rotation and
 * preview. Its callback compresses each chosen photo with BitMapUtils, keeps the resulting paths
 * in data and shows them in a grid. The submit button requires non-empty text and then calls
 * request, which signs the content with an MD5 digest, a date and an HMAC over those plus the
 * user's token. It sends the headers, text and image files through xUtils, and closes the screen
 * when the server status code is "200".
 */
package com.ixbero.shihua.activity.pcenter.setting;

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

public class UseFKActivity extends BaseActivity {
    public static final String TAG = "UseFKActivity";
    /**
     * Request code handed to GalleryFinal when opening the picker; the result callback does not
     * check it.
     */
    private static final int REQUEST_CODE_GALLERY =10000 ;
    @ViewInject(R.id.ac_use_fk_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_use_fk_add)
    private ImageView mImageViewAdd;
    @ViewInject(R.id.ac_use_fk_content)
    private EditText editContent;
    @ViewInject(R.id.ac_use_tijiao_btn)
    private Button mButton;

    //图片压缩后的地址
    private List<String> data;
    @ViewInject(R.id.ac_use_fk_recycleview)
    private RecyclerView mRecyclerView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_use_fk);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("使用反馈");
    }

    @Override
    protected void initData() {
    }

    /**
     * The grid gets one column per image, so all thumbnails sit in a single row; each pick
     * replaces the adapter instead of updating the previous one.
     */
    private void initRecyclerView(List<String> data) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerView.setAdapter(imgAdapter);
    }

    @Override
    protected void initListener() {

        mImageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                String content = editContent.getText().toString();
                // Only the text is required; data stays null until a pick succeeds, and request
                // then sends no files.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(UseFKActivity.this, "请输入反馈意见");
                } else {
                    //提交网络
                        request(Contants.API.USEFK, content, data);
                }
            }
        });
    }

    //图片处理回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each successful pick starts a new list, so earlier selections are dropped rather
            // than added to.
            data = new ArrayList<>();
            ysImage(resultList);

        }

        private void ysImage(List<PhotoInfo> resultList) {
            String bitmapPath;
            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo photoInfo = resultList.get(i);
                String path = photoInfo.getPhotoPath();
                // The compressed copy's path, not the original photo path, is what ends up in data
                // and gets uploaded.
                bitmapPath = BitMapUtils.zoomBitMapFromPath(UseFKActivity.this, path);
                data.add(bitmapPath);
                LogU.e(TAG, "压缩之后的图片路径" + bitmapPath);
            }
            // The grid is rebuilt once, after every chosen photo has been compressed.
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures are shown to the user as the library's own error message.
            Toast.makeText(UseFKActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void openGalleryMuti() {
        // Selection is capped at three photos, which also bounds the number of image files in one
        // upload.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }



    private void request(String api, String content, List<String> list) {
        // The dialog stays up for the whole upload; onFinished and onCancelled dismiss it.
        showDialog();
        // The MD5 covers the JSON form of a map holding only the text, so the image files take no
        // part in the digest or the signature.
        HashMap<String, String> jsonparser = new HashMap<>();
        //上传到服务器的内容
        jsonparser.put("content", content);
        //内容的MD5
        String md5 = MD5Util.getMD5String(JSONUtil.toJSON(jsonparser));
        //时间戳
        String gmt = CalendarUtils.getGLDate();
        //signature
        String stringToSign = "date: " + gmt + "\n" + "content-md5: " + md5 + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        //拼接
        String proxyToken = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + HMACTest.stringToSign(stringToSign) + "\"";
        RequestParams params = new RequestParams(api);
        // Multipart mode lets the text field and the image files travel in one request body.
        params.setMultipart(true);
        //添加参数
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        // Date and Content-MD5 carry the same values that went into the signed string, and
        // Authorization the same bearer token, matching the three header names listed in
        // proxyToken.
        params.addHeader("Proxy-Authorization", proxyToken);
        params.addHeader("Content-MD5", md5);
        params.addHeader("Date", gmt);
        //添加数据
        params.addBodyParameter("content", content);
        //添加图片文件
        if(list != null){
            for (int i = 0; i < list.size(); i++) {
                // Every image is added under the repeated field name "imgs".
                params.addBodyParameter("imgs", new File(list.get(i)));
            }
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                //解析
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Both branches toast the server's message; only code "200" also closes the
                // screen.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(UseFKActivity.this, baseBean.getStatus().getMessage());
                    finish();
                } else {
                    ToastUtils.show(UseFKActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // Any network or parsing error leads to the same generic retry message; the dialog
                // is still closed in onFinished.
                ToastUtils.show(UseFKActivity.this, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                //取消dialog
                dismissDialog();
            }

            @Override
            public void onFinished() {
                //取消dialog
                dismissDialog();
            }
        });
    }
}
