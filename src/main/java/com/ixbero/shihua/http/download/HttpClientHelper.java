/*
 * Builds the OkHttp clients and requests used for the app's HTTP calls. The two client factories
 * add an interceptor that swaps the response or request body for ProgressResponseBody or
 * ProgressRequestBody, so the given listener hears about bytes moved. buidlerRequest form-encodes
 * the parameters and takes their MD5. It then signs the date, that MD5 and the bearer token with
 * HMACTest.stringToSign and sends all three as headers next to the signature. getFilesRequest
 * builds a multipart upload of image files.
 */
package com.ixbero.shihua.http.download;

import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientHelper {

    /**
     * 给请求添加监听的client
     * @param progressListener
     * @return
     */
    public static OkHttpClient addDownloadProgressListener(final ProgressResponseListener progressListener) {
        // Each call builds a separate client, so the listener only applies to calls made through
        // the returned instance.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The response body is wrapped after chain.proceed returns, so the listener is attached to
        // the body the caller goes on to read.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //拦截
                Response originalResponse = chain.proceed(chain.request());
                //包装响应体并返回
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        });
        return clientBuilder.build();
    }

    /**
     * 给请求体添加进度监听
     * @param progressListener
     * @return
     */
    public OkHttpClient addUploadProgressListener(final ProgressRequestListener progressListener){
        OkHttpClient.Builder clientBuilder=new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //拦截
                Request request=chain.request();
                //包装完成的RequestBody
                ProgressRequestBody progressRequestBody=new ProgressRequestBody(request.body(),progressListener);
                //重新构造请求
                Request.Builder requestBuilder=request.newBuilder();
                // Keeps the original HTTP method and replaces only the body with the wrapper.
                requestBuilder.method(request.method(), progressRequestBody);
                request=requestBuilder.build();
                return chain.proceed(request);
            }
        });
        return clientBuilder.build();
    }

    /**
     * 创建POST参数
     * @param params
     * @return
     */
    private static String buildParams(Map<String, Object> params) {
        // A null map is treated as empty, which yields an empty string.
        if (params == null) {
            params = new HashMap<>(1);
        }
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();

            // Only '+' and '&' in values are escaped, and keys go in unchanged. For example,
            // {a=x+y} gives "a=x%2By&" before the trailing '&' is cut.
            sb.append(entry.getKey() + "=" + entry.getValue().toString().replace("+", "%2B").replace("&", "%26"));
            sb.append("&");
        }
        String value = sb.toString();
        // Drops the separator added after the last pair, so {a=1, b=2} ends as "a=1&b=2"; pair
        // order follows the map's iteration order.
        if (value.endsWith("&")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * 创建请求
     * @param httpUrl
     * @param data
     * @return
     */
    public static Request buidlerRequest(String httpUrl, HashMap<String, Object> data) {
        Request.Builder builder = new Request.Builder();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        // With no stored user, a bean with a fixed token is used so the signing headers can still
        // be built.
        if(user==null){
            user = new TokenData.DataBean();
            user.setToken("123456");
        }
        // buildParams runs again for the body below, so the map must not change in between or the
        // Content-MD5 would not match the body sent.
        String buildMD5 = MD5Util.getMD5String(buildParams(data));
        String date = CalendarUtils.getGLDate();
        // Three newline-separated lines, in the same order as the headers list in the
        // Proxy-Authorization value. The Date, Content-MD5 and Authorization headers below carry
        // exactly the values signed here.
        String signature = "date: " + date + "\n" + "content-md5: "
                + buildMD5 + "\n" + "authorization: " + "Bearer " + user.getToken();
        signature = HMACTest.stringToSign(signature);
        String proxyauthorization = "hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";
        builder.addHeader("Proxy-Authorization", proxyauthorization);

        builder.addHeader("Content-MD5", buildMD5);
        builder.addHeader("Date", date);
        // The signing date is also stored on the application instance.
        SHApplication.getInstance().date = date;
        builder.addHeader("Authorization", "Bearer " + user.getToken());

        builder.addHeader("plat_form", "android");
        builder.addHeader("version", SHApplication.getInstance().getVersion());
        builder.url(httpUrl);
        RequestBody formBody = RequestBody
                .create(MediaType.parse("application/form-data; charset=utf-8"),buildParams(data));

        builder.post(formBody);
        return builder.build();
    }

    /**
     * Without fileSources, every file becomes a part named "file" with filename "file.jpg" and
     * type image/png. With fileSources, each map entry is first added as a text field, and each
     * file part also carries a filesize taken from File.length().
     */
    public static Request getFilesRequest(String httpUrl, List<File> files,Map<String,String> fileSources) {
        okhttp3.MultipartBody.Builder builder = null;
        builder = new okhttp3.MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fileSources==null){
        for (int i = 0; i < files.size(); i++) {
            builder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"file\";filename=\"file.jpg\""),
                    RequestBody.create(MediaType.parse("image/png"), files.get(i))).build();
        }
        }else {
                Set<String> set = fileSources.keySet();
                for (String s : set) {
                    builder.addFormDataPart(s,fileSources.get(s));
                 }
            for (int i = 0; i < files.size(); i++) {
                builder.addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"file\";filename=\"file.jpg\";filesize="+files.get(i).length()),
                        RequestBody.create(MediaType.parse("image/png"), files.get(i)));
            }
        }
        MultipartBody multipartBody = builder.build();
        return new Request.Builder().url(httpUrl).post(multipartBody).build();
    }

}
