/*
 * Captures a handwritten signature and uploads it as the sign-off for one customer, branch and
 * period. After layout gives the ImageView its size, showImage creates a white bitmap of that size
 * and a touch listener that draws finger moves onto it, counting them in move. Save writes the
 * bitmap to a JPEG in the cache directory, and request posts it as a multipart upload with signed
 * headers. The file is removed when the request finishes, and a status code of "200" returns to
 * IndexActivity. Clear resets the counter and starts a fresh bitmap.
 */
package com.ixbero.shihua.activity.index.kecunqianren;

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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class QianRenQueRenActivity extends BaseActivity {

    private static final String TAG = "QianRenQueRen";
    @ViewInject(R.id.ac_qianrenqueren_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_qianrenqueren_img)
    private ImageView mImageView;
    @ViewInject(R.id.ac_qianrenqueren_btn_clear)
    private Button mButtonClear;
    @ViewInject(R.id.ac_qianrenqueren_btn_save)
    private Button mButtonSave;
    /**
     * mBitmap, canvas and paint are recreated by each showImage call; canvas draws straight into
     * mBitmap, so the strokes on screen and the saved image are the same pixels.
     */
    private Bitmap mBitmap;
    private Canvas canvas;//画布
    private Paint paint;//画笔
    /**
     * height and width are measured once in onGlobalLayout and stay zero before layout.
     * Bitmap.createBitmap rejects a zero size, so showImage must not run before that callback.
     */
    private int height;
    private int width;
    private String customerId;
    private String code;
    private String time;
    /**
     * Counts ACTION_MOVE events since the last clear; saving needs at least 30.
     */
    private int move = 0;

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
        Bundle extras = getIntent().getExtras();
        customerId = extras.getString("customer_id");
        code = extras.getString("ltdcode");
        time = extras.getString("time");

        mImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once; otherwise a later layout pass
                // would create a new bitmap and erase the signature.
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
                // The check counts move events, not drawn distance: a tap with no moves, or a
                // stroke that produced 29 move events, is rejected.
                if (move < 30) {
                    ToastUtils.show(QianRenQueRenActivity.this, "请签名！");
                    return;
                }
                // save returns either a file path or its fixed failure text, and comparing against
                // that text is how the two cases are told apart.
                String path = save();
                if (path.equals("文件保存失败，请检查您的手机内存")) {
                    ToastUtils.show(QianRenQueRenActivity.this, "签名保存失败，请检查您的手机存储空间");
                    return;
                }
                request(Contants.API.QIANREN, customerId, path, code, time);
            }
        });
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter is reset and a blank bitmap is made using the width and height from
                // the first layout.
                move = 0;
                mImageView.setImageBitmap(null);
                showImage();
            }
        });
        // The listener is on the whole title view, so a tap anywhere on it closes the screen.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void request(String url, String customer_id, final String path, String branch_code, String time2) {
        showDialog();
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        parames.put("customer_id", customer_id);
        parames.put("branch_code", branch_code);
        parames.put("time", time2);

        // ------ 添加安全相关 header ----------
        String jsonStr = JSONUtil.toJSON(parames);
        // The digest is taken over the JSON form of the same four fields that are also sent below
        // as multipart text parts.
        final String content_md5 = MD5Util.getMD5String(jsonStr);
        String date = CalendarUtils.getGLDate();
        // The signed text is three lines joined by \n with no trailing newline, in the order date,
        // content-md5, authorization. The headers list in proxyAuth names the same three in the
        // same order, so the two must change together.
        String toSign = "date: " + date + "\n" + "content-md5: " + content_md5
                + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signature = HMACTest.stringToSign(toSign);
        String proxyAuth = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", " +
                "headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";

        RequestParams params = new RequestParams(url);
        // Multipart is needed so the signature file can travel as a file part next to the text
        // fields.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuth);
        params.addHeader("Content-MD5", content_md5);
        params.addHeader("Date", date);
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("customer_id", customer_id);
        params.addBodyParameter("branch_code", branch_code);
        params.addBodyParameter("time", time2);
        // The file part reads the JPEG that save just wrote; onFinished deletes it afterwards.
        params.addBodyParameter("sign_img", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                try {
                    // The response is expected to hold a status object with code and message. A
                    // parse failure is only printed, and the dialog is already dismissed, so the
                    // user stays on this screen.
                    JSONObject object = new JSONObject(result).getJSONObject("status");
                    String code = object.getString("code");
                    String msg = object.getString("message");
                    if (code.equals("200")) {
                        ToastUtils.show(QianRenQueRenActivity.this, msg);
                        // On code "200", the user is sent to IndexActivity and this screen is
                        // closed.
                        startActivity(new Intent(QianRenQueRenActivity.this, IndexActivity.class));
                        finish();
                    } else {
                        ToastUtils.show(QianRenQueRenActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                LogU.e(TAG, String.valueOf(ex));
                ToastUtils.show(QianRenQueRenActivity.this, "签名提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissDialog();
                LogU.e(TAG, "取消");
            }

            @Override
            public void onFinished() {
                // Cleanup lives in onFinished, so the temporary JPEG is deleted after the upload
                // attempt whatever its result.
                dismissDialog();
                new File(path).delete();
                LogU.e(TAG, "完成");
            }
        });
    }

    private void showImage() {
        // The bitmap matches the ImageView's measured size, so touch coordinates map one to one
        // onto pixels.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mBitmap);//创建画布
        canvas.drawColor(Color.WHITE);//背景颜色
        paint = new Paint();//创建画笔
        paint.setColor(Color.BLACK);//画笔颜色
        paint.setAntiAlias(true);//抗锯齿
        paint.setStrokeWidth(5);//画笔宽度
        canvas.drawBitmap(mBitmap, new Matrix(), paint);
        mImageView.setImageBitmap(mBitmap);
        // Setting a new listener replaces the previous one, so after a clear the strokes go onto
        // the new canvas.
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            // The last point of the current stroke, kept in the listener so each move event draws
            // a segment that continues from it.
            int startX, startY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // DOWN only records the start point, so a new stroke does not join the end of
                    // the previous one.
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) motionEvent.getX();
                        startY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        move++;
                        int newX = (int) motionEvent.getX();
                        int newY = (int) motionEvent.getY();
                        // Each move draws one segment from the last point to the current one. For
                        // example, moves to (14,12) and then (20,15) after a down at (10,10) draw
                        // (10,10)→(14,12) and then (14,12)→(20,15).
                        canvas.drawLine(startX, startY, newX, newY, paint);
                        startX = (int) motionEvent.getX();
                        startY = (int) motionEvent.getY();
                        // The bitmap is set again after each segment so the view shows the new
                        // stroke.
                        mImageView.setImageBitmap(mBitmap);
                        break;
                }
                // Returning true claims the gesture, so move events keep arriving after the down
                // event.
                return true;
            }
        });
    }

    private String save() {
        OutputStream out;
        // The name comes from the current time, so each save writes a new file in the app's
        // private cache directory. The file is deleted once its upload finishes.
        String filename = "/" + System.currentTimeMillis() + ".jpg";
        String sdCardDir = getCacheDir().toString();
        File file = new File(sdCardDir, filename);
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 100; the white background drawn in showImage fills the image. If
            // compress returns false, the partial file is deleted and the failure text is
            // returned.
            boolean ok = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (!ok) {
                file.delete();
                return "文件保存失败，请检查您的手机内存";
            }
            // For example, a save at time 1700 returns the cache directory path followed by
            // /1700.jpg.
            return sdCardDir + filename;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from opening, writing or closing returns the same failure text, so
            // the caller shows one message for every failure.
            return "文件保存失败，请检查您的手机内存";
        }
    }
}
