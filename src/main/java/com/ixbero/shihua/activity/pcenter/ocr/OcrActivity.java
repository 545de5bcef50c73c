/*
 * Lets the user pick or shoot one photo, shrinks it, sends it as Base64 through
 * TecentHttpUtil.uploadIdCard and fills six text views from the JSON reply. A click on textSelect
 * opens the GalleryFinal picker, and the picked photo comes back through mOnHanlderResultCallback.
 * That callback compresses the photo, reads it back as a Bitmap, encodes it and uploads it. The
 * upload's success callback parses the reply and writes each field into its view.
 */
package com.ixbero.shihua.activity.pcenter.ocr;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TecentHttpUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class OcrActivity extends BaseActivity {

    @ViewInject(R.id.ac_ocr_select)
    private TextView  textSelect;

    @ViewInject(R.id.ac_ocr_id)
    private TextView  textId;

    @ViewInject(R.id.ac_ocr_name)
    private TextView  textName;
    @ViewInject(R.id.ac_ocr_sex)
    private TextView  textSex;
    @ViewInject(R.id.ac_ocr_mz)
    private TextView  textMz;
    @ViewInject(R.id.ac_ocr_cs)
    private TextView  textCs;
    @ViewInject(R.id.ac_ocr_dizhi)
    private TextView  textDizhi;

    /**
     * Request code handed to GalleryFinal; the success callback receives it but does not check it.
     */
    private static final int   REQUEST_CODE_GALLERY =  10000;

    private static final String TAG = "MainActivity";

    @Override
    protected void initLayout(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_ocr);
    }

    @Override
    protected void initData() {
    }

    /**
     * 选择图片
     */
    private void openGalleryMuti()
    {
        // Camera, square crop, rotation and preview are enabled, but at most one photo can be
        // chosen, which is why the callback reads only index 0.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * Kept as a field built with the activity, so it already exists when the first click calls
     * openGalleryMuti.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback(){
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            String  path   = resultList.get(0).getPhotoPath();   //得到原始路径
            // Writes a compressed copy of the photo and returns that copy's path; the Bitmap below
            // is loaded from the copy, not the original.
            String  nowBitMapUrl = BitMapUtils.zoomBitMapFromPath(OcrActivity.this,path);

            LogU.e(TAG,"图片压缩之后的路径"+nowBitMapUrl);

            Bitmap  bitmap = BitMapUtils.getBitmapFromSDCard(nowBitMapUrl);

            String  base64Image = BitMapUtils.bitmapToBase64(bitmap);

            TecentHttpUtil.uploadIdCard(base64Image, "0", new TecentHttpUtil.SimpleCallBack() {
                @Override
                public void Succ(String resolve) {
                    LogU.e(TAG,resolve);

                    try {
                        // Each getString throws JSONException when its key is missing, so later
                        // views keep their old text: with no "sex" key, name, address and nation
                        // are set, while sex, birth and id are not.
                        JSONObject  jsonObject =  new JSONObject(resolve);
                        textName.setText(jsonObject.getString("name"));
                        textDizhi.setText(jsonObject.getString("address"));
                        textMz.setText(jsonObject.getString("nation"));
                        textSex.setText(jsonObject.getString("sex"));
                        textCs.setText(jsonObject.getString("birth"));
                        textId.setText(jsonObject.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An upload error changes no view, so the fields keep whatever the last successful
                // reply set.
                @Override
                public void error() {
                }
            });
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures are shown as a short toast with the library's message.
            Toast.makeText(OcrActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initListener() {
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
