/*
 * Shows a Huawei scan kit view inside a fixed-size frame. On the first result with a non-empty
 * value, it returns that value to the caller and closes. The caller's extras are copied into the
 * result and the decoded text is added under the decoded-content key. When the caller asks for it,
 * the scanned bitmap is also saved as a JPEG and its path is added. The RemoteView is created in
 * initView and receives each lifecycle call, which the overrides at the end forward after calling
 * the superclass.
 */
package com.ixbero.shihua.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.CodeContants;
import com.ixbero.shihua.utils.HW_SCAN_UTIL;
import com.ixbero.shihua.utils.LogU;

import org.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 扫码（华为扫码）：扫到后把内容放在 "codedContent" 交回调用页；带 "isSaveImage" 时另存扫到的图片，路径放在
 * "codePath"。调用页传入的参数（如 "seal"）原样带回。
 */
public class HWCaptureActivity extends BaseActivity implements OnResultCallback {
    private static final String TAG = "HWCaptureActivity";
    // 扫码框宽高，单位像素
    private static final int SCAN_FRAME_SIZE = 240;
    @ViewInject(R.id.ac_hwcapture_rim)
    private FrameLayout frameLayout;
    @ViewInject(R.id.ac_hwcapture_back)
    private ImageView imageBack;

    private RemoteView remoteView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hwcapture);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scaled by display density; at density 3 the value 240 becomes 720 px, used for both
        // width and height.
        int size = (int) (SCAN_FRAME_SIZE * getResources().getDisplayMetrics().density);
        remoteView = HW_SCAN_UTIL.init(size, size, this, savedInstanceState, frameLayout, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResult(HmsScan[] result) {
        // Empty or partial results are ignored so scanning continues; only the first code in the
        // array is used.
        if (result == null || result.length == 0 || result[0] == null || TextUtils.isEmpty(result[0].getOriginalValue())) {
            return;
        }
        Intent intent = new Intent();
        // Copied first, so the decoded content and the path put afterwards overwrite any caller
        // extras with the same keys.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra(CodeContants.DECODED_CONTENT_KEY, result[0].getOriginalValue());
        // The image is saved only when requested and when a bitmap came with the result; if the
        // save fails, the content is still returned, just without a path.
        if (getIntent().getBooleanExtra(CodeContants.IS_SAVE_IMAGE, false) && result[0].getOriginalBitmap() != null) {
            String path = saveImage(result[0].getOriginalBitmap());
            if (path != null) {
                intent.putExtra(CodeContants.QR_PATH, path);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 把扫到的图片存成 jpg，返回文件路径；写入失败返回 null。
     */
    private String saveImage(Bitmap bitmap) {
        // Prefers the external cache and falls back to the internal cache when that is
        // unavailable; each file is named by the current time in milliseconds.
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes at JPEG quality 90 into the stream, which the finally block closes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogU.e(TAG, "保存扫码图片失败：" + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
