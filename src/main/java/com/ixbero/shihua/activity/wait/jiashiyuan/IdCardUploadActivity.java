/*
 * Lets the user pick or shoot one photo, compresses it, sends it as Base64 for ID card
 * recognition, and on success opens the detail screen with the parsed card and the photo path. The
 * button's click opens GalleryFinal with a config and the result callback held in a field; that
 * callback encodes the image and starts the upload; the upload's own callback either toasts a
 * failure or hands off and closes this screen. The progress dialog is shown just before the upload
 * and dismissed first in both upload outcomes.
 */
package com.ixbero.shihua.activity.wait.jiashiyuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.IdCard;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.TecentHttpUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 上传身份证：拍照或选一张身份证人像面照片，识别后到 IdCardDetailActivity 补全并提交驾驶员
 */
public class IdCardUploadActivity extends BaseActivity {
    /**
     * Passed to GalleryFinal with each request; the callback never checks it, so any result it
     * gets is treated as this screen's.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    @ViewInject(R.id.ac_idcard_upload_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_idcard_upload_select)
    private Button buttonSelect;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_idcard_upload);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("上传身份证");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera is allowed and at most one photo can be chosen, so the callback reads
                // only the first entry of the result list.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setMutiSelectMaxSize(1)
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Final because the inner upload callback forwards this original path to the next
            // screen.
            final String path = resultList.get(0).getPhotoPath();
            // A zoomed copy is written and only that copy is read back and encoded, so the upload
            // body is smaller than the original photo.
            String nowBitMapUrl = BitMapUtils.zoomBitMapFromPath(IdCardUploadActivity.this, path);
            String base64Image = BitMapUtils.bitmapToBase64(BitMapUtils.getBitmapFromSDCard(nowBitMapUrl));
            showDialog();
            TecentHttpUtil.uploadIdCard(base64Image, "0", new TecentHttpUtil.SimpleCallBack() {
                @Override
                public void Succ(String resolve) {
                    dismissDialog();
                    IdCard idCard = JSONUtil.fromJson(resolve, IdCard.class);
                    // A reply that parses but has no id counts as a failed recognition and gets
                    // the same message as a request error, leaving the user on this screen to
                    // choose again.
                    if (idCard == null || idCard.getId() == null) {
                        ToastUtils.show(IdCardUploadActivity.this, "身份证识别失败，请重新选择");
                        return;
                    }
                    Intent intent = new Intent(IdCardUploadActivity.this, IdCardDetailActivity.class);
                    intent.putExtra("idcard", idCard);
                    // The original photo path is sent, not the zoomed copy's path.
                    intent.putExtra("imgurl", path);
                    startActivity(intent);
                    // Closing here means going back from the detail screen skips this one.
                    finish();
                }

                @Override
                public void error() {
                    dismissDialog();
                    ToastUtils.show(IdCardUploadActivity.this, "身份证识别失败，请重新选择");
                }
            });
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // GalleryFinal's own message is shown as is; no dialog was opened yet, so none needs
            // dismissing.
            ToastUtils.show(IdCardUploadActivity.this, errorMsg);
        }
    };
}
