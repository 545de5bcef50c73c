/*
 * Lets the user sign with a finger on a white bitmap sized to the ImageView and submits the
 * signature with the customer, branch code and month. The bitmap can only be created after layout,
 * so a global-layout listener reads the size and calls showImage once. Touch moves draw line
 * segments and count toward a minimum of 30 before Save is accepted. Save writes the bitmap to a
 * JPEG and passes its path to request, which posts a multipart form with signed headers. A "200"
 * status returns to IndexActivity.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Captures a handwritten signature on a bitmap the size of the ImageView. It saves the bitmap as a
 * JPEG in the app's cache directory and uploads it with HMAC-signed headers.
 */
public class ZiJinQianRenQueRenActivity extends BaseActivity {

    private static final String TAG = "QianRenQueRen";
    /**
     * View size in pixels, read after layout; before that both are 0, and Bitmap.createBitmap
     * throws on a zero size.
     */
    private int width;
    private int height;
    /**
     * The canvas draws into mBitmap; showImage replaces all three objects each time it runs.
     */
    private Canvas canvas;
    private Paint paint;
    private Bitmap mBitmap;
    /**
     * Count of ACTION_MOVE events since the last clear, measured against 30 in the Save handler;
     * it counts events, not distance drawn.
     */
    private int move = 0;
    private String customerId;
    private String code;
    private String time;

