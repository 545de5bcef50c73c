/*
 * Sends an ID card photo as Base64 JSON to the OCR endpoint with OkHttp and reports the outcome
 * through SimpleCallBack. The request is enqueued, so uploadIdCard returns at once. Network
 * results arrive on an OkHttp thread and are posted to the main thread through a shared Handler. A
 * 2xx status calls Succ with the raw body, and anything else calls error.
 */
package com.ixbero.shihua.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixbero.shihua.http.Contants;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 身份证识别（OCR）：把身份证照片的 Base64 发给识别服务，成功时回调识别结果的 JSON
 * （name、sex、nation、birth、address、id），回调都在主线程
 */
public class TecentHttpUtil {

    /**
     * 识别服务地址，跟着服务器地址设置（Contants.SERVER）走
     */
    public static final String OCR_URL = Contants.SERVER + "ocr/idcard";

    public interface SimpleCallBack {
        void Succ(String resolve);

        void error();
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param cardType "0" 为人像面，"1" 为国徽面
     */
    public static void uploadIdCard(String base64Image, String cardType, final SimpleCallBack callBack) {
        String json;
        try {
            // If building the JSON fails, error is called at once on the caller's thread rather
            // than through the handler.
            json = new JSONObject().put("image", base64Image).put("card_type", cardType).toString();
        } catch (Exception e) {
            callBack.error();
            return;
        }
        Request request = new Request.Builder().url(OCR_URL)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.error();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx response calls error, and its body is dropped.
                        if (ok) {
                            callBack.Succ(body);
                        } else {
                            callBack.error();
                        }
                    }
                });
            }
        });
    }
}
