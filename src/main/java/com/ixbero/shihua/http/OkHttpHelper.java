/*
 * Sends signed HTTP requests through one shared OkHttpClient and turns each response into calls on
 * a BaseCallback. Every request builder attaches the same header set: an HMAC signature over the
 * date, an MD5 of the parameter string or JSON body, and the bearer token of the user held by
 * SHApplication. Each builder also records the date in SHApplication. doRequest enqueues the call,
 * reads and parses the body on OkHttp's thread and forwards new_token. It then posts the matching
 * result callback to the main thread through a Handler.
 */
package com.ixbero.shihua.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpHelper {
    public static final String TAG = "OkHttpHelper";//打印日志
    public static final String TAG1 = "OkHttpHelper1";

    private Handler handler;//在主线程中更新view
    private OkHttpClient okHttpClient;//网络连接请求的封装
    private static OkHttpHelper okHttpHelper;//保证只有一个OkHttpHelper

    /**
     * These are compared with status.code inside the JSON body, not with the HTTP status. 200, 456
     * and 462 lead to onSuccess, and 457 with one exact message leads to onTokenError. Every other
     * value, including 401 and 402, leads to onError.
     */
    public static final int TOKEN_ERROR = 402;
    public static final int TOKEN_MISSING = 401;
    public static final int LOGINFAIL = 456;
    public static final int JIFENFAIL = 462;
    public static final int TOKEN_EXPIRE = 457;//token过期
    public enum HttpMethodtype {
        GET, POST, POST_FORM
    }

    /**
     * Builds a TLS socket factory whose trust store holds only the one X.509 certificate read from
     * the named asset, stored under the file name as alias. If the asset cannot be opened, the
     * stack trace is printed and caInput stays null for the next step. Any exception while
     * building the store or context returns null.
     */
    private SSLSocketFactory getSSLSocketFactory(Context context, String certificateFileName) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        InputStream caInput = null;
        try {
            caInput = context.getResources().getAssets().open(certificateFileName);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(caInput);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry(certificateFileName, ca);
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The constructor is private so instances come only from getInstance. The main-looper Handler
     * created here is what every handle and callback method posts to.
     */
    private OkHttpHelper() {

        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        // 该SSLContext和HostnameVerifier并未应用到OkHttpClient上
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };

        //okhttp默认的超时为10s，这里根据需求修改
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .build();

        //初始化的handler
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取OkHttpHelper实例
     *
     * @return OkHttpHelper
     */
    public static synchronized OkHttpHelper getInstance() {
        // Lazy singleton; the method is synchronized, so concurrent first calls still create a
        // single client.
        if (okHttpHelper == null) {
            okHttpHelper = new OkHttpHelper();
        }
        return okHttpHelper;
    }

    /**
     * 执行Get请求
     *
     * @param url      url
     * @param callback callback
     */
    public void get(String url, HashMap<String, Object> params, BaseCallback callback) {
        // For GET, the query string is built from params and the stored user's token is added to
        // that same map. The caller's HashMap is therefore modified.
        doRequest(buidlerRequest(url, params, HttpMethodtype.GET, null), callback);
    }

    /**
     * A null params map is treated as empty by both buildParams and buildUrlParams.
     */
    public void get(String url, BaseCallback callback) {
        get(url, null, callback);
    }

    /**
     * 仅处理成功时的回调
     */
    public void postOnlyDealSuccess(final String url, HashMap<String, Object> params, final BaseCallback callback){
        // Failures, non-200 codes and parse errors are dropped silently. onBeforeRequest,
        // onResponse and onToken are not called here. onSuccess runs on OkHttp's thread, not the
        // main thread.
        Request request = buidlerRequest(url, params, HttpMethodtype.POST, null);

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    Integer responseStatus_code = new Integer(jsonObject.getJSONObject("status").getString("code").trim());
                    if (responseStatus_code == 200) {
                        // The raw JSON string is passed as both arguments whatever mType is. This
                        // compiles because the callback is used as a raw type.
                        callback.onSuccess(json,json);
                    }
                } catch (JSONException e) {
                    return ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 执行Post请求
     *
     * @param url      url
     * @param params   Map
     * @param callback callback
     */
    public void post(final String url, HashMap<String, Object> params, final BaseCallback callback) {
        doRequest(buidlerRequest(url, params, HttpMethodtype.POST, null), callback);
    }

    public void modfyPwd(final String url, HashMap<String, Object> params, final BaseCallback callback, String token) {
        // The token argument is used only when no user is stored. With a logged-in user, the
        // stored token is sent instead.
        doRequest(buidlerRequest(url, params, HttpMethodtype.POST, token), callback);
    }

    /**
     * 处理json格式
     *
     * @param url      url
     * @param json     json
     * @param callback callback
     */
    public void postJSON(final String url, String json, final BaseCallback callback) {
        // Content-MD5 and the signature cover the JSON text itself rather than a form string.
        doRequest(buidlerJSONRequest(url, json), callback);
    }


    /**
     * 执行请求
     *
     * @param request  request
     * @param callback callback
     */
    public void doRequest(final Request request, final BaseCallback callback) {
        // Runs synchronously on the caller's thread before the call is queued.
        callback.onBeforeRequest(request);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call,  final IOException e) {
                //失败的回调，在非UI线程，需要post到主线程中处理
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse( Call call, final Response response) throws IOException {
                // Called on OkHttp's worker thread for every HTTP status, before the body is read.
                callback.onResponse(response);
                int code = response.code();
                String requestUrl = "";
                try {
                    // Reads Request's private url field by reflection. If that fails, requestUrl
                    // stays empty and only the log line below is affected.
                    Field field = request.getClass().getDeclaredField("url");
                    field.setAccessible(true);//url为私有字段
                    requestUrl = field.get(request).toString();//是当前的请求地址
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String responseBody;
                try {
                    // A body read failure is routed through onFailure above, so the callback still
                    // runs on the main thread.
                    responseBody = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogU.e(TAG, requestUrl + "响应结果" + responseBody);
                if (SHApplication.getInstance().getUser_2()!=null){
                    // date holds whatever the most recent request builder stored, which may belong
                    // to a later request than this one.
                    String date = SHApplication.getInstance().date;//发出请求的时候的date
                    SHApplication.getInstance().content = responseBody+"\ndate："+date;
                }

                logMessage(responseBody);
                JSONObject jsonObject;
                // These defaults survive when a non-JSON exception occurs. For example, a status
                // code of "abc" throws NumberFormatException, so the flow reaches handleError with
                // message "" and code 0.
                int responseStatus_code = 0;
                String responseStatus_message = "";

                try {
                    jsonObject = new JSONObject(responseBody);
                    responseStatus_code = new Integer(jsonObject.getJSONObject("status").getString("code").trim());
                    responseStatus_message = jsonObject.getJSONObject("status").getString("message");
                    // new_token is required. A status object without it throws JSONException, and
                    // the whole response goes to onJsonError even when the code is 200.
                    String new_token = jsonObject.getJSONObject("status").getString("new_token");
                    callback.onToken(new_token);
                } catch (JSONException e) {
                    handleJsonError(callback, response, code, e);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogU.e(TAG, "响应码"+responseStatus_code);

                if(responseStatus_code == 200||responseStatus_code == OkHttpHelper.LOGINFAIL||responseStatus_code == OkHttpHelper.JIFENFAIL){
                    // For String callbacks the body text itself is the bean, so no Gson parsing
                    // happens.
                    if (callback.mType == String.class) {
                        handleSucces(callback, responseBody, responseBody);
                    } else {
                        try {
                            // A Gson parse failure is reported through onJsonError with the HTTP
                            // status code.
                            handleSucces(callback, responseBody, JSONUtil.fromJson(responseBody, callback.mType));
                        } catch (Exception e) {
                            handleJsonError(callback, response, code, e);
                        }
                    }
                } else if(responseStatus_code == OkHttpHelper.TOKEN_EXPIRE
                        && responseStatus_message.equals("登录失效,请重新登录")){//token过期
                    callbackTokenError(callback, response, responseStatus_message);
                }else{
                    handleError(callback, responseStatus_message, responseStatus_code);
                }

            }
        });
    }


    /**
     * 构建请求
     *
     * @param url    url
     * @param params params
     * @param type   type
     * @return Request
     */
    private Request buidlerRequest(String url, HashMap<String, Object> params, HttpMethodtype type, String token) {
        Request.Builder builder = new Request.Builder();
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        // The fallback user is local and never stored. The token argument matters only here.
        if (user_2 == null){
            user_2 = new TokenData.DataBean();
            user_2.setToken(TextUtils.isEmpty(token) ? "123456" : token);
        }

        // The MD5 covers the same string that buidlerFormData sends as a POST body, so Content-MD5
        // matches that body. For GET it covers the params before buildUrlParams adds the token.
        String md5StringContent = MD5Util.getMD5String(buildParams(params));
        String gLDate = CalendarUtils.getGLDate();
        String logMessage = "date" + ": " + gLDate + '\n' +
                "content-md5" + ": " + md5StringContent + '\n' +
                "authorization" + ": " + "Bearer " + user_2.getToken();
        // The signed text joins the date, content-md5 and authorization lines with '\n' in the
        // same order as the headers list in this value. Changing either side alone changes the
        // signature.
        String allproxyAuthorization = "hmac username=\"hgy\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + HMACTest.stringToSign(logMessage) + "\"";

        builder.addHeader("Proxy-Authorization", allproxyAuthorization);
        LogU.e(TAG,"Proxy-Authorization"+allproxyAuthorization);
        builder.addHeader("Content-MD5", md5StringContent);
        LogU.e(TAG,"Content-MD5"+md5StringContent);
        builder.addHeader("Date", gLDate);
        // Shared field overwritten by every request builder; doRequest reads it when recording the
        // response.
        SHApplication.getInstance().date = gLDate;//存进去
        LogU.e(TAG,"Date"+gLDate);
        builder.addHeader("Authorization","Bearer " + user_2.getToken());
        builder.addHeader("plat_form","android");//添加请求头   平台
        builder.addHeader("version", SHApplication.getInstance().getVersion());//添加请求头   版本号
        // Set before the branch; the GET branch then replaces it with the URL carrying the query
        // string.
        builder.url(url);
        if (type == HttpMethodtype.GET) {
            //构建get请求，返回requestBuilder
            url = buildUrlParams(url, params);
            builder.url(url);
            builder.get();
        } else if (type == HttpMethodtype.POST) {
            //构建post请求，返回requestBuilder
            RequestBody body = buidlerFormData(params, type);
            builder.post(body);
        } else if (type == HttpMethodtype.POST_FORM) {
            //构建multipart表单，但未设置到请求上
            MultipartBody.Builder multBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = (String) params.get(key);
                multBuilder.addFormDataPart(key, value);
            }
            MultipartBody requestBody = multBuilder.build();
        }
        return builder.build();
    }

    /**
     * Adds the same signed header set as buidlerRequest but no URL or body. The caller must set
     * both before build(). With no stored user, the fixed token is used and there is no override
     * argument.
     */
    public Request.Builder getRequestBuilder(HashMap<String, Object> params) {
        Request.Builder builder = new Request.Builder();
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        if (user_2 == null){
            user_2 = new TokenData.DataBean();
            user_2.setToken("123456");
        }

        String md5StringContent = MD5Util.getMD5String(buildParams(params));
        String gLDate = CalendarUtils.getGLDate();
        String logMessage = "date" + ": " + gLDate + '\n' +
                "content-md5" + ": " + md5StringContent + '\n' +
                "authorization" + ": " + "Bearer " + user_2.getToken();
        String allproxyAuthorization = "hmac username=\"hgy\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + HMACTest.stringToSign(logMessage) + "\"";

        builder.addHeader("Proxy-Authorization", allproxyAuthorization);
        builder.addHeader("Content-MD5", md5StringContent);
        builder.addHeader("Date", gLDate);
        SHApplication.getInstance().date = gLDate;//存进去
        builder.addHeader("Authorization","Bearer " + user_2.getToken());
        builder.addHeader("plat_form","android");//添加请求头   平台
        builder.addHeader("version", SHApplication.getInstance().getVersion());//添加请求头   版本号
        return builder;
    }

    /**
     * The code passed is the HTTP status from the response, not the 457 read from the body.
     */
    private void callbackTokenError(final BaseCallback callback, final Response response, final String responseStatus_message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onTokenError(responseStatus_message, response.code());
            }
        });
    }

    private RequestBody buidlerFormData(HashMap<String, Object> params, HttpMethodtype type) {
        String realString = buildParams(params);
        // POST always gets x-www-form-urlencoded. For example, {a=1, b=x} is sent as "a=1&b=x" in
        // HashMap iteration order.
        RequestBody body = RequestBody.create(MediaType.parse("application/" + (type == HttpMethodtype.POST ? "x-www-form-urlencoded" : "form-data") + "; charset=utf-8"), realString);
        return body;
    }

    /**
     * 构建post发送JSON的json请求
     *
     * @param url  url
     * @param json json
     * @return Request
     */
    private Request buidlerJSONRequest(String url, String json) {
        Request.Builder builder = new Request.Builder();
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        if (user_2==null){
            user_2 = new TokenData.DataBean();
            user_2.setToken("123456");
        }
        String md5StringContent = MD5Util.getMD5String(json);
        String gLDate = CalendarUtils.getGLDate();
        String logMessage = "date" + ": " + gLDate + '\n' +
                "content-md5" + ": " + md5StringContent + '\n' +
                "authorization" + ": " + "Bearer " + user_2.getToken();
        String allproxyAuthorization = "hmac username=\"hgy\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + HMACTest.stringToSign(logMessage) + "\"";

        builder.addHeader("Proxy-Authorization", allproxyAuthorization);
        LogU.e(TAG,"Proxy-Authorization"+allproxyAuthorization);
        builder.addHeader("Content-MD5", md5StringContent);
        LogU.e(TAG,"Content-MD5"+md5StringContent);
        builder.addHeader("Date", gLDate);
        SHApplication.getInstance().date = gLDate;//存进去
        LogU.e(TAG,"Date"+gLDate);
        builder.addHeader("Authorization","Bearer " + user_2.getToken());
        builder.addHeader("plat_form","android");//添加请求头   平台
        builder.addHeader("version", SHApplication.getInstance().getVersion());//添加请求头   版本号

        builder.url(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);//json为String类型的json数据
        builder.post(requestBody);
        return builder.build();
    }

    /**
     * 处理成功回调
     *
     * @param callback    callback
     * @param responseStr responseStr
     * @param object      mtype
     */
    private void handleSucces(final BaseCallback callback, final String responseStr,
                              final Object object) {
        // An IOException thrown by onSuccess is only printed. Other exceptions propagate on the
        // main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(responseStr, object);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析json发生异常的情况
     *
     * @param callBack callBack
     * @param response response
     * @param e        e
     */
    private void handleJsonError(final BaseCallback callBack, final Response response,
                                 final int code,
                                 final Exception e) {
        // Runs on the main thread; code is the HTTP status, not the body's status code.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onJsonError(response, code, e);
            }
        });
    }

    /**
     * 当响应码为其它错误码时，进行回调处理
     *
     * @param callBack   callBack
     * @param error_code error_code
     */
    private void handleError(final BaseCallback callBack, final String error_code,
                             final int response_code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // error_code holds the status message text, and response_code holds the body's
                // numeric status.
                callBack.onError(error_code, response_code);
            }
        });
    }

    /**
     * 处理Get请求，在URL后面添加参数
     *
     * @param url    url
     * @param params params Map
     * @return String get请求格式的字符串
     */
    private String buildUrlParams(String url, Map<String, Object> params) {
        // Values are percent-encoded, and the token is added to the passed map when a user is
        // stored. For example, "a?x=1" with {b=2} and token t gives "a?x=1&b=2&token=t", with
        // order following HashMap iteration. Empty params and no user give url + "?".
        if (params == null)
            params = new HashMap<>(1);
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        if (user_2 != null) {
            params.put("token", user_2.getToken());
        }
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            buffer.append(entry.getKey() + "=" + Uri.encode(String.valueOf(entry.getValue())));
            buffer.append("&");
        }
        String s = buffer.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        LogU.e(TAG, s);
        // A '?' at index 0 is not counted, so a url that starts with '?' gets a second '?'
        // appended.
        if (url.indexOf("?") > 0) {//包含?
            url = url + "&" + s;
        } else {
            url = url + "?" + s;
        }
        return url;
    }

    /**
     * 处理post请求参数问题
     *
     * @param params params
     * @return String get请求格式的字符串
     */
    private String buildParams(Map<String, Object> params) {
        // A null or empty map yields "", which is then hashed for Content-MD5.
        if (params == null)
            params = new HashMap<>(1);
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Only '+' and '&' are escaped, so {a=1+1} gives "a=1%2B1"; other reserved characters
            // pass through. A null value throws NullPointerException.
            buffer.append(entry.getKey() + "=" + entry.getValue().toString().replace("+","%2B").replace("&","%26"));
            buffer.append("&");
        }
        String s = buffer.toString();
        // Drops the single trailing separator, so "a=1&b=2&" becomes "a=1&b=2".
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        LogU.e(TAG, s);
        return s;
    }

    /**
     * 查看返回的json值
     *
     * @param body
     */
    private void logMessage(String body) {
        // Bodies longer than 4000 characters are printed in 4000-character chunks. For a length of
        // 9000, the chunks are [0,4000), [4000,8000) and [8000,9000). For exactly 8000, the third
        // pass prints an empty substring.
        if (body.length() > 4000) {
            LogU.e(TAG, "body.length = " + body.length());
            for (int i = 0; i <= body.length() / 4000; i++) {
                if (((i + 1) * 4000) >= body.length()) {
                    LogU.e(TAG, body.substring(i * 4000));
                } else {
                    LogU.e(TAG, body.substring(i * 4000, (i + 1) * 4000));
                }
            }
        } else {
            LogU.e(TAG, body.toString());
        }
    }
}