    @ViewInject(R.id.ac_qianrenqueren_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_qianrenqueren_img)
    private ImageView mImageView;
    @ViewInject(R.id.ac_qianrenqueren_btn_save)
    private Button mButtonSave;
    @ViewInject(R.id.ac_qianrenqueren_btn_clear)
    private Button mButtonClear;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qianrenqueren);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("签认确认");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        // The branch code arrives under the extra key "ltdcode" and is sent as branch_code.
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");

        // Waits for the first layout pass, then removes the listener so the bitmap is built once
        // at the ImageView's measured size.
        ViewTreeObserver vto = mImageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mImageView.getHeight();
                width = mImageView.getWidth();
                showImage();
            }
        });
    }

    @Override
    protected void initListener() {
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // too few move events means nothing was signed yet
                if (move < 30) {
                    ToastUtils.show(ZiJinQianRenQueRenActivity.this, "请签名！");
                    return;
                }
                // save returns either a file path or its failure message, and this exact text
                // comparison is how a failed save is detected, so the two strings must stay
                // identical.
                String urlpath = save();
                if (urlpath.equals("文件保存失败，请检查您的手机内存")) {
                    ToastUtils.show(ZiJinQianRenQueRenActivity.this, "签名保存失败，请检查您的手机存储空间");
                    return;
                }
                request(Contants.API.ZIJINQIANRENDZ, customerId, urlpath, code, time);
            }
        });
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets the move count and builds a new blank bitmap, canvas, paint and
                // touch listener at the same size.
                move = 0;
                mImageView.setImageBitmap(null);
                showImage();
            }
        });
        // A click anywhere on the title closes the screen without submitting.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void request(final String url, String customerId, final String file, String branchCode, String time) {
        showDialog();
        // These four text fields are only used for the checksum; the image is not part of it.
        final HashMap<String, Object> params1 = new HashMap<>();
        params1.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params1.put("customer_id", customerId);
        params1.put("branch_code", branchCode);
        params1.put("time", time);
        // The MD5 of this map's JSON is sent both in the signed string and as the Content-MD5
        // header.
        String encodes = MD5Util.getMD5String(JSONUtil.toJSON(params1));
        // One date value feeds both the signed string and the Date header, so both must come from
        // this single call.
        String date = CalendarUtils.getGLDate();

        // HMAC signature over date, body MD5 and bearer token
        String value = "date: " + date + "\n" + "content-md5: " + encodes + "\n" + "authorization: " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signature = HMACTest.stringToSign(value);
        // The headers list names the signed fields in the same order as the lines of value above.
        String AuthorizationStr = "hmac username=\"HMAC_USERNAME_PLACEHOLDER\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";

        RequestParams params = new RequestParams(url);
        // Multipart is needed so the JPEG can travel as a file part next to the text fields.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " +SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", AuthorizationStr);
        params.addHeader("Content-MD5", encodes);
        params.addHeader("Date", date);

        // These body fields repeat params1 field for field; changing one without the other leaves
        // Content-MD5 not matching the fields sent.
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("customer_id", customerId);
        params.addBodyParameter("branch_code", branchCode);
        params.addBodyParameter("time", time);


        // The file part reads the JPEG at the path returned by save.
        params.addBodyParameter("sign_img", new File(file));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override

            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                try {
                    JSONObject object1 = new JSONObject(result);
                    // Success is judged by status.code equal to the string "200", not by the HTTP
                    // status; either way the server's message is shown.
                    JSONObject status = object1.getJSONObject("status");
                    String code = status.getString("code");
                    String message = status.getString("message");
                    if (code.equals("200")) {
                        ToastUtils.show(ZiJinQianRenQueRenActivity.this, message);
                        // On success the user is sent to IndexActivity and this screen closes; on
                        // any other code they stay and can resubmit.
                        startActivity(new Intent(ZiJinQianRenQueRenActivity.this, IndexActivity.class));
                        finish();
                    } else {
                        ToastUtils.show(ZiJinQianRenQueRenActivity.this, message);
                    }
                } catch (JSONException e) {
                    // An unreadable reply leaves the outcome unknown, so a generic retry hint is
                    // shown instead of a server message.
                    e.printStackTrace();
                    ToastUtils.show(ZiJinQianRenQueRenActivity.this, "签名上传结果未知，请稍后重试");
                }
            }

            @Override

            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                ToastUtils.show(ZiJinQianRenQueRenActivity.this, "签名提交失败，请检查网络后重试");
            }

            @Override

            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                dismissDialog();

                LogU.e(TAG, "取消");

            }

            @Override

            public void onFinished() {
                dismissDialog();
                new File(file).delete();
                LogU.e(TAG, "完成");

            }

        });
    }

    /**
     * Fills a new ARGB_8888 bitmap with white, sets a 5-pixel anti-aliased black pen and shows the
     * bitmap before attaching the drawing listener.
     */
    private void showImage() {

        mBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.WHITE);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        canvas.drawBitmap(mBitmap, new Matrix(), paint);
        mImageView.setImageBitmap(mBitmap);
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            // Last touch point, kept in the listener so each move draws only the segment since the
            // previous event.
            int startX;
            int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        move++;
                        int stopX = (int) event.getX();
                        int stopY = (int) event.getY();
                        // Touch coordinates are used directly as bitmap coordinates.
                        canvas.drawLine(startX, startY, stopX, stopY, paint);
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        // Setting the same bitmap again makes the ImageView show the newly drawn
                        // segment.
                        mImageView.setImageBitmap(mBitmap);
                        break;
                }
                // Returning true for ACTION_DOWN is what makes Android deliver the following
                // ACTION_MOVE events to this listener.
                return true;
            }
        });
    }

    private String save() {

        // A timestamped name gives every save its own file in the app's private cache directory.
        // The file is deleted once its upload finishes.
        String filename = "/" + System.currentTimeMillis() + ".jpg";

        File file = new File(getCacheDir()
                .toString(), filename);
        try {
            OutputStream stream = new FileOutputStream(file);
            // Quality 100 gives the least JPEG loss; JPEG has no alpha, which is why the
            // background was painted white first.
            boolean ok = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            // A failed compress deletes the partial file and returns the failure message that the
            // Save handler checks for.
            if (!ok) {
                file.delete();
                return "文件保存失败，请检查您的手机内存";
            }
            // Joining the cache directory and filename gives the path of the file written above.
            return getCacheDir().toString() + filename;
        } catch (IOException e) {
            e.printStackTrace();
            return "文件保存失败，请检查您的手机内存";
        }
    }
}
