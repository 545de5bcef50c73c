/*
 * Captures a handwritten signature on a white bitmap that matches the image view's size, then
 * uploads it as a multipart form. Once the view is laid out, the layout listener records its size
 * and calls showImage. showImage creates the bitmap, canvas and paint, and installs a touch
 * listener that draws line segments and counts move events in move. Save requires at least 30 such
 * events, writes the bitmap to a JPEG through save, and asks for confirmation. Confirming calls
 * request, which signs the form fields and posts them with the image, and cancelling deletes the
 * file.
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
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewZiJinQianRenQueRenActivity extends BaseActivity {

    @ViewInject(R.id.ac_qianrenqueren_btn_save)
    private Button mButtonSave;

    @ViewInject(R.id.ac_qianrenqueren_btn_clear)
    private Button mButtonClear;

    @ViewInject(R.id.ac_qianrenqueren_img)
    private ImageView mImageView;

    @ViewInject(R.id.ac_qianrenqueren_title)
    private CustomTitle mCustomTitle;

    /**
     * Pixel size of mImageView, filled by the layout listener before showImage runs;
     * Bitmap.createBitmap rejects a zero width or height, so showImage must not run before layout.
     */
    private int height;
    private int width;
    private Paint paint;
    /**
     * Both canvas and mBitmap are replaced on each showImage call; the touch listener reads these
     * fields when each event arrives, so after a clear it draws onto the new blank bitmap.
     */
    private Canvas canvas;
    private Bitmap mBitmap;
    /**
     * Number of ACTION_MOVE events since the last clear, used as the test for whether a signature
     * was drawn; the clear button resets it to 0.
     */
    private int move = 0;

    private static final int REQUEST_CODE_GALLERY = 10000;

    private List<String> data;
    private static final String TAG = "NewZiJinQianRenQueRenActivity";

    /**
     * Extras from the launching intent, passed unchanged into the upload request.
     */
    private String customerId;
    private String code;
    private String time;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_qianrenqueren);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("签认确认");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");

        // The view reports a size of 0 until it is laid out, so the bitmap is created in a global
        // layout callback instead of directly here.
        mImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Removing the listener first means later layout passes cannot call showImage
                // again and wipe a signature in progress.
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
            public void onClick(View view) {
                // A tap produces no move events, and a short scribble may stay under 30, so both
                // are rejected before anything is written to disk.
                if (move < 30) {
                    ToastUtils.show(NewZiJinQianRenQueRenActivity.this, "请签名！");
                    return;
                }
                String path = save();

                // save returns either a path or this exact failure text, so failure is detected by
                // string comparison; the message here and in save must stay identical.
                if (path.equals("文件保存失败，请检查您的手机内存")) {
                    ToastUtils.show(NewZiJinQianRenQueRenActivity.this, "签名保存失败，请检查您的手机存储空间");
                    return;
                } else {
                    showIDCard(customerId, path, code, time);
                }
            }
        });
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the count and rebuilds a blank bitmap; showImage also installs a fresh
                // touch listener on the view.
                move = 0;
                mImageView.setImageBitmap(null);
                showImage();
            }
        });
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showIDCard(final String customerId, final String path, final String code, final String time) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_zijinqianren_dialog, null);
        builder.setView(view);

        // show() both creates and displays the dialog; the returned instance is kept so that
        // either button can dismiss it.
        final AlertDialog dialog = builder.show();

        final Button btnCancel = (Button) view.findViewById(R.id.item_btn_cancel_code);
        final Button btnOK = (Button) view.findViewById(R.id.item_btn_code);


        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // No remark is entered on this screen, so an empty remark is sent.
                request(Contants.API.ZIJINQIANRENDZ, customerId, path, code, time, "");

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling removes the saved JPEG; pressing Save again writes a new file under a
                // new timestamp name.
                new File(path).delete();
            }
        });


    }

    private void request(String url, String customerId, String path, String code, String time, String remack) {
        showDialog();
        //MD5
        HashMap<String, Object> params = new HashMap<>();
        // Only these four fields are serialized to JSON and hashed for Content-MD5; sign_img,
        // remark, op_type and attach_img go into the body but not into this map.
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("customer_id", customerId);
        params.put("branch_code", code);
        params.put("time", time);


        String json = JSONUtil.toJSON(params);
        String md5 = MD5Util.getMD5String(json);

        // The same gmt value must appear in the signed string and in the Date header.
        String gmt = CalendarUtils.getGLDate();

        // String to sign: three lines, "date: …", "content-md5: …" and "authorization: Bearer
        // <token>", joined by "\n" with no trailing newline, in the order listed in the headers
        // attribute of the signature.
        String string_Helper = new StringBuilder()
                .append("date: ").append(gmt)
                .append("\n")
                .append("content-md5: ")
                .append(md5)
                .append("\n")
                .append("authorization: Bearer ")
                .append(SHApplication.getInstance().getUser_2().getToken())
                .toString();


        //http authorization
        String authorization_Helper = HMACTest.stringToSign(string_Helper);

        String signature = new StringBuilder()
                .append("hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"")
                .append(authorization_Helper)
                .append("\"")
                .toString();

        RequestParams requestParams = new RequestParams(url);
        // Multipart encoding is required so that sign_img can be sent as a file part.
        requestParams.setMultipart(true);
        requestParams.addHeader("Authorization", new StringBuilder().append("Bearer ").append(SHApplication.getInstance().getUser_2().getToken()).toString());
        requestParams.addHeader("Proxy-Authorization", signature);
        requestParams.addHeader("Content-MD5", md5);
        requestParams.addHeader("Date", gmt);
        requestParams.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        requestParams.addBodyParameter("customer_id", customerId);
        requestParams.addBodyParameter("branch_code", code);
        requestParams.addBodyParameter("time", time);
        final File signFile = new File(path);
        requestParams.addBodyParameter("sign_img", signFile);
        requestParams.addBodyParameter("remark", remack);
        requestParams.addBodyParameter("op_type", "1");
        requestParams.addBodyParameter("attach_img", "");


        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject status = jsonObject.getJSONObject("status");
                    String code = status.getString("code");
                    String msg = status.getString("message");

                    // Only status code "200" opens IndexActivity and finishes this screen. Other
                    // codes show the server message and stay here, but onFinished has already
                    // deleted the image, so a retry must go through Save again to write a new
                    // file.
                    if (code.equals("200")) {
                        ToastUtils.show(NewZiJinQianRenQueRenActivity.this, msg);
                        startActivity(new Intent(NewZiJinQianRenQueRenActivity.this, IndexActivity.class));
                        finish();
                    } else {
                        ToastUtils.show(NewZiJinQianRenQueRenActivity.this, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(NewZiJinQianRenQueRenActivity.this, "提交失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                ToastUtils.show(NewZiJinQianRenQueRenActivity.this, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dismissDialog();

                LogU.e(TAG, "取消");
            }

            // xUtils calls onFinished after success, error or cancel alike, so the uploaded file
            // is deleted in every outcome.
            @Override
            public void onFinished() {
                dismissDialog();
                signFile.delete();

                LogU.e(TAG, "完成");
            }
        });
    }


    private void showImage() {
        // ARGB_8888 uses 4 bytes per pixel, e.g. a 1080×600 view needs 1080·600·4 = 2,592,000
        // bytes.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.WHITE);  // 定义画板颜色及大小

        paint = new Paint();           // 定义画笔
        paint.setColor(Color.BLACK);   // 设置画笔颜色
        paint.setAntiAlias(true);      // 抗锯齿
        paint.setStrokeWidth(5);    // 画笔粗细
        canvas.drawBitmap(mBitmap, new Matrix(), paint);
        mImageView.setImageBitmap(mBitmap);

        // startX and startY belong to this listener instance and hold the end of the previous
        // segment.
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            int startX;
            int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touch down only records the start point and draws nothing, so a tap
                        // leaves no mark.
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        move++;
                        int mx = (int) event.getX();
                        int my = (int) event.getY();
                        // Draws from the previous point to the current one, then makes the current
                        // point the next start, so a stroke becomes a chain of short segments.
                        canvas.drawLine(startX, startY, mx, my, paint);
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        // Setting the bitmap again makes the view redraw with the new segment.
                        mImageView.setImageBitmap(mBitmap);
                        break;
                }
                // Returning true consumes ACTION_DOWN, which keeps the following ACTION_MOVE
                // events coming to this listener.
                return true;
            }
        });
    }

    /**
     * Writes to the app's private cache directory as <millis>.jpg at quality 100. Returns the absolute
     * path, or the failure message when writing fails.
     */
    private String save() {
        // The name carries a leading slash so that storage + name forms the full path, e.g.
        // "<cache dir>/<millis>.jpg".
        String name = "/" + System.currentTimeMillis() + ".jpg";
        String storage = getCacheDir().toString();
        File file = new File(storage, name);
        try {
            OutputStream out = new FileOutputStream(file);
            boolean ok = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // When compress reports failure, the partly written file is deleted before the failure
            // text is returned.
            if (!ok) {
                file.delete();
                return "文件保存失败，请检查您的手机内存";
            }
            return storage + name;
        } catch (IOException e) {
            e.printStackTrace();
            return "文件保存失败，请检查您的手机内存";
        }
    }
}
